package com.talrevex.huiyun.permission;

import android.Manifest;

/**
 * 权限组，传给 PermissionReq.permissions(...)
 */
public class Permissions {

    /**
     * 相机（扫一扫）
     */
    public static final String[] CAMERA = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * 通讯录（选择联系人，只读）
     */
    public static final String[] CONTACTS = new String[]{
            Manifest.permission.READ_CONTACTS
    };
}
