// Stand-in for MNImageBrowser's settings (com.maning.imagebrowserlibrary.model.ImageBrowserConfig).
package com.maning.imagebrowserlibrary.model;

import com.maning.imagebrowserlibrary.ImageEngine;

import java.util.ArrayList;

public class ImageBrowserConfig {

    /**
     * Only the default is defined here; the library's TransformType also offers other page
     * animations.
     */
    public enum TransformType {
        Transform_Default
    }

    public enum IndicatorType {
        Indicator_Number
    }

    public enum ScreenOrientationType {
        ScreenOrientation_Portrait
    }

    public TransformType transformType = TransformType.Transform_Default;
    public IndicatorType indicatorType = IndicatorType.Indicator_Number;
    public ScreenOrientationType screenOrientationType = ScreenOrientationType.ScreenOrientation_Portrait;
    public boolean indicatorHide;
    public boolean fullScreenMode;
    public int customProgressViewLayoutID;
    public int currentPosition;
    public int activityOpenAnime;
    public int activityExitAnime;
    public ImageEngine imageEngine;
    public ArrayList<String> imageList = new ArrayList<>();
}
