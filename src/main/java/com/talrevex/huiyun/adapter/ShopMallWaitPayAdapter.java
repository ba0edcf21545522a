/*
 * Lists unpaid orders, one row per shop, with the shop name and the order's goods in a nested
 * WaitPayGoodsAdapter. Tapping any goods opens ShopMallRecordInfoActivity. The shop row's mail
 * order number goes in the "getMail_order_sn" extra.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallRecordInfoActivity;
import com.talrevex.huiyun.model.WaitPayBusicList;

import java.util.List;

public class ShopMallWaitPayAdapter extends BaseQuickAdapter<WaitPayBusicList> {

    /**
     * Not read by convert; setData only replaces this field.
     */
    private List<WaitPayBusicList> data;
    private Context ct;

    public ShopMallWaitPayAdapter(Context ct, List<WaitPayBusicList> data) {
        super(R.layout.item_shopmall_waitpay, data);
        this.ct = ct;
        this.data = data;
    }

    public void setData(List<WaitPayBusicList> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WaitPayBusicList item) {

        helper.setText(R.id.tv_title, item.getE_shop_name());
        // Rows with a null or empty goods order list get no nested adapter and no click handling.
        if (item.getGoods_order_list() != null &&  item.getGoods_order_list().size()> 0){
            RecyclerView rec_enroll = helper.getView(R.id.recyclerView);
            final WaitPayGoodsAdapter goodsAdapter = new WaitPayGoodsAdapter(item.getGoods_order_list());
            rec_enroll.setLayoutManager(new LinearLayoutManager(ct));
            rec_enroll.setAdapter(goodsAdapter);
            // The position is ignored, so every goods in the row opens the same order detail.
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
