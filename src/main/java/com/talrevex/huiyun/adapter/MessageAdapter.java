package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MessageInfoActivity;
import com.talrevex.huiyun.activity.MessageOrderActivity;
import com.talrevex.huiyun.model.MessageBModel;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBModel> {
    private Context ct;

    public MessageAdapter(Context ct, List<MessageBModel> list) {
        super(R.layout.item_message, list);
        this.ct = ct;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBModel item) {

        // With a null pub_time the date text is not set, so a recycled row keeps the previous
        // message's date.
        if (item.getPub_time() != null) {
            // This takes the date from characters 0-10 and the time from 11-16. For example
            // "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm", so at least 16 characters are
            // required.
            helper.setText(R.id.tv_date, item.getPub_time().substring(0, 10) + " " + item.getPub_time().substring(11, 16));
        }
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent());

        // Read messages are grey throughout. Unread ones use dark title and content, a red tips
        // label, and show the new badge.
        helper.setTextColor(R.id.tv_content, item.isIs_read() ? ContextCompat.getColor(ct, R.color.tv_999) : ContextCompat.getColor(ct, R.color.tv_333));
        helper.setTextColor(R.id.tv_title, item.isIs_read() ? ContextCompat.getColor(ct, R.color.tv_999) : ContextCompat.getColor(ct, R.color.tv_333));

        helper.setTextColor(R.id.tv_tips, item.isIs_read() ? ContextCompat.getColor(ct, R.color.tv_999) : ContextCompat.getColor(ct, R.color.red));
        helper.setTextColor(R.id.tv_info, item.isIs_read() ? ContextCompat.getColor(ct, R.color.tv_999) : ContextCompat.getColor(ct, R.color.tv_333));

        // Only msg_type 2 shows the tips label, and only that type opens the order screen.
        helper.setVisible(R.id.tv_tips, item.getMsg_type() == 2);
        helper.setVisible(R.id.img_new, !item.isIs_read());

        helper.setOnClickListener(R.id.cardView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both screens get the same extras. The position is read when the tap happens and
                // is -1 if the row is no longer bound.
                if (item.getMsg_type() == 2) {
                    ct.startActivity(new Intent(ct, MessageOrderActivity.class)
                            .putExtra("getId", item.getId())
                            .putExtra("getMsg_type", item.getMsg_type())
                            .putExtra("isIs_read", item.isIs_read())
                            .putExtra("position", helper.getAdapterPosition()));

                } else {
                    ct.startActivity(new Intent(ct, MessageInfoActivity.class)
                            .putExtra("getId", item.getId())
                            .putExtra("getMsg_type", item.getMsg_type())
                            .putExtra("isIs_read", item.isIs_read())
                            .putExtra("position", helper.getAdapterPosition()));
                }
            }
        });
    }
}
