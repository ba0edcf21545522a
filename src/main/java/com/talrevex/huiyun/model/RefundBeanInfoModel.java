/*
 * Holds refundable_point as a double, 0.0 until something assigns it.
 */
package com.talrevex.huiyun.model;

public class RefundBeanInfoModel {

    private double refundable_point;

    public double getRefundable_point() {
        return refundable_point;
    }
}
