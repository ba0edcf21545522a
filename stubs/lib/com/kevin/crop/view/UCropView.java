// Stand-in for kevin crop's crop view (com.kevin.crop.view.UCropView): the app uses it only as a
// view type; the stand-in is a plain container.
package com.kevin.crop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
