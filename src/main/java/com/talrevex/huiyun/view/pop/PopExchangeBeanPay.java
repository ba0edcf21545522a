/*
 * Popup that confirms an exchange of store-card points for beans, then posts it and refreshes the
 * exchange screen with the new totals. It reads the point kind from
 * ExchangeBeanActivity.exchangeBeanActivity.chooiseType twice: when the constructor labels the
 * needed points and again when exchange builds the request. That static reference must therefore
 * be set for as long as the popup is alive. The base constructor fills the view fields through
 * onCreatePopupView before this constructor writes to them. A successful exchange stores the
 * returned totals in CommonConstans, closes the popup and asks the activity to refresh.
 */
package com.talrevex.huiyun.view.pop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.TotalBeanNumModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ToastUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class PopExchangeBeanPay extends BasePopupWindow {

    private View popupView;
    private Context context;
    private RelativeLayout rel_cancel,rel_chooise1,rel_chooise2;
    private TextView tv_need_point,tv_need_bean,tv_remain_point,tv_pay,tv_po_title,tv_num_tips,tv_chooise_type,tv_need_integral_type,tv_remain_store_point;
    private LinearLayout lin_show,lin_chooise;
    private RelativeLayout rel_chooise;
    private ImageView img_check1,img_check2;
    private float needPoint,needStorePoint,card_point,card_store_point;
    private int needBean;
    private String cardNo;
    /**
     * needPoint and needStorePoint are the costs in the two point kinds, and only the one chosen
     * by chooiseType is shown and sent. Both remaining balances, card_point and card_store_point,
     * are shown whatever the choice.
     */
    public PopExchangeBeanPay(Context context,String cardNo,float needPoint, float needStorePoint,int needBean,float card_point,float card_store_point) {
        super((Activity) context);
        this.context = context;
        this.needBean = needBean;
        this.needPoint = needPoint;
        this.card_point = card_point;
        this.card_store_point = card_store_point;
        this.needStorePoint = needStorePoint;
        this.cardNo = cardNo;
        tv_need_bean.setText(needBean+"豆");
        tv_remain_point.setText("剩余"+card_point+"积分");
        tv_remain_store_point.setText("剩余"+card_store_point+"积分");
        // chooiseType 0 pairs with needPoint and the first label. Any other value falls through to
        // needStorePoint and the second label.
        if (ExchangeBeanActivity.exchangeBeanActivity.chooiseType == 0){
            tv_need_integral_type.setText("所需超市积分");
            tv_need_point.setText(needPoint+"积分");
        }else {
            tv_need_integral_type.setText("所需便利店积分");
            tv_need_point.setText(needStorePoint+"积分");
        }
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_exchange_bean_pay, null);
        rel_cancel = (RelativeLayout) popupView.findViewById(R.id.rel_cancel);
        rel_chooise = (RelativeLayout) popupView.findViewById(R.id.rel_chooise);
        tv_pay = (TextView) popupView.findViewById(R.id.tv_pay);
        lin_show = (LinearLayout) popupView.findViewById(R.id.lin_show);
        lin_chooise = (LinearLayout) popupView.findViewById(R.id.lin_chooise);
        tv_po_title = (TextView) popupView.findViewById(R.id.tv_po_title);
        rel_chooise2 = (RelativeLayout) popupView.findViewById(R.id.rel_chooise2);
        rel_chooise1 = (RelativeLayout) popupView.findViewById(R.id.rel_chooise1);
        tv_need_point = (TextView) popupView.findViewById(R.id.tv_need_point);
        tv_need_bean = (TextView) popupView.findViewById(R.id.tv_need_bean);
        tv_remain_point = (TextView) popupView.findViewById(R.id.tv_remain_point);
        tv_remain_store_point = (TextView) popupView.findViewById(R.id.tv_remain_store_point);
        img_check1 = (ImageView) popupView.findViewById(R.id.img_check1);
        img_check2 = (ImageView) popupView.findViewById(R.id.img_check2);
        tv_num_tips = (TextView) popupView.findViewById(R.id.tv_num_tips);
        tv_chooise_type = (TextView) popupView.findViewById(R.id.tv_chooise_type);
        tv_need_integral_type = (TextView) popupView.findViewById(R.id.tv_need_integral_type);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange();
            }
        });
        return popupView;
    }

    private void changeTitle() {
        tv_pay.setVisibility(View.VISIBLE);
        lin_show.setVisibility(View.VISIBLE);
        lin_chooise.setVisibility(View.GONE);
        tv_po_title.setText("支付确认");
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
     * chooiseType is read afresh here rather than kept from the constructor, so the request
     * follows the activity's choice at tap time.
     */
    private void exchange() {
        WaitingUtil.getInstance().show((Activity) context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", SPUtils.getString(context, "userid", ""));
        params.put("bean_count",needBean);
        // The server's pay_type is 1 for chooiseType 0 and 2 for every other value, so chooiseType
        // 1 and chooiseType 5 both send 2. pay_value is chosen by the same test, keeping the two
        // fields consistent.
        params.put("pay_type",ExchangeBeanActivity.exchangeBeanActivity.chooiseType == 0 ?1:2);
        if (ExchangeBeanActivity.exchangeBeanActivity.chooiseType == 0){
            params.put("pay_value",needPoint);
        }else {
            params.put("pay_value",needStorePoint);
        }
        // cardNo is sent exactly as the constructor received it.
        params.put("card",cardNo);
        HttpLoader.getInstance(context).post(BaseUtil.getUrL("v2/app/bean/exchange"), params, new ChildResponseCallback<LzyResponse<TotalBeanNumModel>>(context) {
            @Override
            public void onSucess(LzyResponse<TotalBeanNumModel> response) {
                // The new bean and point totals come from the response rather than from
                // subtracting locally. They are written to the shared CommonConstans fields before
                // changeBeanData and eventNotify run on the activity.
                CommonConstans.MYBEANNUM = response.data.getTotal_bean();
                CommonConstans.CARD_POINT =  response.data.getSupermarket_point();
                CommonConstans.CARD_STORE_POINT = response.data.getStore_point();
                WaitingUtil.getInstance().diss();
                // The waiting indicator and the popup are both closed before the activity is asked
                // to refresh, and the success toast comes last.
                dismiss();
                ExchangeBeanActivity.exchangeBeanActivity.changeBeanData();
                ExchangeBeanActivity.exchangeBeanActivity.eventNotify();
                ToastUtils.showShortToast(context,"宽豆兑换成功");
            }

            // On error or failure the waiting indicator is closed and a toast is shown; the popup is left open.
            @Override
            public void onError(LzyResponse<TotalBeanNumModel> response) {
                WaitingUtil.getInstance().diss();
                ToastUtils.showShortToast(context,response.errmsg);
            }

            @Override
            public void onFilure(String errorMessage) {
                WaitingUtil.getInstance().diss();
                ToastUtils.showShortToast(context,errorMessage);
            }
        });
    }
}
