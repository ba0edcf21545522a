/*
 * Shows a two-row pop-up list from the popup_shop_card_list layout, built on the BasePopupWindow
 * base class. The constructor looks up both rows and puts a rounded CrazyShadow behind lin_shadow.
 * Each showPopupWindow call first raises the window by half the anchor's height. The entrance
 * animation is a decelerating scale from the top-right corner combined with a fade.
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

public class MyMorePopStoreCard extends BasePopupWindow implements View.OnClickListener{

    private Activity context;
    public LinearLayout lin_my_card;
    public LinearLayout lin_gmxz;

    public MyMorePopStoreCard(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // Both lookups search the layout inflated during the super call, so lin_my_card and
        // lin_gmxz must be LinearLayouts in popup_shop_card_list.
        lin_my_card = (LinearLayout) this.findViewById(R.id.lin_my_card);
        lin_gmxz = (LinearLayout) this.findViewById(R.id.lin_gmxz);
        // dp2px converts the shadow radius 3 and corner 5 before they are set. The color is
        // common_bg, and the target is lin_shadow.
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
        // Sharing the interpolator (true) applies the deceleration to both the scale and the alpha
        // animation.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // The scale goes from 0 to 1 on x and y, pivoting at 100% of the width and 0% of the
        // height, which is the top-right corner.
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
        // A 40 px anchor yields an offset of -20, moving the popup up 20 px. It is set before the
        // super call, which performs the actual show.
        setOffsetY(-v.getHeight()/2);
        super.showPopupWindow(v);
    }
    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_shop_card_list);
    }
    @Override
    public View initAnimaView() {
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
