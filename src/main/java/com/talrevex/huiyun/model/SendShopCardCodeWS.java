/*
 * Carries a user id and a card number as a write-only pair.
 */
package com.talrevex.huiyun.model;

public class SendShopCardCodeWS {

    private String user_id;
    private String card_no;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }
}
