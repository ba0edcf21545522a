/*
 * Holds a flat order record for a single good, with the product details held inline rather than in
 * a goods list. It also carries shop, order-number, payment and status fields. All members are
 * plain accessors with no logic. Two separate int statuses are kept (use_state and state), and the
 * class does not relate them to each other.
 */
package com.talrevex.huiyun.model;

public class ExpressOrdersStoreThirdInfoModel {

    /**
     * Validity is kept as text; nothing here checks it against create_time or the current time.
     */
    private String valid_time;
    /**
     * Separate from state below. Each defaults to 0 when unset, and the class never relates the
     * two.
     */
    private int use_state;
    /**
     * Held separately from mail_order_sn; both order numbers can be set independently and may
     * differ.
     */
    private String goods_order_sn;
    /**
     * An int flag defaulting to 0 when unset; its values are not interpreted here.
     */
    private int is_mail;
    private String goods_img;
    private String goods_name;
    private String spec_option;
    /**
     * Both unit_price and actual_pay are text, and no rule ties one to the other.
     */
    private String unit_price;
    private String create_time;
    private String e_shop_name;
    private String e_shop_phone;
    private String mail_order_sn;
    private String receiving_method;
    private int state;
    private String actual_pay;

    public String getGoods_order_sn() {
        return goods_order_sn;
    }

    public void setGoods_order_sn(String goods_order_sn) {
        this.goods_order_sn = goods_order_sn;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public int getUse_state() {
        return use_state;
    }

    public void setUse_state(int use_state) {
        this.use_state = use_state;
    }

    public int getIs_mail() {
        return is_mail;
    }

    public void setIs_mail(int is_mail) {
        this.is_mail = is_mail;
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

    public String getE_shop_phone() {
        return e_shop_phone;
    }

    public void setE_shop_phone(String e_shop_phone) {
        this.e_shop_phone = e_shop_phone;
    }

    public String getMail_order_sn() {
        return mail_order_sn;
    }

    public void setMail_order_sn(String mail_order_sn) {
        this.mail_order_sn = mail_order_sn;
    }

    public String getReceiving_method() {
        return receiving_method;
    }

    public void setReceiving_method(String receiving_method) {
        this.receiving_method = receiving_method;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getActual_pay() {
        return actual_pay;
    }

    public void setActual_pay(String actual_pay) {
        this.actual_pay = actual_pay;
    }
}
