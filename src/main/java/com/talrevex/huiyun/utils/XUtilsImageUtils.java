package com.talrevex.huiyun.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.talrevex.huiyun.R;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * @Description: 图片加载工具类
 */
public class XUtilsImageUtils {
    /**
     * Shared placeholder resources. They are public and not final, so a reassignment changes every
     * later load.
     */
    public static int DRAWABLE_FAILE = R.mipmap.img_load_faile;//图片加载失败显示的图片
    public static int DRAWABLE_LOADING = R.mipmap.img_loading_logo;//图片正在加载时显示的图片
    public static int DRAWABLE_LOADING_HEADER = R.mipmap.icon_user_placeholder;//头像正在加载时显示的图片

    /**
     * 图片加载  设置加载失败图片，设置正在加载图片，设置圆角大小为0
     *
     * @param imageView
     *            展示图片的imageview
     * @param url
     *            图片的url
     */
    public static void display(ImageView imageView, String url) {

        // Every loader fades the image in from fully transparent to opaque over 500 ms and keeps
        // it in the memory cache.
        Animation animation = new AlphaAnimation(0, 1);// 设置 属性：透明度 透明度最终值的设置：0-->1  完全透明-->完全不透明
        animation.setDuration(500);
        ImageOptions pageImageOptions = new ImageOptions.Builder()
                .setFailureDrawableId(DRAWABLE_FAILE)//图片加载失败显示的图片
                .setLoadingDrawableId(DRAWABLE_LOADING)//图片正在加载时显示的图片
                .setAnimation(animation)
                .setUseMemCache(true)
                .build();
        x.image().bind(imageView, url, pageImageOptions);
    }


    /**
     * 启动页图片加载  不设置加载失败图片和正在加载图片
     *
     * @param imageView
     *            展示图片的imageview
     * @param url
     *            图片的url
     */
    public static void displaySplash(ImageView imageView, String url) {

        // Unlike display, no loading or failure image is set, so no placeholder is shown while
        // loading or when the load fails.
        Animation animation = new AlphaAnimation(0, 1);// 设置 属性：透明度 透明度最终值的设置：0-->1  完全透明-->完全不透明
        animation.setDuration(500);
        ImageOptions pageImageOptions = new ImageOptions.Builder()
                .setAnimation(animation)
                .setUseMemCache(true)
                .build();
        x.image().bind(imageView, url, pageImageOptions);
    }

    /**
     * 图片加载  设置加载失败图片，设置正在加载图片，设置圆角 dp为单位
     *
     * @param imageView
     *            展示图片的imageview
     * @param url
     *            图片的url
     * @param radis
     *            圆角的大小 dp为单位
     */
    public static void display(ImageView imageView, String url, int radis) {

        Animation animation = new AlphaAnimation(0, 1);// 设置 属性：透明度 透明度最终值的设置：0-->1  完全透明-->完全不透明
        animation.setDuration(500);
        // radis is in dp and is converted to pixels here. For example, 4 on a density of 2.0 gives
        // an 8 px corner radius.
        ImageOptions pageImageOptions = new ImageOptions.Builder()
                .setRadius(DensityUtil.dip2px(radis))//圆角大小
                .setAnimation(animation)
                .setIgnoreGif(false)//是否忽略GIF格式的图片
                .setCrop(true)//是否设置居中显示，当imageview设置为wrap_content是这个属性有用
                .setFailureDrawableId(DRAWABLE_FAILE)//图片加载失败显示的图片
                .setLoadingDrawableId(DRAWABLE_LOADING)//图片正在加载时显示的图片
                .setUseMemCache(true)//设置是否使用内存缓存
                .build();
        x.image().bind(imageView, url, pageImageOptions);
    }

    /**
     * 图片加载  设置加载失败图片，设置正在加载图片，设置圆角大小为0
     *
     * @param imageView
     *            展示图片的imageview
     * @param url
     *            图片的url
     * @param circular
     *            是否是圆形图片 true：是（原型图片，false：否 正常的矩形图片
     */
    public static void display(ImageView imageView, String url, boolean circular) {

        Animation animation = new AlphaAnimation(0, 1);// 设置 属性：透明度 透明度最终值的设置：0-->1  完全透明-->完全不透明
        animation.setDuration(500);
        // With circular false the result is a plain rectangle scaled with CENTER_CROP. Crop is off
        // here, unlike in the rounded-corner loader.
        ImageOptions pageImageOptions = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)//设置高宽比例缩放的图片形式 当imageview的高宽都是wrap_content时  用这个方法  可以保持图片的高宽比
                .setCircular(circular)//是否是圆形图片 true：是（原型图片，false：否 正常的矩形图片
                .setCrop(false)//是否设置居中显示，当imageview设置为wrap_content是这个属性有用
                .setLoadingDrawableId(DRAWABLE_LOADING)//图片正在加载时显示的图片
                .setFailureDrawableId(DRAWABLE_FAILE)//图片加载失败显示的图片
                .setAnimation(animation)
                .setUseMemCache(true)//设置是否使用内存缓存
                .build();

        x.image().bind(imageView, url, pageImageOptions);
    }

    /**
     * 头像加载  url为空时显示默认头像，否则设置加载失败图片，设置正在加载图片
     *
     * @param imageView
     *            展示图片的imageview
     * @param url
     *            图片的url
     * @param circular
     *            是否是圆形图片 true：是（原型图片，false：否 正常的矩形图片
     */
    public static void displayHeader(ImageView imageView, String url, boolean circular) {

        // An empty url shows the large default avatar and skips the request; url must not be null.
        // While a non-empty url loads, the small avatar placeholder is shown instead of the
        // general one.
        if(url.equals("")){
            imageView.setImageResource(R.mipmap.icon_user_placeholder_big);
            return;
        }

        Animation animation = new AlphaAnimation(0, 1);// 设置 属性：透明度 透明度最终值的设置：0-->1  完全透明-->完全不透明
        animation.setDuration(500);
        ImageOptions pageImageOptions = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)//设置高宽比例缩放的图片形式 当imageview的高宽都是wrap_content时  用这个方法  可以保持图片的高宽比
                .setCircular(circular)//是否是圆形图片 true：是（原型图片，false：否 正常的矩形图片
                .setCrop(false)//是否设置居中显示，当imageview设置为wrap_content是这个属性有用
                .setLoadingDrawableId(DRAWABLE_LOADING_HEADER)//图片正在加载时显示的图片
                .setFailureDrawableId(DRAWABLE_FAILE)//图片加载失败显示的图片
                .setAnimation(animation)
                .setUseMemCache(true)//设置是否使用内存缓存
                .build();

        x.image().bind(imageView, url, pageImageOptions);


    }

}
