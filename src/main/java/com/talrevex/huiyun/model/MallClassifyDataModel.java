/*
 * Wraps type_list, a list of MallClassifyModel entries, and returns the same reference it stores.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class MallClassifyDataModel {
    private List<MallClassifyModel> type_list;

    public List<MallClassifyModel> getType_list() {
        return type_list;
    }

    public void setType_list(List<MallClassifyModel> type_list) {
        this.type_list = type_list;
    }
}
