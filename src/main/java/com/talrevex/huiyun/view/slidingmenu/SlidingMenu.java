package com.talrevex.huiyun.view.slidingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：菜单放在内容后面，内容滑开 behindWidth 时露出菜单。
 * <pre>
 * SlidingMenu menu = new SlidingMenu(activity);
 * menu.setMode(0);
 * menu.setTouchModeAbove(0);
 * menu.setMenu(R.layout.menu);
 * menu.setBehindWidth(width);
 * menu.attachToActivity(activity, 1);
 * </pre>
 * The menu lies on the left; the content slides right to show it. The menu opens and closes with
 * toggle(), or by dragging the content from its left edge when sliding is enabled.
 */
public class SlidingMenu extends FrameLayout {

    private static final int ANIMATION_DURATION = 250;
    private static final int MARGIN_THRESHOLD_DP = 48;

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;

    private int mBehindWidth;
    private boolean mSlidingEnabled = true;
    private boolean mMenuShowing;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMarginThreshold;

    // drag state
    private VelocityTracker mVelocityTracker;
    private boolean mCanDrag;
    private boolean mIsDragging;
    private float mDownX;
    private float mDownY;
    private float mDownOffset;

    public SlidingMenu(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMarginThreshold = (int) (MARGIN_THRESHOLD_DP * getResources().getDisplayMetrics().density + 0.5f);

        mBehind = new FrameLayout(context);
        mBehind.setVisibility(View.INVISIBLE);
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        mAbove = new FrameLayout(context);
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 0: the menu lies on the left and the content slides right, the one mode.
     */
    public void setMode(int mode) {
    }

    /**
     * 0 (margin), the one touch mode: a drag from the closed content's left edge opens the menu.
     */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setMenu(int res) {
        mBehind.removeAllViews();
        mBehind.addView(LayoutInflater.from(getContext()).inflate(res, mBehind, false),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContent(int res) {
        setContent(LayoutInflater.from(getContext()).inflate(res, mAbove, false));
    }

    private void setContent(View view) {
        mAbove.removeAllViews();
        mAbove.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Width of the menu, which is also how far the content slides to show it.
     */
    public void setBehindWidth(int width) {
        mBehindWidth = width;
        LayoutParams lp = (LayoutParams) mBehind.getLayoutParams();
        lp.width = width > 0 ? width : LayoutParams.MATCH_PARENT;
        mBehind.setLayoutParams(lp);
        if (mMenuShowing) {
            mAbove.setTranslationX(width);
        }
    }

    /**
     * Puts this menu into the activity with style 1 (content sliding), the one style: the activity's
     * content view moves into this view as the sliding content (replacing any content set before),
     * and this view takes its place.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = parent.getChildAt(0);
        parent.removeView(content);
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContent(content);
        // The content slides over the menu, so it must not let the menu show through.
        if (content.getBackground() == null) {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            mAbove.setBackgroundResource(a.getResourceId(0, 0));
            a.recycle();
        }
    }

    /**
     * Whether a drag may open or close the menu; toggle() works either way.
     */
    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    /**
     * 打开或关闭菜单
     */
    public void toggle() {
        if (mMenuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    /**
     * Slides the content aside to show the menu.
     */
    private void showMenu() {
        mMenuShowing = true;
        mBehind.setVisibility(View.VISIBLE);
        smoothSlideTo(mBehindWidth);
    }

    /**
     * Slides the content back over the menu.
     */
    private void showContent() {
        mMenuShowing = false;
        smoothSlideTo(0);
    }

    private void smoothSlideTo(final float offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mAbove.getTranslationX(), offset);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAbove.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                mAbove.setTranslationX(offset);
                if (offset == 0) {
                    mBehind.setVisibility(View.INVISIBLE);
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Whether a touch at x may start a drag: on the visible part of the content when the menu is
     * open, else on the content's left edge.
     */
    private boolean canStartDrag(float x) {
        if (mMenuShowing) {
            return isOnContent(x);
        }
        return x <= mMarginThreshold;
    }

    private boolean isOnContent(float x) {
        float left = mAbove.getLeft() + mAbove.getTranslationX();
        return x >= left && x < left + mAbove.getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSlidingEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // With the menu open, a touch on the content belongs to the menu: a tap closes it.
                return mMenuShowing && mCanDrag;
            case MotionEvent.ACTION_MOVE:
                if (mCanDrag && checkDragStart(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return mIsDragging;
    }

    private void startTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownOffset = mAbove.getTranslationX();
        mIsDragging = false;
        mCanDrag = canStartDrag(mDownX);
    }

    private boolean checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mIsDragging = true;
            mBehind.setVisibility(View.VISIBLE);
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSlidingEnabled) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // reached when no child took the touch
                startTouch(ev);
                return mCanDrag;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && mCanDrag) {
                    checkDragStart(ev);
                }
                if (mIsDragging) {
                    float offset = mDownOffset + ev.getX() - mDownX;
                    offset = Math.max(0, Math.min(mBehindWidth, offset));
                    mAbove.setTranslationX(offset);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    float opened = mAbove.getTranslationX();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        if (velocity > 0) {
                            showMenu();
                        } else {
                            showContent();
                        }
                    } else if (opened > mBehindWidth / 2f) {
                        showMenu();
                    } else {
                        showContent();
                    }
                } else if (mMenuShowing && isOnContent(ev.getX())) {
                    showContent();
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    if (mMenuShowing) {
                        showMenu();
                    } else {
                        showContent();
                    }
                }
                endDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private void endDrag() {
        mIsDragging = false;
        mCanDrag = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
