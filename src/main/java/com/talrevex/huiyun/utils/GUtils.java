/*
 * Loads image URLs into ImageViews with Glide, either with loading and failure placeholders or
 * with a rounded-corner transform.
 */
package com.talrevex.huiyun.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talrevex.huiyun.R;

public class GUtils {


    /**
     * These are public and not final, and they are read on each call, so reassigning them changes
     * every later request.
     */
    public static int DRAWABLE_LOADING = R.mipmap.img_loading_logo;
    public static int DRAWABLE_FAILE = R.mipmap.img_load_faile;

    public static void display(Context context, ImageView imageView, String url){
        RequestOptions options = new RequestOptions().placeholder(DRAWABLE_LOADING).error(DRAWABLE_FAILE);
        // DiskCacheStrategy.NONE means each load fetches again rather than reading from Glide's
        // disk cache.
        Glide.with(context).load(url).apply(options).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url,int radius){
        // This variant sets no placeholder or error image and keeps Glide's default caching.
        Glide.with(context).load(url).transform(new GlideRoundTransform(context, radius)).into(imageView);
    }

}
