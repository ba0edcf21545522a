// Stand-in for JPush's notification builder base (cn.jpush.android.api). No push service can be
// had here, so a builder only holds what it is given.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    protected final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
