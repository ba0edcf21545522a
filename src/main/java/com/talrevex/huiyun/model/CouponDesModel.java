/*
 * Holds one coupon description string, read-only; nothing here assigns it.
 */
package com.talrevex.huiyun.model;

public class CouponDesModel {

    private String description;

    public String getDescription() {
        return description;
    }
}
