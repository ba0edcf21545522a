/*
 * Carries two counts, coupons and cards, exposed read-only; nothing in the class assigns either
 * one.
 */
package com.talrevex.huiyun.model;

public class CarBagNumModel {

    private int coupon_count;
    private int card_count;

    public int getCoupon_count() {
        return coupon_count;
    }

    public int getCard_count() {
        return card_count;
    }
}
