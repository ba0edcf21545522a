/*
 * Binds goods table rows: name, quantity, unit and true value. Alternate rows get a deep grey or
 * white background.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.GoodsBean;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean> {

    private Context ct;

    public GoodsAdapter(Context ct, List<GoodsBean> data) {
        super(R.layout.item_goods, data);
        this.ct = ct;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.tv_goods_name, item.getName()).setText(R.id.tv_goods_num, item.getQty())
                .setText(R.id.tv_goods_unit, item.getUnit_name()).setText(R.id.tv_goods_price, item.getTrue_value());
        // Position + 1 even means an odd position, so positions 1, 3, 5 are grey and 0, 2, 4 are
        // white. For example, position 1 gives 2 % 2 == 0, which is grey.
        if ((helper.getAdapterPosition() + 1) % 2 == 0) {
            helper.setBackgroundColor(R.id.lin_bg, ContextCompat.getColor(ct, R.color.deep_grey));
        } else {
            helper.setBackgroundColor(R.id.lin_bg, ContextCompat.getColor(ct, R.color.white));
        }
    }
}
