/*
 * Holds a qr_code string, shop name, value and creation time for one entry, all strings with
 * getters only; no field is assigned inside the class.
 */
package com.talrevex.huiyun.model;

public class InvoiceApplyingModel {

    private String qr_code;
    private String shop_name;
    private String value;
    private String create_time;

    public String getQr_code() {
        return qr_code;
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
}
