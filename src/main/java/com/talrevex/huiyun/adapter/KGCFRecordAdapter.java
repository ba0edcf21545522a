/*
 * Shows bill entries as item_kgcf_record rows with explanation, time, amount change and balance,
 * and marks the final row differently from the rest.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.BillListBean;

import java.util.List;

public class KGCFRecordAdapter extends BaseQuickAdapter<BillListBean> {
    private List<BillListBean> data;

    public KGCFRecordAdapter(List<BillListBean> data) {
        super(R.layout.item_kgcf_record, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListBean item) {
        helper.setText(R.id.tv_card_no, item.getChange_explain())
                .setText(R.id.tv_date, item.getDatetime())
                .setText(R.id.tv_price, item.getMoney_change() + "")
                .setText(R.id.tv_balance, "" + item.getBalance());
        // With 5 entries, position 4 shows ic_bottom and hides view_line while positions 0 to 3 do
        // the reverse; both views are set on every bind, so a recycled row is reset.
        helper.setVisible(R.id.ic_bottom, helper.getAdapterPosition() == data.size() - 1);
        helper.setVisible(R.id.view_line, helper.getAdapterPosition() != data.size() - 1);
    }
}
