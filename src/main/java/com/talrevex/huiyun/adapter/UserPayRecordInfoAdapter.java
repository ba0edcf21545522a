/*
 * Binds goods lines of a payment record, showing the title, count, unit and price. Rows alternate
 * backgrounds by position, and the stored Context resolves the color resources.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.UserPayRecordInfoModel;

import java.util.List;

public class UserPayRecordInfoAdapter extends BaseQuickAdapter<UserPayRecordInfoModel> {

    private Context ct;

    public UserPayRecordInfoAdapter(Context ct, List<UserPayRecordInfoModel> list) {
        super(R.layout.item_goods, list);
        this.ct = ct;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPayRecordInfoModel item) {
        helper.setText(R.id.tv_goods_name, item.getTitle())
                .setText(R.id.tv_goods_num, item.getCount() + "")
                .setText(R.id.tv_goods_unit, item.getUnit())
                .setText(R.id.tv_goods_price, item.getPrice());

        // Adding 1 before the modulo makes positions 1, 3, 5… deep grey and positions 0, 2, 4…
        // white.
        if ((helper.getAdapterPosition() + 1) % 2 == 0) {
            helper.setBackgroundColor(R.id.lin_bg, ContextCompat.getColor(ct, R.color.deep_grey));
        } else {
            helper.setBackgroundColor(R.id.lin_bg, ContextCompat.getColor(ct, R.color.white));
        }


    }

}
