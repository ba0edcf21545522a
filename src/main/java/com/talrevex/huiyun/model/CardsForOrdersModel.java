/*
 * Wraps a list of Cards; the getter returns the stored list itself, not a copy.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class CardsForOrdersModel {

    private List<Cards> cards;

    public List<Cards> getCards() {
        return cards;
    }
}
