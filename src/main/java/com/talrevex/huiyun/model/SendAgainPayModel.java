/*
 * Carries a repeat payment request made of the payment order number, the amount as text and an int
 * pay type. Only pay_type can be read back.
 */
package com.talrevex.huiyun.model;

public class SendAgainPayModel {

    private String pay_order_sn;
    private String pay_amount;
    private int pay_type;

    public void setPay_order_sn(String pay_order_sn) {
        this.pay_order_sn = pay_order_sn;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
