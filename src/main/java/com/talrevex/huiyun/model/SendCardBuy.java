/*
 * Holds a card purchase of count, amount and price. Amount is a float and price a double, and
 * every field is write-only.
 */
package com.talrevex.huiyun.model;

public class SendCardBuy {

    private int count;
    private float amount;
    private double price;

    public void setCount(int count) {
        this.count = count;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
