// Stand-in for MNImageBrowser's image loader hook (com.maning.imagebrowserlibrary.ImageEngine).
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads url into imageView; progressView, when not null, is shown while it loads. */
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
