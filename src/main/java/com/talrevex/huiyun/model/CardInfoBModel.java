/*
 * Holds a card number and four float balances: card points, store points, wallet value and store
 * wallet value.
 */
package com.talrevex.huiyun.model;

public class CardInfoBModel {

    /**
     * card_store_point : 164
     * card_point : 15
     * wallet_value : 2.00
     * store_wallet_value : 10.00
     */

    private String card_no;
    /**
     * Float keeps about seven significant digits, so the sample 2.00 arrives as 2.0 and trailing
     * zeros must be restored for display, and amounts past about a million lose cents.
     */
    private float card_store_point;
    /**
     * Field defaults are 0 and null, so an absent key reads as 0 here, the same as a true zero
     * balance.
     */
    private float card_point;
    private float wallet_value;
    private float store_wallet_value;

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public float getCard_point() {
        return card_point;
    }

    public void setCard_point(float card_point) {
        this.card_point = card_point;
    }

    public float getCard_store_point() {
        return card_store_point;
    }

    public void setCard_store_point(float card_store_point) {
        this.card_store_point = card_store_point;
    }

    public float getStore_wallet_value() {
        return store_wallet_value;
    }

    public void setStore_wallet_value(float store_wallet_value) {
        this.store_wallet_value = store_wallet_value;
    }

    public float getWallet_value() {
        return wallet_value;
    }

    public void setWallet_value(float wallet_value) {
        this.wallet_value = wallet_value;
    }
}
