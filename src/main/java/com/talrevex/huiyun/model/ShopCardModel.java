/*
 * Wraps a list of ShopCardListMode entries under cards; the getter returns the stored list, not a
 * copy.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ShopCardModel {

    private List<ShopCardListMode> cards;

    public List<ShopCardListMode> getCards() {
        return cards;
    }

    public void setCards(List<ShopCardListMode> cards) {
        this.cards = cards;
    }
}
