/*
 * Holds a goods order: user id, sku number, count, cash amount as text, bean amount, message,
 * address id, pay type and card number. It is Serializable.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class SendThirdGoodsBuyModel implements Serializable {

    private String user_id;
    private String sku_sn;
    private int goods_count;
    /**
     * pay_amount is text while pay_bean is an int, so any arithmetic over the two must parse the
     * text first.
     */
    private String pay_amount;
    private int pay_bean;
    private String message;
    private int address_id;
    private int pay_type;
    /**
     * user_id, message, pay_type and card_no have setters only, so this object cannot report them
     * back.
     */
    private String card_no;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSku_sn() {
        return sku_sn;
    }

    public void setSku_sn(String sku_sn) {
        this.sku_sn = sku_sn;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getPay_bean() {
        return pay_bean;
    }

    public void setPay_bean(int pay_bean) {
        this.pay_bean = pay_bean;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }
}
