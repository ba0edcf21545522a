/*
 * Lists the stored-value cards held by the live ShopMallPayConfirmActivity instance and lets the
 * user pick one whose balance covers that activity's needCash. The list, choiseCardNo and
 * tv_choise_card_no are read and written directly through that activity's static instance, so it
 * must still exist when this screen is created. Picking a card marks only that card, shows its
 * number there and closes this screen.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.ChooiseCardPayAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.InUseBean;

import butterknife.BindView;

public class ShopMallChooiseCardPayActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;

    private ChooiseCardPayAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_chooise_card_pay;
    }

    @Override
    protected String setBarTitle() {
        return "选择储值卡";
    }

    @Override
    public void initCreat() {
        // An empty card list shows only the empty-state view and sets up no adapter.
        if (ShopMallPayConfirmActivity.shopMallPayConfirmActivity.list.size() > 0) {
            lin_empty.setVisibility(View.GONE);
            adapter = new ChooiseCardPayAdapter(ShopMallPayConfirmActivity.shopMallPayConfirmActivity.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
            recyclerView.setAdapter(adapter);
            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The balance must be at least needCash; for example, a balance of 50 against
                    // 80 needed shows a toast and keeps the screen open.
                    if (ShopMallPayConfirmActivity.shopMallPayConfirmActivity.list.get(position).getBalance() >= Double.valueOf(ShopMallPayConfirmActivity.shopMallPayConfirmActivity.needCash)) {
                        // All marks are cleared first so exactly one card ends up checked.
                        for (InUseBean inUseBean : ShopMallPayConfirmActivity.shopMallPayConfirmActivity.list) {
                            inUseBean.isCheck = false;
                        }
                        ShopMallPayConfirmActivity.shopMallPayConfirmActivity.choiseCardNo = ShopMallPayConfirmActivity.shopMallPayConfirmActivity.list.get(position).getCard_no();
                        ShopMallPayConfirmActivity.shopMallPayConfirmActivity.list.get(position).isCheck = true;
                        ShopMallPayConfirmActivity.shopMallPayConfirmActivity.tv_choise_card_no.setText(ShopMallPayConfirmActivity.shopMallPayConfirmActivity.choiseCardNo);
                        adapter.notifyDataSetChanged();
                        finish();
                    } else {
                        toast("此储值卡余额不足");
                    }
                }
            });
        } else {
            lin_empty.setVisibility(View.VISIBLE);
        }
    }
}
