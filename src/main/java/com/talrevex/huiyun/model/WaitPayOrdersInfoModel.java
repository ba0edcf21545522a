/*
 * Details of one order still awaiting payment, split into per-shop parts. The create, end and
 * current times are plain strings, so any comparison or arithmetic on them needs parsing by the
 * caller first. The order amount is also a string, while pay_bean, pay_type and order_is_mail are
 * int codes. The per-shop breakdown lives in mail_order_list, where each WaitPayBusicList carries
 * its own goods list.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class WaitPayOrdersInfoModel {

    private String create_time;
    private String end_time;
    private String now_time;
    /**
     * Null until set; each entry is one shop with its own mail_order_sn and goods_order_list.
     */
    private List<WaitPayBusicList> mail_order_list;
    private String order_amount;
    /**
     * An int rather than a boolean, so callers compare it with the code values they expect.
     */
    private int order_is_mail;
    private int pay_bean;
    private String pay_order_sn;
    private int pay_type;
    private String receiving_method;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public List<WaitPayBusicList> getMail_order_list() {
        return mail_order_list;
    }

    public void setMail_order_list(List<WaitPayBusicList> mail_order_list) {
        this.mail_order_list = mail_order_list;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public int getOrder_is_mail() {
        return order_is_mail;
    }

    public void setOrder_is_mail(int order_is_mail) {
        this.order_is_mail = order_is_mail;
    }

    public int getPay_bean() {
        return pay_bean;
    }

    public void setPay_bean(int pay_bean) {
        this.pay_bean = pay_bean;
    }

    public String getPay_order_sn() {
        return pay_order_sn;
    }

    public void setPay_order_sn(String pay_order_sn) {
        this.pay_order_sn = pay_order_sn;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getReceiving_method() {
        return receiving_method;
    }

    public void setReceiving_method(String receiving_method) {
        this.receiving_method = receiving_method;
    }
}
