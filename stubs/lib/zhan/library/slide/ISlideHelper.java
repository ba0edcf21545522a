// Stand-in for ViewHolder-Slide-Helper's helper (zhan.library.slide.ISlideHelper): slides every
// holder it knows open or closed together.
package zhan.library.slide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import zhan.library.slide.holder.SlideViewHolder;

public class ISlideHelper {

    private final List<SlideViewHolder> holders = new ArrayList<>();
    private boolean open;

    public void add(SlideViewHolder holder) {
        holder.setOpen(open);
        holders.add(holder);
    }

    public void slideOpen() {
        animate(true);
    }

    public void slideClose() {
        animate(false);
    }

    private void animate(final boolean toOpen) {
        if (open == toOpen) {
            return;
        }
        open = toOpen;
        ValueAnimator animator = toOpen ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (SlideViewHolder holder : holders) {
                    holder.slide((Float) animation.getAnimatedValue());
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (SlideViewHolder holder : holders) {
                    holder.setOpen(toOpen);
                }
            }
        });
        animator.start();
    }
}
