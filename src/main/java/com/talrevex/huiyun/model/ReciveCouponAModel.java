/*
 * Wraps a single CouponBModel in its coupon field; the getter returns null until setCoupon is
 * called.
 */
package com.talrevex.huiyun.model;

public class ReciveCouponAModel {
    private CouponBModel coupon;

    public CouponBModel getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBModel coupon) {
        this.coupon = coupon;
    }
}
