/*
 * Wraps the orders list of GoStoreUseList entries, with a plain getter and setter that keep the
 * given reference.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class GoStoreUseModel {
    private List<GoStoreUseList> orders;

    public List<GoStoreUseList> getOrders() {
        return orders;
    }

    public void setOrders(List<GoStoreUseList> orders) {
        this.orders = orders;
    }
}
