/*
 * Carries an order submission summary: order_desc, get_shop, need_pay, two bean counts, pay_value
 * and a list of pay types. Values are stored as given, and nothing here computes need_pay from
 * pay_value or from the bean fields.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class NewShopOderSubmitModel {

    private String order_desc;
    private String get_shop;
    /**
     * need_pay is text while pay_value is a double, so this class neither compares the two nor
     * keeps them in step.
     */
    private String need_pay;
    /**
     * pay_bean and user_bean are separate int counts, with no relation between them enforced here.
     */
    private int pay_bean;
    private double pay_value;
    private int user_bean;
    private List<PayTypeListBean> pay_type_list;

    public String getOrder_desc() {
        return order_desc;
    }

    public void setOrder_desc(String order_desc) {
        this.order_desc = order_desc;
    }

    public String getGet_shop() {
        return get_shop;
    }

    public void setGet_shop(String get_shop) {
        this.get_shop = get_shop;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }

    public int getPay_bean() {
        return pay_bean;
    }

    public void setPay_bean(int pay_bean) {
        this.pay_bean = pay_bean;
    }

    public double getPay_value() {
        return pay_value;
    }

    public void setPay_value(double pay_value) {
        this.pay_value = pay_value;
    }

    public int getUser_bean() {
        return user_bean;
    }

    public void setUser_bean(int user_bean) {
        this.user_bean = user_bean;
    }

    public List<PayTypeListBean> getPay_type_list() {
        return pay_type_list;
    }

    public void setPay_type_list(List<PayTypeListBean> pay_type_list) {
        this.pay_type_list = pay_type_list;
    }

}
