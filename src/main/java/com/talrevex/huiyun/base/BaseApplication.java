/*
 * Keeps a static reference to the running application, set in onCreate, and starts the xUtils
 * library there. The push and analytics SDKs start only when initAllSDK() is called.
 */
package com.talrevex.huiyun.base;

import android.app.Application;

import org.xutils.x;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
    }

    //隐私政策同意后才初始化第三方 SDK
    public void initAllSDK() {
        JPushInterface.init(this);
        JAnalyticsInterface.init(this);
    }
}
