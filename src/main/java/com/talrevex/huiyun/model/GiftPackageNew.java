/*
 * Summarizes one gift package: id, total card value, status and creation time as strings, with
 * card_amount as an int. The total value is text while the count is numeric, so adding values
 * needs parsing.
 */
package com.talrevex.huiyun.model;

import java.io.Serializable;

public class GiftPackageNew implements Serializable {

    private String package_id;
    private String card_value_total;
    private int card_amount;
    private String status;
    private String create_time;

    public String getPackage_id() {
        return package_id;
    }

    public String getCard_value_total() {
        return card_value_total;
    }

    public int getCard_amount() {
        return card_amount;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
