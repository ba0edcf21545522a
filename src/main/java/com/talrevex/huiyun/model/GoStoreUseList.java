/*
 * Holds one in-store usage order: shop, goods details, state, prices and order number, all as
 * strings. Its two order-number accessor pairs read and write the same field, so either pair can
 * be used. Every other accessor only reads or replaces its own field.
 */
package com.talrevex.huiyun.model;

public class GoStoreUseList {

    private String create_time;
    private String e_shop_name;
    private String goods_img;
    private String goods_name;
    private String self_support;
    private String spec_option;
    /**
     * A string here, while the similar state field in the express-order models is an int, so
     * comparisons must use string equality.
     */
    private String state;
    private String unit_price;
    /**
     * Kept alongside unit_price as separate text; nothing relates the two prices.
     */
    private String purchase_price;
    private String order_sn;

    public String getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getE_shop_name() {
        return e_shop_name;
    }

    public void setE_shop_name(String e_shop_name) {
        this.e_shop_name = e_shop_name;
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


    /**
     * Returns order_sn, the same field as getOrder_sn; there is no separate goods order number in
     * this class.
     */
    public String getGoods_order_sn() {
        return order_sn;
    }

    /**
     * Writes order_sn, so it overwrites whatever setOrder_sn stored, and the reverse is also true.
     */
    public void setGoods_order_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getSelf_support() {
        return self_support;
    }

    public void setSelf_support(String self_support) {
        this.self_support = self_support;
    }

    public String getSpec_option() {
        return spec_option;
    }

    public void setSpec_option(String spec_option) {
        this.spec_option = spec_option;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }
}
