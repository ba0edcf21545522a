/*
 * Details of one order: number, int status and type id, then goods image, name, count and bean
 * cost, and purchase price. It also holds get_shop with get_start_date and get_end_date, shop
 * phone, creation time, and pay_bean and pay_value. The dates and times are strings. Nothing here
 * relates pay_value to purchase_price or goods_count, and no field is assigned in the class.
 */
package com.talrevex.huiyun.model;

public class OrdersInfoModel {

    private String order_sn;
    private int status;
    private int type_id;
    private String goods_img;
    private String goods_name;
    private int goods_count;
    private int goods_bean;
    /**
     * A double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004, and shown
     * totals need rounding.
     */
    private double purchase_price;
    private String get_shop;
    private String get_start_date;
    private String get_end_date;
    private String shop_tel;
    private String create_time;
    private int pay_bean;
    private double pay_value;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStatus() {
        return status;
    }

    public int getType_id() {
        return type_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public int getGoods_bean() {
        return goods_bean;
    }

    public double getPurchase_price() {
        return purchase_price;
    }

    public String getGet_shop() {
        return get_shop;
    }

    public String getGet_start_date() {
        return get_start_date;
    }

    public String getGet_end_date() {
        return get_end_date;
    }

    public String getShop_tel() {
        return shop_tel;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getPay_bean() {
        return pay_bean;
    }

    public double getPay_value() {
        return pay_value;
    }
}
