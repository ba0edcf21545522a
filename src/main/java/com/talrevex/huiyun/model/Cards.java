/*
 * One card number with a float amount, read through getters only and never assigned in the class.
 */
package com.talrevex.huiyun.model;

public class Cards {

    private String card_no;
    private float card_amount;

    public String getCard_no() {
        return card_no;
    }

    public float getCard_amount() {
        return card_amount;
    }
}
