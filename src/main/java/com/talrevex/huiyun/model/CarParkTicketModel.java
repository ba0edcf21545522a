/*
 * Carries one payment record of date, time, document number, shop name, POS id, amount and voucher
 * number, every field a String, and implements Serializable.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, unlike LzyResponse, so the JVM derives one from the class shape
 * and adding or removing a field changes it.
 */
public class CarParkTicketModel implements Serializable {

    /**
     * date : 日期
     * time : 时间
     * list_no : 单据号码
     * shop_name : 店铺名称
     * pos_id : pos机
     * amount : 支付金额
     * certificate : 凭证号
     */

    private String date;
    /**
     * Date and time are separate strings; joining them into one moment is left to the caller.
     */
    private String time;
    private String list_no;
    private String shop_name;
    private String pos_id;
    /**
     * Amount is text, so sums or comparisons need it parsed into a number first.
     */
    private String amount;
    private String certificate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getList_no() {
        return list_no;
    }

    public void setList_no(String list_no) {
        this.list_no = list_no;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getPos_id() {
        return pos_id;
    }

    public void setPos_id(String pos_id) {
        this.pos_id = pos_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }
}
