/*
 * Binds name and value pairs into rows and shows the view_last view only on the row at the last
 * adapter position of the constructor's list.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.MyGoodsInfo;

import java.util.List;

public class StoreProInfoAdapter extends BaseQuickAdapter<MyGoodsInfo> {

    private List<MyGoodsInfo> data;

    public StoreProInfoAdapter(List<MyGoodsInfo> data) {
        super(R.layout.item_store_pro_info, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoodsInfo item) {
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.setVisible(R.id.view_last, true);
        } else {
            helper.setVisible(R.id.view_last, false);
        }
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_value, item.getValue());
    }

}
