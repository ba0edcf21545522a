/*
 * Bottom popup that asks the user to confirm returning points for beans and, once they confirm,
 * posts the refund and moves on to the success screen. The constructor uses the text views right
 * after super, so it relies on the base constructor having already built them through
 * onCreatePopupView. It fills those views with the point total and a bean count derived from it.
 * The confirm button sends the points and needBean to one of two endpoints chosen by type. On
 * success the hosting activity is finished; on an error or failure the popup closes and the
 * message is toasted.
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
import com.talrevex.huiyun.activity.beanrefund.BeanRefundSuccessActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BeanRefundComfirmModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ToastUtils;

import java.util.HashMap;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class PopComfirmBeanRefund extends BasePopupWindow {

    private View popupView;
    private Context context;
    private RelativeLayout rel_cancel;
    private TextView tv_type,tv_need_integer,tv_consume_bean,tv_comfirm;
    private int type;
    private double points;
    private int needBean;


    /**
     * context must be an Activity, because it is cast here for the base class and later finished.
     * points must parse as a number, or Double.valueOf throws before anything is shown.
     */
    public PopComfirmBeanRefund(Context context,int type,String points) {
        super((Activity) context);
        this.context = context;
        this.type = type ;
        this.points = Double.valueOf(points);
        tv_type.setText(type == 0 ? "本次共退还超市积分":"本次共退还便利店积分");
        // Shows the caller's string as given rather than the parsed double, so "12.50" stays
        // "12.50" on screen.
        tv_need_integer.setText(points+"积分");
        // Type 0 converts at ten beans per point and truncates: "12.5" gives 125, and "3.25" gives
        // 32.5, then 32. Every other type takes the string one for one through Integer.valueOf, so
        // there it must be a whole number such as "12"; "12.5" throws NumberFormatException.
        if (type == 0){
            needBean = (int) (Double.valueOf(points) * 10);
        }else {
            needBean = Integer.valueOf(points);
        }
        tv_consume_bean.setText(needBean+"豆");
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_comfirm_bean_refund, null);
        rel_cancel = (RelativeLayout) popupView.findViewById(R.id.rel_cancel);
        tv_type = (TextView) popupView.findViewById(R.id.tv_type);
        tv_need_integer = (TextView) popupView.findViewById(R.id.tv_need_integer);
        tv_consume_bean = (TextView) popupView.findViewById(R.id.tv_consume_bean);
        tv_comfirm = (TextView) popupView.findViewById(R.id.tv_comfirm);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comfirm(points,type);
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
        return getTranslateAnimation(1000, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.lin_click);
    }

    @Override
    protected Animation initExitAnimation() {
        return SimpleAnimUtil.getDefaultScaleOutAnimation(0, 1000, 300);
    }

    /**
     * Builds the request from values fixed in the constructor: point is the parsed double, and
     * beans is the truncated or one-for-one count. A missing stored user id is sent as an empty
     * string.
     */
    private void comfirm(double point, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", SPUtils.getString(context, "userid", ""));
        params.put("points", point);
        params.put("beans", needBean);
        String urL;
        // Type 0 posts to the cs path and every other type to the bld path, matching the label and
        // bean rule the constructor picked.
        if (type == 0){
            urL = BaseUtil.getUrL("v2/app/bean/refund/cs");
        }else {
            urL = BaseUtil.getUrL("v2/app/bean/refund/bld");
        }
        HttpLoader.getInstance(context).post(urL, params, new ChildResponseCallback<LzyResponse<BeanRefundComfirmModel>>(context) {
            // On success the host activity is finished first and the success screen is started
            // afterwards; the popup itself is not dismissed here.
            @Override
            public void onSucess(LzyResponse<BeanRefundComfirmModel> response) {
                ((Activity) context).finish();
                context.startActivity(new Intent(context, BeanRefundSuccessActivity.class));
            }

            @Override
            public void onError(LzyResponse<BeanRefundComfirmModel> response) {
                // An error response and a transport failure are handled alike: the popup closes,
                // then the message is toasted, leaving the hosting activity open.
                dismiss();
                ToastUtils.showShortToast(context,response.errmsg);
            }

            @Override
            public void onFilure(String errorMessage) {
                dismiss();
                ToastUtils.showShortToast(context,errorMessage);
            }
        });
    }
}
