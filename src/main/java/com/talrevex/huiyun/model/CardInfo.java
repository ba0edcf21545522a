/*
 * Pairs a card number with its card user; both fields are only read here, never assigned.
 */
package com.talrevex.huiyun.model;

public class CardInfo {

    private String card_user;
    private String card_no;

    public String getCard_user() {
        return card_user;
    }

    public String getCard_no() {
        return card_no;
    }
}
