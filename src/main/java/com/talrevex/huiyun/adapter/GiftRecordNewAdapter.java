/*
 * Binds gift-package record rows from GiftPackageNew: total card value and count, the creation
 * time, and the status text as sent. Only the status "待领取" is drawn in the theme colour; every
 * other status is grey. The last row also shows view_load_record.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.GiftPackageNew;

import java.util.List;

public class GiftRecordNewAdapter extends BaseQuickAdapter<GiftPackageNew> {

    private Context context;
    private List<GiftPackageNew> data;

    public GiftRecordNewAdapter(Context context, List<GiftPackageNew> data) {
        super(R.layout.item_gift_record, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftPackageNew item) {
        // Keeps the first 19 characters of create_time and replaces "T" with a space. For example,
        // "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss".
        helper.setText(R.id.tv_amount_num, item.getCard_value_total() + "元/" + item.getCard_amount() + "张").setText(R.id.tv_date, item.getCreate_time().substring(0, 19).replaceAll("T", " ")).
                setText(R.id.tv_cur_num, item.getStatus());
        // Compared with equals on the status, so a null status throws here, and any other text,
        // including variants with extra spaces, falls to grey.
        if (item.getStatus().equals("待领取")) {
            helper.setTextColor(R.id.tv_cur_num, ContextCompat.getColor(context, R.color.theme_bar));
        } else {
            helper.setTextColor(R.id.tv_cur_num, ContextCompat.getColor(context, R.color.tv_999));
        }
        // Only the row at the last index of the constructor's list shows view_load_record.
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.setVisible(R.id.view_load_record, true);
        } else {
            helper.setVisible(R.id.view_load_record, false);
        }
    }
}
