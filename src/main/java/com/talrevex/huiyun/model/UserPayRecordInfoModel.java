/*
 * Holds one detail line of a payment record: title, count, unit and price, with the price kept as
 * text.
 */
package com.talrevex.huiyun.model;

public class UserPayRecordInfoModel {

    private String title;
    private int count;
    private String unit;
    private String price;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getUnit() {
        return unit;
    }

    public String getPrice() {
        return price;
    }
}
