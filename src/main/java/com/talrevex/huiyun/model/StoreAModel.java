/*
 * Wraps a shops list of StoreBModel entries, returned as stored and null until set.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class StoreAModel {
    private List<StoreBModel> shops;

    public List<StoreBModel> getShops() {
        return shops;
    }

    public void setShops(List<StoreBModel> shops) {
        this.shops = shops;
    }
}
