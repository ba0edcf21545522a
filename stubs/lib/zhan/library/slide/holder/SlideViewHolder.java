// Stand-in for ViewHolder-Slide-Helper's holder (zhan.library.slide.holder.SlideViewHolder): a
// row whose views move as the whole list slides open (edit mode) or closed.
package zhan.library.slide.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SlideViewHolder extends RecyclerView.ViewHolder {

    private int offset;
    private View slideView;
    private boolean open;

    public SlideViewHolder(View itemView) {
        super(itemView);
    }

    /** Called as the slide moves: position is the scroll offset in pixels, percent from 0 to 1. */
    public abstract void doAnimationSet(int position, float percent);

    /** The row has finished opening, at offset position. */
    public abstract void doAnimationSetOpen(int position);

    /** The row has finished closing. */
    public abstract void onBindSlideClose(int position);

    /** How far the row slides, in dp. */
    protected void setOffset(int offsetDp) {
        offset = (int) (offsetDp * itemView.getResources().getDisplayMetrics().density);
    }

    /** The view that slides; the row takes the list's current state at once. */
    protected void onBindSlide(View view) {
        slideView = view;
        slide(open ? 1f : 0f);
        if (open) {
            doAnimationSetOpen(-offset);
        } else {
            onBindSlideClose(0);
        }
    }

    /** Part of the slide helper: percent from 0 (closed) to 1 (open). */
    public void slide(float percent) {
        if (slideView != null) {
            doAnimationSet((int) (-offset * percent), percent);
        }
    }

    /** Part of the slide helper: the slide has ended open or closed. */
    public void setOpen(boolean open) {
        this.open = open;
        if (slideView == null) {
            return;
        }
        if (open) {
            doAnimationSetOpen(-offset);
        } else {
            onBindSlideClose(0);
        }
    }
}
