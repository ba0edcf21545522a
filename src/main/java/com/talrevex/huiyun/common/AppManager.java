/*
 * Keeps a process-wide list of live activities, which BaseActivity adds to and removes from. It
 * finishes them by exact class, all except one class, or all at once. The lazily created singleton
 * builds the list a single time.
 */
package com.talrevex.huiyun.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用 Activity 管理：BaseActivity 创建时加入，销毁时移除
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    //结束指定类名的 Activity
    public void finishActivity(Class<?> cls) {
        // Loops over a copy so the list can change while activities are finishing.
        // getClass().equals matches the exact class only, never a subclass.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    //结束除 cls 以外的所有 Activity
    public void finishAllActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    //退出应用
    public void AppExit(Context context) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Empties the list at once instead of waiting for each onDestroy to remove its own entry.
        activityStack.clear();
    }
}
