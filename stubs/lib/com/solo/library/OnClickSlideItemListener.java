// Stand-in for the slide library's click listener (com.solo.library.OnClickSlideItemListener).
package com.solo.library;

import android.view.View;

public interface OnClickSlideItemListener {
    /** A view named by getBindOnClickViewsIds was tapped. */
    void onClick(ISlide iSlide, View v, int position);

    /** The row itself was tapped while closed. */
    void onItemClick(ISlide iSlide, View v, int position);
}
