/*
 * Collects a sender, a receiver, a list of SendCardListMode cards and a float value through
 * setters only. The class never reads its own fields back. As a float, a value such as 0.1 is
 * stored only approximately.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class NewSendGiftWillModel {

    private String sender;
    private String receiver;
    private List<SendCardListMode> cards;
    private float value;

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setCards(List<SendCardListMode> cards) {
        this.cards = cards;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
