/*
 * Holds a shop's name and code, both read-only.
 */
package com.talrevex.huiyun.model;

public class StoreBModel {

    private String shop_name;
    private String shop_code;

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_code() {
        return shop_code;
    }
}
