/*
 * Holds the shopping cart as a list of CartBean entries.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ShopMallCarModel {

    private List<CartBean> cart;

    public List<CartBean> getCart() {
        return cart;
    }
}
