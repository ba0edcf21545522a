/*
 * Wraps a list of MainCardsModel entries under one cards property, with a plain getter and setter.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class DataCards {

    private List<MainCardsModel> cards;

    public List<MainCardsModel> getCards() {
        return cards;
    }

    public void setCards(List<MainCardsModel> cards) {
        this.cards = cards;
    }
}
