package com.talrevex.huiyun.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：
 * PermissionReq.with(activity).permissions(Permissions.CAMERA).result(result).request();
 * 已全部授予时立即回调 onGranted，否则向系统申请；系统的结果由 BaseActivity 的
 * onRequestPermissionsResult 转给 {@link #onRequestPermissionsResult}，再回调 onGranted/onDenied。
 */
public class PermissionReq {

    /**
     * Request codes this class uses; they start high so that they do not meet the activities'
     * own codes (1, 100-112, 1001-1002, 1315), and stay within the 16 bits FragmentActivity
     * accepts.
     */
    private static int sRequestCode = 0x4000;
    private static final SparseArray<PermissionResult> sResultArray = new SparseArray<>();

    private final Activity mActivity;
    private String[] mPermissions;
    private PermissionResult mResult;

    private PermissionReq(Activity activity) {
        mActivity = activity;
    }

    public static PermissionReq with(Activity activity) {
        return new PermissionReq(activity);
    }

    public PermissionReq permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public PermissionReq result(PermissionResult result) {
        mResult = result;
        return this;
    }

    public void request() {
        List<String> denied = getDeniedPermissions(mActivity, mPermissions);
        if (denied.isEmpty()) {
            mResult.onGranted();
            return;
        }
        int requestCode = sRequestCode++;
        sResultArray.put(requestCode, mResult);
        ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[0]), requestCode);
    }

    /**
     * Delivers the system's answer to the request that used this code: onGranted when every
     * permission was granted, else onDenied. Codes this class did not issue are ignored.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionResult result = sResultArray.get(requestCode);
        if (result == null) {
            return;
        }
        sResultArray.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            result.onGranted();
        } else {
            result.onDenied();
        }
    }

    private static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
