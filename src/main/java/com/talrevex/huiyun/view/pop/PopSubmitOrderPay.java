/*
 * Shows an order-payment popup whose rows call back into the GoodsInfoActivity instance held in
 * its static field, and which that flow fills in through public setters. onCreatePopupView
 * inflates the layout, keeps references to its rows and text views, and wires the click handlers.
 * setInfo, updateStores and updatePayWay write into those kept views, so they depend on
 * onCreatePopupView having already run. The cancel row and the lin_click area close the popup; the
 * store, pay-way and pay controls hand control back to the activity.
 */
package com.talrevex.huiyun.view.pop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.GoodsInfoActivity;
import com.talrevex.huiyun.common.CommonConstans;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class PopSubmitOrderPay extends BasePopupWindow {
    private View popupView;

    private RelativeLayout rel_cancel;
    public TextView tv_pay;
    private LinearLayout lin_show;

    private RelativeLayout rel_take_store;
    public TextView tv_store;

    public TextView tv_cash_way;
    private RelativeLayout rel_pay_way;

    public TextView tv_my_bean;
    public TextView tv_pay_type;
    public TextView tv_need_bean;

    private Context context;

    public PopSubmitOrderPay(Context context) {
        // The context is cast to Activity, so a non-Activity context fails here with a
        // ClassCastException.
        super((Activity) context);
        this.context = context;
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_submit_order_pay, null);

        rel_cancel = (RelativeLayout) popupView.findViewById(R.id.rel_cancel);
        tv_pay = (TextView) popupView.findViewById(R.id.tv_pay);
        lin_show = (LinearLayout) popupView.findViewById(R.id.lin_show);

        rel_take_store = (RelativeLayout) popupView.findViewById(R.id.rel_take_store);
        tv_store = (TextView) popupView.findViewById(R.id.tv_store);

        tv_cash_way = (TextView) popupView.findViewById(R.id.tv_cash_way);
        rel_pay_way = (RelativeLayout) popupView.findViewById(R.id.rel_pay_way);

        tv_my_bean = (TextView) popupView.findViewById(R.id.tv_my_bean);
        tv_pay_type = (TextView) popupView.findViewById(R.id.tv_pay_type);
        tv_need_bean = (TextView) popupView.findViewById(R.id.tv_need_bean);

        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rel_take_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a pickup store is handled by the activity, which can later push the
                // result back through updateStores.
                GoodsInfoActivity.goodsInfoActivity.goToTakeStores();
            }
        });

        rel_pay_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity picks the cash method and can report it back through updatePayWay.
                GoodsInfoActivity.goodsInfoActivity.goToPayWays();
            }
        });

        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay button does not pay directly; it hands over to the activity's
                // card-selection step.
                GoodsInfoActivity.goodsInfoActivity.goToChooiseCard();
            }
        });

        return popupView;
    }

    /**
     * Total bean cost is price times quantity. For example, price 50 and quantity 3 with a balance
     * of 100 gives a shortfall of 50, shown as "100豆+0.5元". With a balance of 200 there is no
     * shortfall and "150豆" is shown.
     */
    public void setInfo(int price, int num) {
        tv_my_bean.setText(CommonConstans.MYBEANNUM + "豆");
        int value = price * num;
        // beans still missing after using all owned beans; the rest is paid in cash (100 beans per yuan)
        int a = value - CommonConstans.MYBEANNUM;
        // A shortfall of exactly zero counts as fully covered by beans, so it takes the bean-only
        // branch.
        if (a > 0) {
            tv_pay_type.setText("宽豆+现金支付");
            tv_need_bean.setText(CommonConstans.MYBEANNUM + "豆+" + a / 100.0 + "元");
        } else {
            tv_pay_type.setText("宽豆支付");
            tv_need_bean.setText(value + "豆");
        }
    }

    public void updateStores(String store) {
        tv_store.setText(store);
    }

    /**
     * Index 1 and 2 pick the first two texts; any other value, including 0 or a negative number,
     * falls through to the third text.
     */
    public void updatePayWay(int index) {
        if (index == 1) {
            tv_cash_way.setText("宽广储值卡支付");
        } else if (index == 2) {
            tv_cash_way.setText("支付宝支付");
        } else {
            tv_cash_way.setText("微信支付");
        }
    }

    @Override
    public View initAnimaView() {
        // Show and exit animations run on the popup_anima child only, not on the whole inflated
        // view.
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in from an offset of 1250 to 0 over 300 ms.
        return getTranslateAnimation(1250, 0, 300);
    }


    @Override
    public View getClickToDismissView() {
        // Taps landing on lin_click dismiss the popup.
        return popupView.findViewById(R.id.lin_click);
    }

    @Override
    protected Animation initExitAnimation() {
        return SimpleAnimUtil.getDefaultScaleOutAnimation
                (0, 1250, 300);
    }
}
