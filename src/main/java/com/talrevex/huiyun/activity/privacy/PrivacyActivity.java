/*
 * Opens the privacy policy screen or the permission screen from two rows and opens this app's
 * system details settings from a third. On every resume it shows whether notifications are enabled
 * for the app.
 */
package com.talrevex.huiyun.activity.privacy;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.PrivacyPolicyActivity;
import com.talrevex.huiyun.base.BaseActivity;

/**
 * 隐私设置：隐私政策、系统权限管理、通知开关（系统设置里管理）
 */
public class PrivacyActivity extends BaseActivity {
    /**
     * Shows 已开启 or 未开启 for the app's notification state.
     */
    TextView tv_notification;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_privacy:
                startActivity(new Intent(ct, PrivacyPolicyActivity.class));
                break;
            case R.id.lin_permission:
                startActivity(new Intent(ct, PermissionSettingActivity.class));
                break;
            case R.id.lin_notification:
                // The package: URI built from this app's own package name makes the system open
                // this app's details page rather than a general settings screen.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
                break;
        }
    }

    @Override
    public void initCreat() {
    }

    @Override
    protected void onResume() {
        // areNotificationsEnabled reads the system setting at the time of the call, so the text is
        // only as current as the last resume.
        super.onResume();
        // 从系统设置回来时刷新
        tv_notification.setText(NotificationManagerCompat.from(ct).areNotificationsEnabled() ? "已开启" : "未开启");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected String setBarTitle() {
        return "隐私设置";
    }
}
