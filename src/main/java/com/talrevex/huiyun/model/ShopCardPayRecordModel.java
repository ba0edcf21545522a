/*
 * Wraps a details list of ShopCardPayRecordList entries; it is null until setDetails is called.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class ShopCardPayRecordModel {
    private List<ShopCardPayRecordList> details;

    public List<ShopCardPayRecordList> getDetails() {
        return details;
    }

    public void setDetails(List<ShopCardPayRecordList> details) {
        this.details = details;
    }
}
