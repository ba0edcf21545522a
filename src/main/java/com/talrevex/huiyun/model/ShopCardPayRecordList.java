/*
 * Holds one payment record line: shop name, amount paid, time and remaining balance. All four are
 * kept as unparsed text.
 */
package com.talrevex.huiyun.model;

public class ShopCardPayRecordList {

    private String shop_name;
    private String pay_money;
    private String datetime;
    private String balance;

    public String getShop_name() {
        return shop_name;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getBalance() {
        return balance;
    }
}
