/*
 * Wraps e_shop_list, a list of MallClassifyBusiModel entries; the getter hands back the stored
 * list itself, which is null until set.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class MallClassifyBusiDataModel {
    private List<MallClassifyBusiModel> e_shop_list;

    public List<MallClassifyBusiModel> getE_shop_list() {
        return e_shop_list;
    }

    public void setE_shop_list(List<MallClassifyBusiModel> e_shop_list) {
        this.e_shop_list = e_shop_list;
    }
}
