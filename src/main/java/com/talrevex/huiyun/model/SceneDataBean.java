/*
 * Carries a name and avatar, an int amount, merchant and shop codes, a serial number, card number,
 * goods name, price and bean as strings, an asset id, a notify URL, an order number and a sign
 * string. Every field is read-only and nothing in the class assigns them. The class is
 * Serializable, and subclasses such as QrcodeBeanPayMode inherit that along with every getter.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class SceneDataBean implements Serializable {

    private String name;
    private String avatar;
    /**
     * The only numeric field; price and bean are text, so comparing them with amount needs parsing
     * first.
     */
    private int amount;
    private String merchant_code;
    private String shop_code;
    private String sn;
    private String card_no;
    private String goods_name;
    private String price;
    private String bean;
    private String asset_id;
    private String notify_url;
    private String order_no;
    private String sign;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAmount() {
        return amount;
    }

    public String getMerchant_code() {
        return merchant_code;
    }

    public String getShop_code() {
        return shop_code;
    }

    public String getSn() {
        return sn;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPrice() {
        return price;
    }

    public String getBean() {
        return bean;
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
