/*
 * Holds a store list as ChinaBean entries under the key china.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class TakeStoreListModel {

    private List<ChinaBean> china;

    public List<ChinaBean> getChina() {
        return china;
    }
}
