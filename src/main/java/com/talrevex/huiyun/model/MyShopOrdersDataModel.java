/*
 * Wraps the orders list of MyShopOrdersListModel entries; the getter returns the stored reference,
 * which is null until set.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class MyShopOrdersDataModel {
    private List<MyShopOrdersListModel> orders;

    public List<MyShopOrdersListModel> getOrders() {
        return orders;
    }

    public void setOrders(List<MyShopOrdersListModel> orders) {
        this.orders = orders;
    }
}
