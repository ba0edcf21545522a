/*
 * Builds a gift request from a source, a list of target strings, the SendCardListMode cards and a
 * float total value. Every field can only be set, not read back.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class SendGiftWillModel {

    private String source;
    private List<String> targets;
    private List<SendCardListMode> cards;
    private float value;

    public void setSource(String source) {
        this.source = source;
    }

    public void setTargets(List<String> targets) {
        this.targets = targets;
    }

    public void setCards(List<SendCardListMode> cards) {
        this.cards = cards;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
