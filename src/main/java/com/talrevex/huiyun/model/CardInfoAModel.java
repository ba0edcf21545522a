/*
 * Wraps a single card object behind a getter and setter.
 */
package com.talrevex.huiyun.model;

public class CardInfoAModel {
    private CardInfoBModel card;

    public CardInfoBModel getCard() {
        return card;
    }

    public void setCard(CardInfoBModel card) {
        this.card = card;
    }
}
