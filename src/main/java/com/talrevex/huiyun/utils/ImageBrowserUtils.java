/*
 * Opens a full-screen image browser over a list of URLs. It takes its settings from public static
 * fields: the transform effect, a numeric indicator, portrait orientation, a Glide-backed image
 * engine, and the enter and exit animations.
 */
package com.talrevex.huiyun.utils;

import android.content.Context;
import android.widget.ImageView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.engine.GlideImageEngine;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class ImageBrowserUtils {
    /*点击图片的Transform效果*/
    public static ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    /*指示器的样式*/
    public static ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    /*屏幕方向设置*/
    public static ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    /*图片加载引擎*/
    public static ImageEngine imageEngine = new GlideImageEngine();
    /*打开的时候的动画*/
    public static int openAnim = R.anim.mn_browser_enter_anim;
    /*关闭的时候的动画*/
    public static int exitAnim = R.anim.mn_browser_exit_anim;

    /**
     * Because the fields are static and not final, changing one affects every later open call
     * across the app.
     */
    public static void open(Context context, ArrayList<String> imageArrayList, ImageView childViews){
        // The browser always starts at position 0, so the first URL in the list is shown whatever
        // view was tapped. There is no custom shade (null) and no custom progress layout (0), and
        // the indicator stays visible. Passing an empty list gives the browser nothing to show at
        // that position.
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCustomProgressViewLayoutID(0)
                .setCurrentPosition(0)
                .setImageEngine(imageEngine)
                .setImageList(imageArrayList)
                .setScreenOrientationType(screenOrientationType)
                .setFullScreenMode(true)
                .setActivityOpenAnime(openAnim)
                .setActivityExitAnime(exitAnim)
                .show(childViews);
    }


}
