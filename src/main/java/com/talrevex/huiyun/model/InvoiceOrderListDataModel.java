/*
 * Wraps the InvoiceOrderListModel entries; the getter returns the stored list.
 */
package com.talrevex.huiyun.model;

import java.util.List;

public class InvoiceOrderListDataModel {

    private List<InvoiceOrderListModel> list;

    public List<InvoiceOrderListModel> getList() {
        return list;
    }
}
