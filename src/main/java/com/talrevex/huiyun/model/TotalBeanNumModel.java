/*
 * Holds two float point balances and an int total_bean, each set on its own; nothing here computes
 * total_bean from the other two.
 */
package com.talrevex.huiyun.model;

public class TotalBeanNumModel {
    /**
     * store_point : 0.0
     * supermarket_point : 5016733.0
     * total_bean : 5016733
     */

    private float store_point;
    /**
     * A float stores whole numbers exactly only up to 16,777,216, so the sample's 5016733.0 is
     * held exactly.
     */
    private float supermarket_point;
    private int total_bean;

    public float getStore_point() {
        return store_point;
    }

    public void setStore_point(float store_point) {
        this.store_point = store_point;
    }

    public float getSupermarket_point() {
        return supermarket_point;
    }

    public void setSupermarket_point(float supermarket_point) {
        this.supermarket_point = supermarket_point;
    }

    public int getTotal_bean() {
        return total_bean;
    }

    public void setTotal_bean(int total_bean) {
        this.total_bean = total_bean;
    }
}
