/*
 * Shows the order confirmation's grey group, one row per shop. Each row has the shop name and a
 * nested list of its goods drawn by ShopMallOrderConfirmGreyGoodsAdapter. No click handling is
 * attached at either level.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.GreyEShopListBean;

import java.util.List;

public class ShopMallOrderConfirmGreyAdapter extends BaseQuickAdapter<GreyEShopListBean> {

    /**
     * Held for parity with the sibling adapters; convert does not read it.
     */
    private List<GreyEShopListBean> data;
    private Context ct;

    public ShopMallOrderConfirmGreyAdapter(Context ct, List<GreyEShopListBean> data) {
        super(R.layout.item_shopmall_order_confirm_grey, data);
        this.ct = ct;
        this.data = data;
    }

    public void setData(List<GreyEShopListBean> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GreyEShopListBean item) {

        helper.setText(R.id.tv_title, item.getE_shop_name());

        // Shops with a null or empty goods list get no nested adapter, so their recycled
        // RecyclerView keeps whatever was set before.
        if (item.getGoods_list() != null && item.getGoods_list().size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            final ShopMallOrderConfirmGreyGoodsAdapter goodsAdapter = new ShopMallOrderConfirmGreyGoodsAdapter(item.getGoods_list());
            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
            recyclerView.setAdapter(goodsAdapter);
        }

    }

}
