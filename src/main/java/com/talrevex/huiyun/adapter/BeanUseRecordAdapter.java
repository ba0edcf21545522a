/*
 * Binds bean usage records: description, time and a signed bean count, plus a bottom marker on the
 * last row.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.BeanUserRecordList;

import java.util.List;

/**
 * 使用记录
 */
public class BeanUseRecordAdapter extends BaseQuickAdapter<BeanUserRecordList> {

    private List<BeanUserRecordList> data;

    public BeanUseRecordAdapter(List<BeanUserRecordList> data) {
        super(R.layout.item_bean_use_record, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BeanUserRecordList item) {

        baseViewHolder.setText(R.id.tv_title, item.getDesc());
        baseViewHolder.setText(R.id.tv_date, item.getCrate_time());
        // Zero and positive counts get an explicit plus and negatives already carry their minus: 5
        // gives "+5豆", 0 gives "+0豆", -3 gives "-3豆".
        if (item.getCount() >= 0) {
            baseViewHolder.setText(R.id.tv_result, "+"+item.getCount() + "豆");
        } else {
            baseViewHolder.setText(R.id.tv_result, item.getCount() + "豆");
        }

        // The marker appears only when the adapter position equals the last index of the shared
        // list.
        baseViewHolder.setVisible(R.id.ic_bottom, baseViewHolder.getAdapterPosition() == data.size() - 1);
    }
}
