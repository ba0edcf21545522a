/*
 * Inflates item_take_stores for each entry. convert binds no data, so every row shows only the
 * layout's static content.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.TakeStoreListModel;

import java.util.List;

public class TakeStoresAdapter extends BaseQuickAdapter<TakeStoreListModel> {


    public TakeStoresAdapter(List<TakeStoreListModel> list) {
        super(R.layout.item_take_stores, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeStoreListModel item) {

    }

}
