/*
 * Describes one gift record: sender, a mobile number, total value and card count, status, a
 * verification code, creation and update times, and the received cards as CardsReceivedBean
 * entries. Nothing in the class assigns any field.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class GiftRecordInfoModel {

    private String sender;
    private String mobile;
    private String card_value_total;
    private int card_amount;
    private String status;
    private String verification_code;
    /**
     * Independent of card_amount, so the two need not agree; the list stays null unless something
     * assigns it.
     */
    private List<CardsReceivedBean> cards;
    private String create_time;
    private String update_time;

    public String getSender() {
        return sender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCard_value_total() {
        return card_value_total;
    }

    public int getCard_amount() {
        return card_amount;
    }

    public String getStatus() {
        return status;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public List<CardsReceivedBean> getCards() {
        return cards;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
