/*
 * A cart line: cart_id and goods_count are ints, while sku, image, name, spec option and unit
 * price are strings. Any line total is left to the caller, e.g. goods_count 3 with unit_price
 * "12.50" parses to 37.50. The class computes nothing itself.
 */
package com.talrevex.huiyun.model;

public class GoodsListBeanX {

    private int cart_id;
    private String sku_sn;
    private int goods_count;
    private String goods_img;
    private String goods_name;
    private String spec_option;
    private String unit_price;

    public int getCart_id() {
        return cart_id;
    }

    public String getSku_sn() {
        return sku_sn;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getSpec_option() {
        return spec_option;
    }

    public String getUnit_price() {
        return unit_price;
    }
}
