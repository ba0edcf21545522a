/*
 * Holds a total_count kept apart from the CouponBModel list, so the count need not equal the
 * list's size.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class CouponAModel {

    private int total_count;
    private List<CouponBModel> coupons;

    public int getTotal_count() {
        return total_count;
    }

    public List<CouponBModel> getCoupons() {
        return coupons;
    }
}
