/*
 * Small wrap-content menu anchored to a view, with two entries. The coupon entry opens the login
 * screen when no user id is stored and the coupon list otherwise. The help entry opens the rule
 * page titled 帮助说明. The constructor also wraps lin_shadow in a CrazyShadow with a 3 dp blur and 5
 * dp corners on the common background colour. showPopupWindow shifts the popup up by half the
 * anchor's height.
 */
package com.talrevex.huiyun.view.pop;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.hitomi.cslibrary.CrazyShadow;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.activity.UseRuleActivity;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;

import razerdp.basepopup.BasePopupWindow;

public class MyFragCouponPop extends BasePopupWindow implements View.OnClickListener{

    private Activity ct;
    public LinearLayout lin_lqzx;
    public LinearLayout lin_bzsm;

    public MyFragCouponPop(Activity ct) {
        super(ct,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        this.ct=ct;

        // These lookups run on the inflated popup_frag_coupon view, so both ids must be in that
        // layout or the setOnClickListener calls below throw NullPointerException.
        lin_lqzx=(LinearLayout)findViewById(R.id.lin_lqzx);
        lin_bzsm= (LinearLayout) findViewById(R.id.lin_bzsm);

        new CrazyShadow.Builder()
                .setContext(ct)
                .setDirection(4096)//阴影方向
                .setShadowRadius(BaseUtil.dp2px(ct,3))//阴影大小（阴影模糊大小）
                .setCorner(BaseUtil.dp2px(ct,5))//圆角
                .setBackground(ContextCompat.getColor(ct, R.color.common_bg))
                .setImpl("drawer")
                .action(findViewById(R.id.lin_shadow));


        lin_lqzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // getUserIds returns "" when no userid is stored, and that is treated as logged
                // out.
                if(getUserIds().equals("")){
                    ct.startActivity(new Intent(ct, LoginRegisterActivity.class));
                }else{
                    ct.startActivity(new Intent(ct, MyCouponActivity.class));
                }
            }
        });

        lin_bzsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ct.startActivity(new Intent(ct, UseRuleActivity.class).putExtra("barTitle","帮助说明"));

            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // A pivot of (1, 0) relative to the popup itself is its top-right corner, so the popup
        // grows out of that corner while fading in. AnimationSet(true) makes both children share
        // the decelerate interpolator.
        Animation scaleAnimation =getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(scaleAnimation);// 缩放动画
        Animation alphaAnimation = getDefaultAlphaAnimation();
        set.addAnimation(alphaAnimation);// 透明动画

        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }

    @Override
    public void showPopupWindow(View v) {
        // For an anchor 120 px tall the offset is -60. Integer division drops the half pixel, so
        // an anchor 121 px tall also gives -60.
        setOffsetY(-v.getHeight()/2);//根据view高度自定义偏移y值，达到Y轴的居中
        super.showPopupWindow(v);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_frag_coupon);
    }

    @Override
    public View initAnimaView() {
        return getPopupWindowView().findViewById(R.id.popup_contianer);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    public String getUserIds() {
        return SPUtils.getString(ct, "userid", "");
    }



    @Override
    public Animator initShowAnimator() {
        return null;
    }
}
