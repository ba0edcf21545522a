/*
 * Binds feedback list rows: date, content and a marker for feedback that is handled but not yet
 * opened. A click flag of "1" draws the date and content in grey (tv_999) instead of dark
 * (tv_333). Tapping a row opens FeedBackInfoActivity with the item as the "model" extra.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.member.FeedBackInfoActivity;
import com.talrevex.huiyun.model.FeedBackList;

import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackList> {

    private Context ct;
    private List<FeedBackList> data;

    public FeedBackListAdapter(Context ct, List<FeedBackList> data) {
        super(R.layout.item_feed_back, data);
        this.ct = ct;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FeedBackList item) {
        // Keeps the first 19 characters of create_time; a shorter string throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_date, item.getCreate_time().substring(0, 19));
        // The marker shows only when handle_state is "2" and click is "2". A null handle_state or
        // click throws here.
        helper.setVisible(R.id.tv_new_remark, item.getHandle_state().equals("2") && item.getClick().equals("2"));

        helper.setText(R.id.tv_content, item.getContent());
        helper.setTextColor(R.id.tv_date, ContextCompat.getColor(ct, item.getClick().equals("1") ? R.color.tv_999 : R.color.tv_333));
        helper.setTextColor(R.id.tv_content, ContextCompat.getColor(ct, item.getClick().equals("1") ? R.color.tv_999 : R.color.tv_333));

        helper.setOnClickListener(R.id.rel_big, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item is passed under "model", so FeedBackInfoActivity reads its data
                // from this extra.
                ct.startActivity(new Intent(ct, FeedBackInfoActivity.class).putExtra("model", item));
            }
        });
        // The end view shows only on the row whose adapter position equals the last index of the
        // list passed to the constructor.
        helper.setVisible(R.id.end_view, helper.getAdapterPosition() == data.size() - 1);
    }
}
