/*
 * Holds one mall item: a numeric id, image, name and goods number. Bean and purchase price are
 * kept as text, the form BaseUtil.getPriceBeanStr takes for its two arguments.
 */
package com.talrevex.huiyun.model;

public class ShoppingMallModel {

    private int id;
    private String img;
    private String name;
    private String goods_sn;
    private String bean;
    private String purchase_price;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getBean() {
        return bean;
    }

    public String getPurchase_price() {
        return purchase_price;
    }
}
