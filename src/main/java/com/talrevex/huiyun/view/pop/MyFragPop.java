/*
 * Wrap-content menu anchored to a view and inflated from popup_my_menu, with three rows that each
 * dismiss the popup and then route by login state read through SPUtils. With no stored userid,
 * every row opens the login screen. When logged in, lin_dzhy opens the member code screen if the
 * isbind flag is true and otherwise shows GoBindDialog. lin_kqb opens the card bag and lin_xfjl
 * opens the payment records. The popup scales and fades in from its top-left corner and is shifted
 * up by half the anchor's height.
 */
package com.talrevex.huiyun.view.pop;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.CardBagActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MemberCodeActivity;
import com.talrevex.huiyun.activity.PayRecordActivity;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.view.dialog.GoBindDialog;

import razerdp.basepopup.BasePopupWindow;

public class MyFragPop extends BasePopupWindow implements View.OnClickListener{

    private Activity ct;
    public LinearLayout lin_dzhy;
    public LinearLayout lin_kqb;
    public LinearLayout lin_xfjl;

    public MyFragPop(Activity ct) {
        super(ct,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        this.ct=ct;

        // These lookups run on the inflated popup_my_menu view, so all three ids must exist there
        // or the listener calls below throw NullPointerException.
        lin_dzhy=(LinearLayout)findViewById(R.id.lin_dzhy);
        lin_kqb=(LinearLayout)findViewById(R.id.lin_kqb);
        lin_xfjl=(LinearLayout)findViewById(R.id.lin_xfjl);

        lin_dzhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(getUserIds().equals("")){
                    ct.startActivity(new Intent(ct, LoginRegisterActivity.class));
                }else{
                    // isbind defaults to false, so a user whose flag was never stored is sent to
                    // the bind dialog.
                    if(SPUtils.getBoolean(ct,"isbind",false)){
                        ct.startActivity(new Intent(ct, MemberCodeActivity.class));

                    }else{
                        new GoBindDialog(ct).show();
                    }
                }
            }
        });

        lin_kqb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(getUserIds().equals("")){
                    ct.startActivity(new Intent(ct, LoginRegisterActivity.class));
                }else{
                    ct.startActivity(new Intent(ct, CardBagActivity.class));
                }
            }
        });

        lin_xfjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(getUserIds().equals("")){
                    ct.startActivity(new Intent(ct, LoginRegisterActivity.class));
                }else{
                    ct.startActivity(new Intent(ct, PayRecordActivity.class));
                }
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // A pivot of (0, 0) relative to itself is the popup's top-left corner. The
        // shared-interpolator set applies deceleration to both the scale and the fade.
        Animation scaleAnimation =getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(scaleAnimation);// 缩放动画
        Animation alphaAnimation = getDefaultAlphaAnimation();
        set.addAnimation(alphaAnimation);// 透明动画

        set.setInterpolator(new DecelerateInterpolator());
        return set;

    }

    @Override
    public void showPopupWindow(View v) {
        // With integer division, an anchor 90 px tall gives an offset of -45, and one 91 px tall
        // also gives -45.
        setOffsetY(-v.getHeight()/2);
        super.showPopupWindow(v);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_my_menu);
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

    /**
     * Uses the same key and "" default as the coupon menu, so an absent id reads as logged out.
     */
    public String getUserIds() {
        return SPUtils.getString(ct, "userid", "");
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }
}
