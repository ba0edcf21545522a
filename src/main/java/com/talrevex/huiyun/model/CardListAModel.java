/*
 * Wraps one list of card entries behind a getter and setter; the list is null until set.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class CardListAModel {

    private List<CardListBModel> cards;

    public List<CardListBModel> getCards() {
        return cards;
    }

    public void setCards(List<CardListBModel> cards) {
        this.cards = cards;
    }
}
