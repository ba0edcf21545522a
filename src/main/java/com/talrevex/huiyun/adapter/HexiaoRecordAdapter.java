/*
 * Binds hexiao record rows: card number, creation time and the amount prefixed with "+". Bottom
 * decoration and divider depend on whether the row is last.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.HexiaoRecordModel;

import java.util.List;

public class HexiaoRecordAdapter extends BaseQuickAdapter<HexiaoRecordModel.OrdersBean> {

    private List<HexiaoRecordModel.OrdersBean> data;

    public HexiaoRecordAdapter(List<HexiaoRecordModel.OrdersBean> data) {
        super(R.layout.item_hexiao_record, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HexiaoRecordModel.OrdersBean item) {
        helper.setText(R.id.tv_card_no, item.getCard_no()).setText(R.id.tv_date, item.getCreate_time())
                .setText(R.id.tv_price, "+" + item.getAmount());
        // The last row of the constructor's list shows ic_bottom and hides view_line; every other
        // row does the reverse.
        helper.setVisible(R.id.ic_bottom, helper.getAdapterPosition() == data.size() - 1);
        helper.setVisible(R.id.view_line, helper.getAdapterPosition() != data.size() - 1);
    }
}
