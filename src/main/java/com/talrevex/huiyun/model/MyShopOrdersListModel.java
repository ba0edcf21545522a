/*
 * One order row: order number, name, image, goods count, goods bean amount and status. Only status
 * has a setter, so a row's status can change in place while the other fields keep their first
 * values. Status is text.
 */
package com.talrevex.huiyun.model;

public class MyShopOrdersListModel {

    private String order_sn;
    private String name;
    private String img;
    private int goods_count;
    private int goods_bean;
    private String status;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public int getGoods_bean() {
        return goods_bean;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
