/*
 * One line item inside SendPayEShopList.goods_list; its three fields match
 * ShopMallCarGoodsListBean's sku_sn, goods_count and cart_id in both name and type, so a cart row
 * copies straight in.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class SendPayGoodsList implements Serializable {
    private String sku_sn;
    private int goods_count;
    private int cart_id;

    public String getSku_sn() {
        return sku_sn;
    }

    public void setSku_sn(String sku_sn) {
        this.sku_sn = sku_sn;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }
}
