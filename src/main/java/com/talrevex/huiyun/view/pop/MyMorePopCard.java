/*
 * Drives a six-row pop-up menu built from the popup_menu_shop_card layout on the BasePopupWindow
 * base class. The constructor finds each row in the inflated layout, then wraps lin_shadow in a
 * rounded CrazyShadow. showPopupWindow shifts the window up by half the anchor's height and hands
 * off to the base class. The base class then plays initShowAnimation on the popup_contianer view.
 */
package com.talrevex.huiyun.view.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.hitomi.cslibrary.CrazyShadow;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.utils.BaseUtil;

import razerdp.basepopup.BasePopupWindow;

public class MyMorePopCard extends BasePopupWindow implements View.OnClickListener{

    private Activity context;
    public LinearLayout lin_card_buy;
    public LinearLayout lin_card_send;
    public LinearLayout lin_card_bind;
    public LinearLayout lin_bzsm;
    public LinearLayout lin_invoice_service;
    public LinearLayout lin_card_buy_record;

    public MyMorePopCard(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // All six rows are found in the view that the super call built, so each id must exist in
        // popup_menu_shop_card as a LinearLayout for its cast to succeed.
        lin_card_buy = (LinearLayout) this.findViewById(R.id.lin_card_buy);
        lin_card_send = (LinearLayout) this.findViewById(R.id.lin_card_send);
        lin_card_bind = (LinearLayout) this.findViewById(R.id.lin_card_bind);
        lin_bzsm = (LinearLayout) this.findViewById(R.id.lin_bzsm);
        lin_invoice_service = (LinearLayout) findViewById(R.id.lin_invoice_service);
        lin_card_buy_record = (LinearLayout) findViewById(R.id.lin_card_buy_record);
        // The shadow radius of 3 and corner of 5 go through BaseUtil.dp2px. The background color
        // is read from common_bg, and the effect is applied to the lin_shadow view.
        new CrazyShadow.Builder()
                .setContext(context)
                .setDirection(4096)
                .setShadowRadius(BaseUtil.dp2px(context, 3f))
                .setCorner(BaseUtil.dp2px(context, 5))
                .setBackground(ContextCompat.getColor(context, R.color.common_bg))
                .setImpl("drawer") //添加Drawable的实现
                .action(this.findViewById(R.id.lin_shadow)); //效果叠加

    }
    @Override
    protected Animation initShowAnimation() {
        // With true, the DecelerateInterpolator set on the group drives both children instead of
        // each keeping its own.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // The scale runs from 0 to full size on both axes, pivoting at the view's top-right corner
        // (x 1.0, y 0.0 relative to itself).
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }
    @Override
    public View getClickToDismissView() {
        return null;
    }
    @Override
    public void showPopupWindow(View v) {
        // For an anchor 60 px tall the offset is -30, so the popup sits 30 px higher than the base
        // placement. An anchor not yet laid out, with height 0, gives no shift.
        setOffsetY(-v.getHeight()/2);
        super.showPopupWindow(v);
    }
    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_menu_shop_card);
    }
    @Override
    public View initAnimaView() {
        // This reads from getPopupWindowView, so it depends on the layout already being inflated
        // by onCreatePopupView.
        return getPopupWindowView().findViewById(R.id.popup_contianer);
    }
    @Override
    public Animator initShowAnimator() {
        return null;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
