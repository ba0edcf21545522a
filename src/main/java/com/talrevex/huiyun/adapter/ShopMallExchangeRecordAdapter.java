/*
 * Lists exchange orders, one row per shop, with the order number, a status label and the order's
 * goods in a nested list. Tapping any goods opens ShopMallRecordInfoActivity for the whole order.
 * The order's mail order number goes in the "getMail_order_sn" extra.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallRecordInfoActivity;
import com.talrevex.huiyun.model.ExpressDiliverOrdersModel;

import java.util.List;

public class ShopMallExchangeRecordAdapter extends BaseQuickAdapter<ExpressDiliverOrdersModel> {

    /**
     * Used only to find the last row; setData swaps this field and nothing else.
     */
    private List<ExpressDiliverOrdersModel> data;
    private Context ct;

    public ShopMallExchangeRecordAdapter(Context ct, List<ExpressDiliverOrdersModel> data) {
        super(R.layout.item_shopmall_exchange_record, data);
        this.ct = ct;
        this.data = data;
    }

    public void setData(List<ExpressDiliverOrdersModel> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExpressDiliverOrdersModel item) {

        helper.setText(R.id.tv_title, item.getE_shop_name())
                .setText(R.id.tv_order, "订单编号：" + item.getMail_order_sn());

        // States 3, 4 and 5 map to not shipped, shipped and completed. The first two use the theme
        // color and the last uses grey. Any other state leaves the status view as it is.
        if (item.getState() == 3) {
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(ct, R.color.theme_bar));
            helper.setText(R.id.tv_statue, "未发货");
        } else if (item.getState() == 4) {
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(ct, R.color.theme_bar));
            helper.setText(R.id.tv_statue, "已发货");
        } else if (item.getState() == 5) {
            helper.setText(R.id.tv_statue, "已完成");
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(ct, R.color.tv_999));
        }

        // The ic_none view is shown only under the last order.
        helper.setVisible(R.id.ic_none, helper.getAdapterPosition() == data.size() - 1);

        if (item.getGoods_list() != null && item.getGoods_list().size() > 0) {
            RecyclerView rec_enroll = helper.getView(R.id.recyclerView);
            final ExchangeRecordGoodsAdapter goodsAdapter = new ExchangeRecordGoodsAdapter(item.getGoods_list());
            rec_enroll.setLayoutManager(new LinearLayoutManager(ct));
            rec_enroll.setAdapter(goodsAdapter);
            // Every goods row in an order opens the same order detail, keyed by the order's mail
            // order number and not by the goods position.
            goodsAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ct.startActivity(new Intent(ct, ShopMallRecordInfoActivity.class)
                            .putExtra("getMail_order_sn", item.getMail_order_sn()));
                }
            });
        }
    }

}
