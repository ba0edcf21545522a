/*
 * Shows the payment ways held in GoodsInfoActivity's list_pay and returns the one the user taps.
 * The check flags are set directly on that list's elements, so the selection is still visible on
 * the goods page afterwards. The chosen pay type is saved under "ChooisePayType" in SPUtils and
 * returned as the "payType" extra with result code 1002.
 */
package com.talrevex.huiyun.activity.mall;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.PayWayAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.PayWayModel;
import com.talrevex.huiyun.utils.SPUtils;

/**
 * @describe  选择支付方式页面
 */

public class ChooisePayWayActivity extends BaseActivity {
    RecyclerView recyclerView;
    private PayWayAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chooise_pay_way;
    }

    @Override
    protected String setBarTitle() {
        return "选择现金支付方式";
    }

    @Override
    public void initCreat() {
        // The adapter is built on the list owned by GoodsInfoActivity, so that page must exist
        // before this one opens.
        adapter = new PayWayAdapter(GoodsInfoActivity.goodsInfoActivity.list_pay);
        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Single selection: every entry is unchecked, then only the tapped entry is
                // checked.
                for(PayWayModel key:GoodsInfoActivity.goodsInfoActivity.list_pay) {
                    key.setCheck(false);
                }
                GoodsInfoActivity.goodsInfoActivity.list_pay.get(i).setCheck(true);
                SPUtils.saveInt(ct,"ChooisePayType",GoodsInfoActivity.goodsInfoActivity.list_pay.get(i).getPay_type());
                adapter.notifyDataSetChanged();
                Intent intent=new Intent();
                intent.putExtra("payType",GoodsInfoActivity.goodsInfoActivity.list_pay.get(i).getPay_type());
                // Result code 1002 lets the caller tell this result apart from its other results.
                setResult(1002,intent);
                finish();
            }
        });
    }
}
