/*
 * Wraps a goods_list of ShopCardListModel entries; the field is null until setGoods_list is
 * called.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ShopCarDataModel {
    private List<ShopCardListModel> goods_list;

    public List<ShopCardListModel> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<ShopCardListModel> goods_list) {
        this.goods_list = goods_list;
    }
}
