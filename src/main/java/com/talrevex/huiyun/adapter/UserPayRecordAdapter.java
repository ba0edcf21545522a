/*
 * Binds payment records, each showing the order id, creation time and paid value with a yuan
 * suffix. Tapping rel_info is routed through the base adapter's item-child click listener, so the
 * host screen handles it.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.UserPayRecordModel;

import java.util.List;

public class UserPayRecordAdapter extends BaseQuickAdapter<UserPayRecordModel> {

    private Context ct;
    private List<UserPayRecordModel> data;

    public UserPayRecordAdapter(Context ct, List<UserPayRecordModel> data) {
        super(R.layout.item_user_pay_record, data);
        this.ct = ct;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPayRecordModel item) {
        // Appending "" turns the order id into a String for setText.
        helper.setText(R.id.tv_name, item.getOrder_id() + "")
                .setText(R.id.tv_date, item.getCreate_time())
                .setText(R.id.tv_amount, item.getPay_value() + "元");
        helper.setOnClickListener(R.id.rel_info, new OnItemChildClickListener());

    }

}
