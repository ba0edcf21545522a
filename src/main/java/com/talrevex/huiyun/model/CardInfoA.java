/*
 * Holds a card point count and a wallet value, both ints, so fractional wallet amounts cannot be
 * stored.
 */
package com.talrevex.huiyun.model;

public class CardInfoA {
    private int card_point;
    private int wallet_value;

    public int getCard_point() {
        return card_point;
    }

    public void setCard_point(int card_point) {
        this.card_point = card_point;
    }

    public int getWallet_value() {
        return wallet_value;
    }

    public void setWallet_value(int wallet_value) {
        this.wallet_value = wallet_value;
    }
}
