/*
 * Displays each county entry's name in one item_adress row. No clicks or other fields are bound
 * here.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.CountyListBean;

import java.util.List;

public class ShopAdressAdapter extends BaseQuickAdapter<CountyListBean> {



    public ShopAdressAdapter(List<CountyListBean> datas) {
        super(R.layout.item_adress, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountyListBean item) {
        helper.setText(R.id.tv_adress,item.getName());
    }
}
