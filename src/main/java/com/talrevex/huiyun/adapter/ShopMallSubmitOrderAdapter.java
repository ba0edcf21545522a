/*
 * Shows the shops of an order being submitted, each with name, receiving method, phone and a
 * nested goods list. The type value sets the title color here. It is also passed into each
 * ShopMallSubmitGoodsAdapter so the goods follow the same scheme. Tapping the phone area opens a
 * dialog that offers to call the shop.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.GreyEShopListBean;
import com.talrevex.huiyun.view.dialog.ShopMallCancelOrderDialog;

import java.util.List;

public class ShopMallSubmitOrderAdapter extends BaseQuickAdapter<GreyEShopListBean> {

    /**
     * Kept for setData only; convert never reads it.
     */
    private List<GreyEShopListBean> data;
    private Context ct;
    private int type;

    public ShopMallSubmitOrderAdapter(Context ct, List<GreyEShopListBean> data, int type) {
        super(R.layout.item_shopmall_submit_order, data);
        this.ct = ct;
        this.data = data;
        this.type = type;
    }

    public void setData(List<GreyEShopListBean> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GreyEShopListBean item) {

        helper.setText(R.id.tv_title, item.getE_shop_name())
                .setText(R.id.receiving_method, item.getReceiving_method());
        // A type of 1 greys the shop title, the same test the nested goods adapter uses.
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(ct, type == 1 ? R.color.tv_999 : R.color.tv_333));


        // The goods list is rebuilt on every bind, while the phone text and click below are set
        // even when a shop has no goods.
        if (item.getGoods_list() != null && item.getGoods_list().size() > 0) {
            RecyclerView rec_enroll = helper.getView(R.id.recyclerView);
            final ShopMallSubmitGoodsAdapter goodsAdapter = new ShopMallSubmitGoodsAdapter(ct, item.getGoods_list(), type);
            rec_enroll.setLayoutManager(new LinearLayoutManager(ct));
            rec_enroll.setAdapter(goodsAdapter);
        }
        helper.setText(R.id.tv_busic_tel, item.getE_shop_phone());
        helper.setOnClickListener(R.id.lin_tel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the "submitOrderTel" tag, a prompt with the number on a second
                // line, and the raw number as its own argument.
                new ShopMallCancelOrderDialog(ct, "submitOrderTel", "是否拨打？\n" + item.getE_shop_phone(),
                        item.getE_shop_phone()).show();
            }
        });
    }

}
