package com.talrevex.huiyun.permission;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * Asks for runtime permissions for an Activity or a Fragment. The answer comes back to the
 * caller's @PermissionSuccess or @PermissionFail method for requestCode, through its
 * onRequestPermissionsResult handing the result to PermissionGen.
 */
public class PermissionHelper {

    public static void requestPermission(Object object, int requestCode, String... permissions) {
        PermissionGen.needPermission(object, requestCode, permissions);
    }
}
