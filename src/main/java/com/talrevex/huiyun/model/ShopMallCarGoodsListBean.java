/*
 * One cart row: identifiers, price fields kept as text, quantity, image path, name, state, bean
 * count, spec text and a public selection flag. Its sku_sn, goods_count and cart_id have the same
 * names and types as SendPayGoodsList, so a selected row maps field for field into a checkout
 * item.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class ShopMallCarGoodsListBean implements Serializable {

    /**
     * cart_id : 5
     * sku_sn : 00000051
     * unit_price : 0.3000
     * goods_count : 100
     * goods_img : /public/upload/goods/202103/11/be4a102507238_m.jpg
     * goods_name : 燃气热水器
     * goods_state : 1
     * goods_bean : 280
     * goods_price : 100
     * spec_option : 浅灰色；700*650
     */

    private int cart_id;
    /**
     * Text, so a serial such as 00000051 from the sample keeps its leading zeros.
     */
    private String sku_sn;
    /**
     * Prices stay strings as received, for example "0.3000" with four decimals; they must be
     * parsed before any arithmetic, and Double.parseDouble("0.3000") gives 0.3.
     */
    private String unit_price;
    private int goods_count;
    private String goods_img;
    private String goods_name;
    private int goods_state;
    private int goods_bean;
    private String goods_price;

    private String spec_option;
    /**
     * Public, with no accessors, and false by default, so each row built from data starts
     * unchecked until code sets it.
     */
    public boolean isCheck;

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_bean() {
        return goods_bean;
    }

    public void setGoods_bean(int goods_bean) {
        this.goods_bean = goods_bean;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGoods_state() {
        return goods_state;
    }

    public void setGoods_state(int goods_state) {
        this.goods_state = goods_state;
    }

    public String getSku_sn() {
        return sku_sn;
    }

    public void setSku_sn(String sku_sn) {
        this.sku_sn = sku_sn;
    }

    public String getSpec_option() {
        return spec_option;
    }

    public void setSpec_option(String spec_option) {
        this.spec_option = spec_option;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }
}
