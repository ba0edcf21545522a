/*
 * Renders invoice order models as item_invoice_order_list rows with serial number, expiry time and
 * amount, and forwards info-area clicks through the adapter's child-click mechanism.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.InvoiceOrderListModel;

import java.util.List;

public class InvoiceOrderListAdapter extends BaseQuickAdapter<InvoiceOrderListModel> {
    private Context ct;
    private List<InvoiceOrderListModel> data;

    public InvoiceOrderListAdapter(Context ct, List<InvoiceOrderListModel> data) {
        super(R.layout.item_invoice_order_list, data);
        this.ct = ct;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceOrderListModel item) {
        // The expiry string is cut to its first 19 characters and each T becomes a space, so an
        // expiry shorter than 19 characters throws; the amount gets 元 appended.
        helper.setText(R.id.tv_name, "" + item.getSn())
                .setText(R.id.tv_date, item.getExpire_time().substring(0, 19).replaceAll("T", " "))
                .setText(R.id.tv_amount, item.getValue() + "元");

        helper.setOnClickListener(R.id.rel_info, new OnItemChildClickListener());

    }

}
