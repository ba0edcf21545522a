/*
 * One row: a numeric id plus serial number, title, shop name, value, creation and expiry times and
 * deal_orders, all strings. Times and value stay text, so sorting by date or summing values needs
 * parsing first. Serializable, and nothing here assigns the fields.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class InvoiceOrderListModel implements Serializable {

    private int id;
    private String sn;
    private String title;
    private String shop_name;
    private String value;
    private String create_time;
    private String expire_time;
    private String deal_orders;

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public String getTitle() {
        return title;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getValue() {
        return value;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getDeal_orders() {
        return deal_orders;
    }
}
