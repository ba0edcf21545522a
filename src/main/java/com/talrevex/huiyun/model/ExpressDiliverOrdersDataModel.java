/*
 * Wraps the orders list of ExpressDiliverOrdersModel entries, with a plain getter and setter that
 * keep the given reference.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ExpressDiliverOrdersDataModel {
   private List<ExpressDiliverOrdersModel> orders;

    public List<ExpressDiliverOrdersModel> getOrders() {
        return orders;
    }

    public void setOrders(List<ExpressDiliverOrdersModel> orders) {
        this.orders = orders;
    }
}
