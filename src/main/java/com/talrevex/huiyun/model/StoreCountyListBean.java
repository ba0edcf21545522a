/*
 * Groups a list of ShopListBean shops under one menu label. It is Serializable together with its
 * entries.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;
import java.util.List;

public class StoreCountyListBean implements Serializable {

    private String menu;
    private List<ShopListBean> shop_list;

    public String getMenu() {
        return menu;
    }

    public List<ShopListBean> getShop_list() {
        return shop_list;
    }
}
