/*
 * Wraps the all_goods list of ShoppingMallModel entries; the getter returns the stored list, which
 * is null until set.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ShoppingMallDataModel {

    private List<ShoppingMallModel> all_goods;

    public List<ShoppingMallModel> getAll_goods() {
        return all_goods;
    }

    public void setAll_goods(List<ShoppingMallModel> all_goods) {
        this.all_goods = all_goods;
    }
}
