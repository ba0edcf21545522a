/*
 * One goods item: serial number, image, name, a bean value and purchase price, all strings. Every
 * field except purchase_price has a setter, so those can be filled or changed in place while the
 * price stays read-only. Bean and price are text, so arithmetic needs parsing.
 */
package com.talrevex.huiyun.model;

public class MallClassifyGoodModel {

    private String goods_sn;
    private String img;
    private String name;
    private String bean;
    private String purchase_price;

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getPurchase_price() {
        return purchase_price;
    }
}
