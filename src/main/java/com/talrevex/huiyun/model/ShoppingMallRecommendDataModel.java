/*
 * Exposes its goods_list field through getAll_goods and setAll_goods, the same method names as
 * ShoppingMallDataModel, so callers read both the same way.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ShoppingMallRecommendDataModel {


    private List<ShoppingMallModel> goods_list;



    public List<ShoppingMallModel> getAll_goods() {
        return goods_list;
    }

    public void setAll_goods(List<ShoppingMallModel> goods_list) {
        this.goods_list = goods_list;
    }
}
