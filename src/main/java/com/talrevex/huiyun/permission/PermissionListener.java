/*
 * Callbacks for the outcome of a permission request: all granted, some denied with their names
 * listed, or ones denied before that need asking again.
 */
package com.talrevex.huiyun.permission;

import java.util.List;

public interface PermissionListener {
        /**
         * 同意
         */
        void onGranted();

        /**
         * 拒绝
         * @param deniedPermission
         */
        void onDenied(List<String> deniedPermission);

        /**
         * 之前选择过拒绝，重新申请
         * @param permissionSet
         */
        void onShouldShowRationale(List<String> permissionSet);
    }
