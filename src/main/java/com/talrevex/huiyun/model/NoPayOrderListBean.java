/*
 * One order row: pay order number, amount as a string, an int pay type, a goods count and a list
 * of goods image strings. goods_count is its own field, so it need not equal the number of images.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class NoPayOrderListBean {

    private String pay_order_sn;
    private String order_amount;
    private int pay_type;
    private int goods_count;
    private List<String> goods_images;

    public String getPay_order_sn() {
        return pay_order_sn;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public List<String> getGoods_images() {
        return goods_images;
    }
}
