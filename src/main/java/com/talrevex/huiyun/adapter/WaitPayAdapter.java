/*
 * Binds unpaid order rows, showing the order number, goods count and amount, with ic_none shown
 * only on the last row. The pay button is routed through the base adapter's item-child click
 * listener. Each row with goods images gets a new five-column image grid in its nested
 * RecyclerView. Tapping any image opens ShopMallRecordInfoActivity for that order.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallRecordInfoActivity;
import com.talrevex.huiyun.model.NoPayOrderListBean;

import java.util.List;

public class WaitPayAdapter extends BaseQuickAdapter<NoPayOrderListBean> {
    private Context ct;


    private List<NoPayOrderListBean> data;

    /**
     * Replaces only the list used for the last-row test, not the list the base adapter displays.
     */
    public void setData(List<NoPayOrderListBean> data) {
        this.data = data;
    }

    public WaitPayAdapter(Context ct, List<NoPayOrderListBean> data) {
        super(R.layout.item_waitpay, data);
        this.data = data;
        this.ct = ct;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final NoPayOrderListBean bean) {
        baseViewHolder.setText(R.id.tv_no, "待付款订单 " + bean.getPay_order_sn())
                .setText(R.id.tv_num, "共" + bean.getGoods_count() + "件")
                .setText(R.id.tv_amount, bean.getOrder_amount() + "元");
        // The row at the last position of data shows ic_none. This matches the displayed last row
        // only while data is the displayed list.
        baseViewHolder.setVisible(R.id.ic_none, baseViewHolder.getAdapterPosition() == data.size()-1);
        baseViewHolder.setOnClickListener(R.id.tv_pay,new OnItemChildClickListener());
        if (bean.getGoods_images() != null && bean.getGoods_images().size() > 0) {
            RecyclerView rcv = baseViewHolder.getView(R.id.recyclerView);
            WaitPayImgAdapter imgAdapter = new WaitPayImgAdapter(bean.getGoods_images());
            // Five columns; a sixth image wraps to a second grid row.
            GridLayoutManager manager = new GridLayoutManager(ct, 5);
            rcv.setLayoutManager(manager);
            rcv.setAdapter(imgAdapter);
            imgAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // i is the image index, so open the order this row belongs to
                    ct.startActivity(new Intent(ct, ShopMallRecordInfoActivity.class)
                            .putExtra("isStoreUse","waitPay")
                            .putExtra("getMail_order_sn",bean.getPay_order_sn()));
                }
            });
        } else {
            RecyclerView rcv = baseViewHolder.getView(R.id.recyclerView);
            // Clearing the adapter stops a recycled row from showing another order's images when
            // this order has none.
            rcv.setAdapter(null);
        }
    }
}
