/*
 * Bottom popup that confirms payment for a vending order, either in beans or by stored-value card,
 * and sends the payment request when pay is tapped. The base constructor builds the views in
 * onCreatePopupView, and this constructor then picks the label and amount from type and the order
 * model. The pay button calls beanPay for type 0 and cardPay otherwise. Both post the order's
 * asset, notify URL, order number and sign fields and show a waiting indicator while the call
 * runs. On success they open the result screen and finish the hosting activity; on an error or
 * failure they hide the indicator, close the popup and toast the message.
 */
package com.talrevex.huiyun.view.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ComfirmOrderActivity;
import com.talrevex.huiyun.activity.ComfirmPayResultActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.VendingOrderModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ToastUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class PopComfirmPay extends BasePopupWindow {

    private View popupView;
    private Context context;
    private RelativeLayout rel_cancel;
    private TextView tv_type,tv_need_bean,tv_goods_name,tv_pay;
    private int type;
    private VendingOrderModel vendingOrderModel;
    /**
     * context must be an Activity, since it is cast here and in both payment paths.
     * vendingOrderModel is kept and read again when pay is tapped, so values it holds at that
     * moment are the ones sent.
     */
    public PopComfirmPay(Context context, int type, VendingOrderModel vendingOrderModel) {
        super((Activity) context);
        this.context = context;
        this.type = type ;
        this.vendingOrderModel = vendingOrderModel;
        // Type 0 shows the bean amount with the bean suffix. Any other type shows the price with
        // the currency suffix, which is the same value cardPay later sends as price.
        if (type == 0){
            tv_type.setText("宽豆支付");
            tv_need_bean.setText(vendingOrderModel.getBean()+"豆");
        }else {
            tv_type.setText("储值卡支付");
            tv_need_bean.setText(vendingOrderModel.getPrice()+"元");
        }
        tv_goods_name.setText(vendingOrderModel.getGoods_name());
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_comfirm_pay, null);
        rel_cancel = (RelativeLayout) popupView.findViewById(R.id.rel_cancel);
        tv_type = (TextView) popupView.findViewById(R.id.tv_type);
        tv_need_bean = (TextView) popupView.findViewById(R.id.tv_need_bean);
        tv_goods_name = (TextView) popupView.findViewById(R.id.tv_goods_name);
        tv_pay = (TextView) popupView.findViewById(R.id.tv_pay);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch uses the type field, which only the constructor sets, so the path
                // always matches the label shown.
                if (type == 0){
                    beanPay();
                }else {
                    cardPay();
                }
            }
        });
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.lin_click);
    }

    @Override
    protected Animation initExitAnimation() {
        return SimpleAnimUtil.getDefaultScaleOutAnimation(0, 750, 300);
    }


    /**
     * Reads the card chosen on ComfirmOrderActivity through its static comfirmOrderActivity
     * reference, so that activity instance must be set while this popup is open.
     */
    private void cardPay() {
        // This check runs before the waiting indicator appears, so the early return leaves nothing
        // to hide. The popup stays open, letting the user pick a card and tap pay again.
        if (ComfirmOrderActivity.comfirmOrderActivity.selecCardModel == null){
            ToastUtils.showShortToast(context,"请选择储蓄卡");
            return;
        }
        WaitingUtil.getInstance().show((Activity) context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", SPUtils.getString(context, "userid", ""));
        params.put("asset_id",vendingOrderModel.getAsset_id());
        params.put("notify_url",vendingOrderModel.getNotify_url());
        params.put("order_no",vendingOrderModel.getOrder_no());
        params.put("price",vendingOrderModel.getPrice());
        params.put("sign",vendingOrderModel.getSign());
        // The card number is read when the request is built, so whichever card is selected at tap
        // time is the one charged.
        params.put("card_no", ComfirmOrderActivity.comfirmOrderActivity.selecCardModel.getCard_no());
        HttpLoader.getInstance(context).post(BaseUtil.getUrL("v2/app/vending/cardpay"), params, new ChildResponseCallback<LzyResponse>(context) {
            @Override
            public void onSucess(LzyResponse response) {
                // The indicator is hidden on every outcome before the screen changes or a toast
                // appears. Here the result screen is started before the host is finished.
                WaitingUtil.getInstance().diss();
                context.startActivity(new Intent(context,ComfirmPayResultActivity.class));
                ((Activity)context).finish();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                // Unlike success, errors dismiss only the popup and keep the hosting activity.
                dismiss();
                ToastUtils.showShortToast(context,response.errmsg);
            }

            @Override
            public void onFilure(String errorMessage) {
                WaitingUtil.getInstance().diss();
                dismiss();
                ToastUtils.showShortToast(context,errorMessage);
            }
        });
    }

    /**
     * Sends the same order fields as cardPay but with the bean amount in place of price and card
     * number, and posts to the bean endpoint. It needs no prior selection, so the waiting
     * indicator is shown at once.
     */
    private void beanPay() {
        WaitingUtil.getInstance().show((Activity) context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", SPUtils.getString(context, "userid", ""));
        params.put("asset_id",vendingOrderModel.getAsset_id());
        params.put("notify_url",vendingOrderModel.getNotify_url());
        params.put("order_no",vendingOrderModel.getOrder_no());
        params.put("bean",vendingOrderModel.getBean());
        params.put("sign",vendingOrderModel.getSign());
        HttpLoader.getInstance(context).post(BaseUtil.getUrL("v2/app/vending/beanpay2"), params, new ChildResponseCallback<LzyResponse>(context) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                context.startActivity(new Intent(context,ComfirmPayResultActivity.class));
                ((Activity)context).finish();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                dismiss();
                ToastUtils.showShortToast(context,response.errmsg);
            }

            @Override
            public void onFilure(String errorMessage) {
                WaitingUtil.getInstance().diss();
                dismiss();
                ToastUtils.showShortToast(context,errorMessage);
            }
        });
    }
}
