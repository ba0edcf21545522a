/*
 * Holds a shop page: banner image strings as an array, a notice text, and the list of
 * ShopMallBusicGoodsList goods.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ShopMallBusiGooodsModel {

    private String[] banners;
    private String notice;
    private List<ShopMallBusicGoodsList> goods_list;

    public String[] getBanners() {
        return banners;
    }

    public String getNotice() {
        return notice;
    }

    public List<ShopMallBusicGoodsList> getGoods_list() {
        return goods_list;
    }
}
