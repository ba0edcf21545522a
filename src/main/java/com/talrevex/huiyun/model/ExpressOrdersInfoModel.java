/*
 * Holds one order's details: consignee and contact, shop, order number, payment, status flags,
 * receiving method, address and the list of goods. Every accessor only reads or replaces its
 * field. Money and time are kept as strings and status as ints, so formatting and comparison
 * happen in the code that reads them.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ExpressOrdersInfoModel {

    private String consignee;
    /**
     * The paid amount is text, so any sum or comparison must parse it first.
     */
    private String actual_pay;
    private String phone;
    private String e_shop_name;
    private String e_shop_phone;
    /**
     * A raw timestamp string; no format is enforced here.
     */
    private String create_time;
    private String mail_order_sn;
    /**
     * Both ints default to 0 when the data leaves them out, which cannot be told apart from an
     * explicit 0.
     */
    private int state;
    private int is_mail;
    /**
     * Text that is independent of is_mail; nothing here keeps the two consistent.
     */
    private String receiving_method;
    private String address;
    /**
     * Starts null until set, so a caller that renders the goods must handle a null list.
     */
    private List<ExpressOrdersInfoGoodsList> goods_list;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public int getIs_mail() {
        return is_mail;
    }

    public void setIs_mail(int is_mail) {
        this.is_mail = is_mail;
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

    public List<ExpressOrdersInfoGoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<ExpressOrdersInfoGoodsList> goods_list) {
        this.goods_list = goods_list;
    }
}
