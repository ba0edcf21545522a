/*
 * A received card's number and value, both kept as strings, in a Serializable class so the pair
 * can be written with Java serialization.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class CardsReceivedBean implements Serializable {

    private String card_no;
    private String card_value;

    public String getCard_no() {
        return card_no;
    }

    public String getCard_value() {
        return card_value;
    }
}
