// Stand-in for JPush's JPushInterface (cn.jpush.android.api). No push service can be had here:
// it records the notification builders it is given.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {

    public static final Map<Integer, BasicPushNotificationBuilder> BUILDERS = new HashMap<>();

    public static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setPushNotificationBuilder(Integer notificationBuilderId, BasicPushNotificationBuilder builder) {
        BUILDERS.put(notificationBuilderId, builder);
    }
}
