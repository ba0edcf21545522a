/*
 * One goods line: image, name, spec option and unit price, all kept as strings, so the price is
 * text and must be parsed before any arithmetic.
 */
package com.talrevex.huiyun.model;

public class ExpressDiliverGoodsList {

    private String goods_img;
    private String goods_name;
    private String spec_option;
    private String unit_price;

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
