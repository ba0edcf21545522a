/*
 * Binds a received-card row: the card number goes in tv_phone and the card value is followed by
 * "元".
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.CardsReceivedBean;

import java.util.List;

public class GiftInfoAdapter extends BaseQuickAdapter<CardsReceivedBean> {

    public GiftInfoAdapter(List<CardsReceivedBean> data) {
        super(R.layout.item_gift_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardsReceivedBean item) {
        helper.setText(R.id.tv_phone, item.getCard_no()).setText(R.id.tv_amount, item.getCard_value() + "元");
    }
}
