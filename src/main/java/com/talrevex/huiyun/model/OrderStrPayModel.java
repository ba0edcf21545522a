/*
 * Holds one order number string, read-only; nothing here assigns it.
 */
package com.talrevex.huiyun.model;

public class OrderStrPayModel {

    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
