/*
 * Binds invoice-selection rows from UserPayRecordModel. It shows the order id, creation time and
 * paid value with "元", plus a checked or unchecked icon taken from the item's isCheck flag.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.UserPayRecordModel;

import java.util.List;

public class InvoiceChooiseListAdapter extends BaseQuickAdapter<UserPayRecordModel> {

    private Context ct;
    private List<UserPayRecordModel> data;

    public InvoiceChooiseListAdapter(Context ct, List<UserPayRecordModel> data) {
        super(R.layout.item_invoice_chooise_list, data);
        this.ct = ct;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPayRecordModel item) {
        helper.setText(R.id.tv_name, item.getOrder_id() + "").setText(R.id.tv_date, item.getCreate_time())
                .setText(R.id.tv_amount, item.getPay_value() + "元");
        // The icon follows only the model's check flag, so a selection change shows only after the
        // model is updated and the row is rebound.
        helper.setImageResource(R.id.img_check, item.isCheck() ? R.mipmap.icon_shopmall_car_check : R.mipmap.icon_shopmall_car_defaul);
    }

}
