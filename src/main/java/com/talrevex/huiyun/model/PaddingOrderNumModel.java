/*
 * Holds a single orders_sum count as an int, which is 0 until set.
 */
package com.talrevex.huiyun.model;

public class PaddingOrderNumModel {

    private int orders_sum;

    public int getOrders_sum() {
        return orders_sum;
    }

    public void setOrders_sum(int orders_sum) {
        this.orders_sum = orders_sum;
    }
}
