/*
 * Binds gift-package record rows: total value and card count, creation time to the minute, and a
 * status. Within a day of creation the status shows received/total. After that it shows "已完成" if
 * every card was received, otherwise "已过期". The last row also shows view_load_record.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.GiftPackage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GiftRecordAdapter extends BaseQuickAdapter<GiftPackage> {

    private List<GiftPackage> data;

    public GiftRecordAdapter(List<GiftPackage> data) {
        super(R.layout.item_gift_record, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftPackage item) {
        // substring(0, 16) keeps "yyyy-MM-dd HH:mm" and drops the seconds. A shorter create_time
        // throws.
        helper.setText(R.id.tv_amount_num, item.getTotal_value() + "元/" + item.getTotal_count() + "张").setText(R.id.tv_date, item.getCreate_time().substring(0, 16));

        if (is24Pass(item.getCreate_time(), item.getServer_time())) {
            if (item.getCards_received_count() == item.getTotal_count()) {
                helper.setText(R.id.tv_cur_num, "已完成");
            } else {
                helper.setText(R.id.tv_cur_num, "已过期");
            }
        } else {
            helper.setText(R.id.tv_cur_num, "已领取 " + item.getCards_received_count() + "/" + item.getTotal_count() + "张");
        }

        // Only the row at the last index of the constructor's list shows view_load_record; every
        // other row hides it.
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.setVisible(R.id.view_load_record, true);
        } else {
            helper.setVisible(R.id.view_load_record, false);
        }
    }

    /**
     * Parses the first 19 characters of both times as "yyyy-MM-dd HH:mm:ss". It returns true only
     * when the server time is at least one full day (86,400,000 ms) after creation. Any parse
     * failure or too-short string is caught and yields false.
     */
    private boolean is24Pass(String createTime, String serverTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        Date d2;
        try {
            // 解析创建时间
            d1 = sdf.parse(createTime.substring(0, 19));
            // 解析服务器时间并与创建时间作差
            d2 = sdf.parse(serverTime.substring(0, 19));
            long diff = d2.getTime() - d1.getTime();
            // Integer division truncates. A 23h59m gap gives 0 days (not passed) and a 25h gap
            // gives 1 (passed). A server time before creation gives 0 or less, so false.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

            if (days > 0) {
                return true;
            }
        } catch (Exception e1) {
        }
        return false;
    }
}
