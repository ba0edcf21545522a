/*
 * Builds a small pop-up menu tied to an anchor view, on the BasePopupWindow base class.
 * onCreatePopupView supplies the popup_menu layout; the constructor then looks up three rows in it
 * and draws a CrazyShadow behind lin_shadow. showPopupWindow lifts the window by half the anchor's
 * height before it appears with a scale-and-fade entrance.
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

public class MyMorePop extends BasePopupWindow implements View.OnClickListener{

    private Activity context;
    /**
     * The rows are public so code outside the class can reach them. Each cast expects the id to
     * name a LinearLayout in popup_menu.
     */
    public LinearLayout lin_del;
    public LinearLayout lin_lqzx;
    public LinearLayout lin_bzsm;

    public MyMorePop(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        lin_del = (LinearLayout) this.findViewById(R.id.lin_del);
        lin_lqzx = (LinearLayout) this.findViewById(R.id.lin_lqzx);
        lin_bzsm = (LinearLayout) this.findViewById(R.id.lin_bzsm);

        // Radius 3 and corner 5 pass through BaseUtil.dp2px before use. The fill color comes from
        // common_bg, and the shadow is attached to the lin_shadow view of the inflated menu.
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
        // Passing true makes every child animation share the set's DecelerateInterpolator, so both
        // the scale and the fade slow down toward the end.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Both axes scale from 0 to 1 about a pivot at x 1.0 and y 0.0 of the view's own size, its
        // top-right corner, so the menu grows out of that corner.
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
        // This runs before super.showPopupWindow so the offset applies to this showing. A 48 px
        // anchor gives -24 and moves the popup up 24 px; a 47 px anchor gives -23, because integer
        // division truncates.
        setOffsetY(-v.getHeight()/2);
        super.showPopupWindow(v);
    }
    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_menu);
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
