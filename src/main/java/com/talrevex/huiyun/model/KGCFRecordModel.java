/*
 * Groups a month's consume and income totals, both double, with a list of bill entries. The list
 * getter returns the stored reference itself, so edits through it change this object, and the list
 * is null until set.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class KGCFRecordModel {

    private double month_consume_total;
    private double month_income_total;
    private List<BillListBean> bill_list;

    public double getMonth_consume_total() {
        return month_consume_total;
    }

    public void setMonth_consume_total(double month_consume_total) {
        this.month_consume_total = month_consume_total;
    }

    public double getMonth_income_total() {
        return month_income_total;
    }

    public void setMonth_income_total(double month_income_total) {
        this.month_income_total = month_income_total;
    }

    public List<BillListBean> getBill_list() {
        return bill_list;
    }

    public void setBill_list(List<BillListBean> bill_list) {
        this.bill_list = bill_list;
    }
}
