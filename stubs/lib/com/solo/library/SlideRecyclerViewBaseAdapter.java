// Stand-in for the slide library's adapter base (com.solo.library.SlideRecyclerViewBaseAdapter):
// keeps one row open at a time and reports taps on rows and on the ids the subclass names.
package com.solo.library;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SlideRecyclerViewBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnClickSlideItemListener listener;
    private SlideTouchView openView;

    public SlideRecyclerViewBaseAdapter() {
    }

    /** Ids of the views in a row whose taps go to OnClickSlideItemListener.onClick. */
    public abstract int[] getBindOnClickViewsIds();

    public void setOnClickSlideItemListener(OnClickSlideItemListener listener) {
        this.listener = listener;
    }

    /** Ties the row view to its position; call on every bind. */
    public void bindSlidePosition(SlideTouchView slideTouchView, int position) {
        slideTouchView.setTag(position);
        slideTouchView.close();
    }

    /** Sets up a row view once, when its holder is made. */
    public void bindSlideState(final SlideTouchView slideTouchView) {
        slideTouchView.setOnSlideListener(new SlideTouchView.OnSlideListener() {
            @Override
            public void onOpened(SlideTouchView view) {
                if (openView != null && openView != view) {
                    openView.close();
                }
                openView = view;
            }
        });
        slideTouchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slideTouchView.isOpen()) {
                    slideTouchView.close();
                } else if (listener != null) {
                    listener.onItemClick(slideTouchView, v, (Integer) slideTouchView.getTag());
                }
            }
        });
        for (int id : getBindOnClickViewsIds()) {
            View child = slideTouchView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(slideTouchView, v, (Integer) slideTouchView.getTag());
                        }
                    }
                });
            }
        }
    }
}
