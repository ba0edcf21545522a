/*
 * Shows the outcome of a payment and offers three follow-ups: open the card bag, return to the
 * main flow, or push the order's cards as a gift. The order number arrives as the "orderNo" intent
 * extra in initCreat and is later sent as order_id when the gift button triggers cardsForOrders.
 * That request turns each returned card into a SendCardListMode, sums their amounts and hands both
 * to GiveInfoActivity. A waiting dialog covers the call and is dismissed in each of the three
 * callbacks.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.GiveInfoActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.common.CommonJump;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.Cards;
import com.talrevex.huiyun.model.CardsForOrdersModel;
import com.talrevex.huiyun.model.SendCardListMode;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.OnClick;

public class PayResultActivity extends BaseActivity {

    private String orderNo;
    private List<SendCardListMode> list_chooise;

    @Override
    public void initCreat() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @OnClick({R.id.tv_card_bag, R.id.tv_back_main, R.id.tv_give_wechat})
    public void onClick(View view) {
        // finish() only schedules the close, so the switch below still runs. The gift button is
        // left out so that this screen stays open while its request is in flight.
        if (view.getId() != R.id.tv_give_wechat) {
            finish();
        }
        switch (view.getId()) {
            case R.id.tv_card_bag://跳到卡包
                CommonJump.jumpToMyShopCardActivity(ct);
                break;
            case R.id.tv_back_main:
                // Removing these two screens from the stack means that, once this one finishes,
                // neither of them is shown again on the way back.
                AppManager.getAppManager().finishActivity(StoreCardListActivity.class);
                AppManager.getAppManager().finishActivity(MyShopCardActivity.class);
                break;
            case R.id.tv_give_wechat://微信推送赠送券码
                cardsForOrders();
                break;
        }
    }

    //微信推送赠送券码接口处理
    private void cardsForOrders() {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderNo);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/order"), paramsMap, new ChildResponseCallback<LzyResponse<CardsForOrdersModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<CardsForOrdersModel> response) {
                WaitingUtil.getInstance().diss();
                list_chooise = new ArrayList<>();
                // This running total is passed on as chooiseAmount; for example, cards of 50 and
                // 30 give 80.0.
                float chooiseAmount = 0;
                for (Cards cardList : response.data.getCards()) {
                    //封装需要去赠送的卡券列表
                    chooiseAmount = chooiseAmount + (float) cardList.getCard_amount();
                    SendCardListMode cardListMode = new SendCardListMode();
                    cardListMode.setCard_value(cardList.getCard_amount());
                    cardListMode.setCard_no(cardList.getCard_no());
                    list_chooise.add(cardListMode);
                }
                if (list_chooise.size() > 0) {
                    startActivity(new Intent(ct, GiveInfoActivity.class)
                            .putExtra("list_chooise", (Serializable) list_chooise)
                            .putExtra("chooiseAmount", chooiseAmount));
                } else {
                    toast("获取不到卡片列表数据");
                }
                // Closes this screen whether or not any cards came back, so on an empty list the
                // toast is the only feedback.
                finish();

            }

            @Override
            public void onError(LzyResponse<CardsForOrdersModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                toast(error);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected String setBarTitle() {
        return "支付结果";
    }
}
