/*
 * Implements the image browser's ImageEngine by loading each url into the given ImageView with
 * Glide. The optional progress view is shown before the request starts. It is hidden in both the
 * failure callback and the success callback, so it disappears however the load ends.
 */
package com.talrevex.huiyun.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * Loads the image browser's pictures with Glide; the progress view, if any, shows until the load ends.
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView) {
        // progressView may be null; every use of it below is guarded.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                // Returning false leaves the failure to Glide's default handling, such as showing
                // an error placeholder if one is set.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                // Returning false lets Glide place the drawable into imageView itself.
                return false;
            }
        }).into(imageView);
    }
}
