/*
 * Holds a card number with store and supermarket point and wallet amounts for one card.
 */
package com.talrevex.huiyun.model;

public class CardListBModel {

    /**
     * store_point : 801
     * store_wallet : 2
     * supermarket_point : 0
     * supermarket_wallet : 0
     */

    private String card_no;
    /**
     * Three amounts are float while supermarket_wallet is double, so the supermarket wallet keeps
     * more precision than the store wallet for the same value.
     */
    private float store_point;
    private float store_wallet;
    private float supermarket_point;
    /**
     * With the default 0.0, an absent key cannot be told apart from a real zero balance.
     */
    private double supermarket_wallet;

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public float getStore_point() {
        return store_point;
    }

    public void setStore_point(float store_point) {
        this.store_point = store_point;
    }

    public float getStore_wallet() {
        return store_wallet;
    }

    public void setStore_wallet(float store_wallet) {
        this.store_wallet = store_wallet;
    }

    public float getSupermarket_point() {
        return supermarket_point;
    }

    public void setSupermarket_point(float supermarket_point) {
        this.supermarket_point = supermarket_point;
    }

    public double getSupermarket_wallet() {
        return supermarket_wallet;
    }

    public void setSupermarket_wallet(double supermarket_wallet) {
        this.supermarket_wallet = supermarket_wallet;
    }
}
