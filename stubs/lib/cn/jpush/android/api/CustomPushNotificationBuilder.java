// Stand-in for JPush's CustomPushNotificationBuilder (cn.jpush.android.api): holds the layout and
// view ids of a custom notification. No push service can be had here.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {

    public int layoutIconDrawable;
    public final int layoutId;
    public final int iconViewId;
    public final int titleViewId;
    public final int textViewId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        super(context);
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
