// Stand-in for JAnalytics' JAnalyticsInterface (cn.jiguang.analytics.android.api). No analytics
// service can be had here: page and event reports are recorded in memory, in order.
package cn.jiguang.analytics.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JAnalyticsInterface {

    public static final List<String> RECORDED = new ArrayList<>();

    public static synchronized void init(Context context) {
        RECORDED.add("init");
    }

    public static synchronized void onPageStart(Context context, String pageName) {
        RECORDED.add("start:" + pageName);
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        RECORDED.add("end:" + pageName);
    }

    public static synchronized void onEvent(Context context, CountEvent event) {
        RECORDED.add("event:" + event.getEventId());
    }
}
