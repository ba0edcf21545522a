/*
 * Inflates item_recommend_card once for each TestModel but binds no data, since convert sets
 * nothing. Every row therefore shows the layout exactly as inflated.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.TestModel;

import java.util.List;

public class RecommendCardAdapter extends BaseQuickAdapter<TestModel> {

    public RecommendCardAdapter(final List<TestModel> list) {
        super(R.layout.item_recommend_card, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestModel item) {


    }
}
