/*
 * Turns each invoice header model into an item_invoice_header row with its title and code. The
 * edit button opens AddInvoiceHeaderActivity to edit that model, and clicks on the info area go
 * through the adapter's child-click mechanism to whichever screen handles them.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.invoice.AddInvoiceHeaderActivity;
import com.talrevex.huiyun.model.InvoiceHeaderModel;

import java.util.List;

public class InvoiceHeaderAdapter extends BaseQuickAdapter<InvoiceHeaderModel> {
    private Context ct;
    private List<InvoiceHeaderModel> data;

    public InvoiceHeaderAdapter(Context ct, List<InvoiceHeaderModel> data) {
        super(R.layout.item_invoice_header, data);
        this.ct = ct;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceHeaderModel item) {
        helper.setText(R.id.tv_name, "" + item.getTitle())
                .setText(R.id.tv_date, item.getCode());


        helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is flagged by isEdit set to true, and the row's model goes along under
                // the key model, which this putExtra overload accepts only for Parcelable or
                // Serializable types.
                ct.startActivity(new Intent(ct, AddInvoiceHeaderActivity.class)
                        .putExtra("isEdit", true)
                        .putExtra("model", item));
            }
        });

        helper.setOnClickListener(R.id.rel_info, new OnItemChildClickListener());
    }

}
