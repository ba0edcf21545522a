/*
 * A month_total_amount string and a total_count with the PayRecordBModel orders; neither value is
 * computed from the list here.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class PayRecordAModel {

    private String month_total_amount;
    private int total_count;
    private List<PayRecordBModel> orders;

    public String getMonth_total_amount() {
        return month_total_amount;
    }

    public int getTotal_count() {
        return total_count;
    }

    public List<PayRecordBModel> getOrders() {
        return orders;
    }
}
