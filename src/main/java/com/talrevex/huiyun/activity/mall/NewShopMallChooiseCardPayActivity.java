/*
 * Lets the user pick a stored-value card for payment from the card list held by the pay-confirm
 * screen's static instance. It reads and changes that screen's shopCarList, newNeedCash and
 * choiseCardNo directly, so that screen must be open and its handle set before this one starts. A
 * tap on a card with enough balance marks only that card, records its number and closes this
 * screen.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.NewChooiseCardPayAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.CardListBean;

import butterknife.BindView;

/**
 * 选择储值卡
 */

public class NewShopMallChooiseCardPayActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_chooise_card_pay;
    }

    @Override
    protected String setBarTitle() {
        return "选择储值卡";
    }

    private NewChooiseCardPayAdapter adapter;

    @Override
    public void initCreat() {

        // The list is shared with the pay-confirm screen rather than copied, so the isCheck
        // changes made here are visible there after this screen finishes.
        if (NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.shopCarList.size()>0){
            lin_empty.setVisibility(View.GONE);
            adapter = new NewChooiseCardPayAdapter(NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.shopCarList);
            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
            recyclerView.setAdapter(adapter);
            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // newNeedCash is parsed as a double and the card is refused unless its balance
                    // is at least that amount; for example, a balance of 50.0 against "80" shows
                    // the toast and keeps the screen open.
                    if (!(NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.shopCarList.get(position).getBalance()>=Double.valueOf(NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.newNeedCash))){
                        toast("此储值卡余额不足");
                        return;
                    }
                    // Every card is unchecked first, so at most one card is marked as chosen.
                    for (CardListBean cardListBean : NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.shopCarList) {
                        cardListBean.isCheck=false;
                    }
                    NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.choiseCardNo=NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.shopCarList.get(position).getCard_no();
                    NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.shopCarList.get(position).isCheck=true;
                    adapter.notifyDataSetChanged();

                    // Closes at once; the pay-confirm screen gets the choice from choiseCardNo and
                    // isCheck, not from a returned result.
                    finish();

                    
                }
            });
        }else {
            lin_empty.setVisibility(View.VISIBLE);
        }

    }


}
