// Stand-in for BasePopup 1.x (razerdp.basepopup.BasePopupWindow): a PopupWindow whose subclass
// supplies the view, the view to animate, the tap-to-dismiss view and the animations.
package razerdp.basepopup;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Activity context;
    private final View popupView;
    private final View animaView;
    private final PopupWindow popupWindow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int offsetY;
    private boolean exiting;

    public BasePopupWindow(Activity context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Builds the popup at once: onCreatePopupView, initAnimaView and getClickToDismissView run here. */
    public BasePopupWindow(Activity context, int width, int height) {
        this.context = context;
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        popupWindow = new PopupWindow(popupView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    public Animator initShowAnimator() {
        return null;
    }

    /** Shows the popup in the middle of the activity's window. */
    public void showPopupWindow() {
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, offsetY);
        startShowAnimation();
    }

    /** Shows the popup under the anchor, moved by the offset set with setOffsetY. */
    public void showPopupWindow(View anchor) {
        popupWindow.showAsDropDown(anchor, 0, offsetY);
        startShowAnimation();
    }

    private void startShowAnimation() {
        exiting = false;
        Animation animation = initShowAnimation();
        if (animation != null && animaView != null) {
            animaView.startAnimation(animation);
        }
        Animator animator = initShowAnimator();
        if (animator != null) {
            animator.start();
        }
    }

    /** Runs the exit animation, if any, then closes the popup. */
    public void dismiss() {
        if (!popupWindow.isShowing() || exiting) {
            return;
        }
        Animation exit = initExitAnimation();
        if (exit == null || animaView == null) {
            popupWindow.dismiss();
            return;
        }
        exiting = true;
        animaView.startAnimation(exit);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exiting = false;
                popupWindow.dismiss();
            }
        }, exit.getDuration());
    }

    public View findViewById(int id) {
        return popupView.findViewById(id);
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View getPopupWindowView() {
        return popupView;
    }

    public Activity getContext() {
        return context;
    }

    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                          int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    protected Animation getDefaultAlphaAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }

    /** Slides vertically from fromY to toY pixels. */
    protected Animation getTranslateAnimation(int fromY, int toY, int durationMillis) {
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(durationMillis);
        return animation;
    }
}
