/*
 * Carries the same four string fields as ExpressDiliverGoodsList, but with a setter for each, so a
 * caller can build or edit a line in place. The unit price is text, so arithmetic on it needs
 * parsing first.
 */
package com.talrevex.huiyun.model;

public class ExpressOrdersInfoGoodsList {

    private String goods_img;
    private String goods_name;
    private String spec_option;
    private String unit_price;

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
