/*
 * One goods entry: serial number, name, image, a self_support marker, purchase price and a
 * price_show text. Every field is a string, the price and marker included, so callers must parse
 * before comparing or computing. Nothing here assigns them.
 */
package com.talrevex.huiyun.model;

public class GoodsListBean {

    private String goods_sn;
    private String goods_name;
    private String goods_img;
    private String self_support;
    private String purchase_price;
    private String price_show;

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getSelf_support() {
        return self_support;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public String getPrice_show() {
        return price_show;
    }
}
