/*
 * Pairs a card number string with a float card_value; it is Serializable and both field types are
 * too, so instances go through Java serialization as they are.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class SendCardListMode implements Serializable {
    private float card_value;
    private String card_no;

    public float getCard_value() {
        return card_value;
    }

    public void setCard_value(float card_value) {
        this.card_value = card_value;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }
}
