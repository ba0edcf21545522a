/*
 * Two-outcome callback that reports only granted or denied, without any permission names.
 */
package com.talrevex.huiyun.permission;

public interface PermissionResult {

    void onGranted();

    void onDenied();

}
