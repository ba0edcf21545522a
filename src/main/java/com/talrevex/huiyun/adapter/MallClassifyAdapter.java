/*
 * Renders category models as item_mall_classify chips whose look follows the model's isCheck flag.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.MallClassifyModel;

import java.util.List;

public class MallClassifyAdapter extends BaseQuickAdapter<MallClassifyModel> {
    private Context ct;

    public MallClassifyAdapter(Context ct, List<MallClassifyModel> list) {
        super(R.layout.item_mall_classify, list);
        this.ct = ct;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MallClassifyModel item) {

        helper.setText(R.id.tv_classify, item.getName());
        // Checked chips get white text on select_btn_blue, unchecked ones tv_333 text on
        // shape_empty; both branches run on every bind, so a recycled chip keeps no other row's
        // look, and a change to isCheck shows only after the row is rebound.
        helper.setTextColor(R.id.tv_classify, ContextCompat.getColor(ct, item.isCheck ? R.color.white : R.color.tv_333));
        helper.setBackgroundRes(R.id.tv_classify, item.isCheck ? R.drawable.select_btn_blue : R.drawable.shape_empty);

    }
}
