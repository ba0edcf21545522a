/*
 * Holds a vending order: goods name, bean and price text, asset id, notify address, order number
 * and signature. It is Serializable and read-only.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class VendingOrderModel implements Serializable {

    private String goods_name;
    private String bean;
    private String price;
    private String asset_id;
    private String notify_url;
    private String order_no;
    /**
     * sign is only stored and returned; this class computes and checks nothing.
     */
    private String sign;

    public String getGoods_name() {
        return goods_name;
    }

    public String getBean() {
        return bean;
    }

    public String getPrice() {
        return price;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getSign() {
        return sign;
    }
}
