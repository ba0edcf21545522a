/*
 * Covers the settings screen and the privacy screens it leads to, both logged in and logged out.
 * Tests first set up state (a cache file, a login, preference flags, granted permissions), start
 * the screen, then click rows. Each check reads either visible text or the next intent recorded by
 * the shadow. The permission screens show granted or not-granted wording for each permission and
 * update it when the screen comes back to the foreground.
 */
package com.talrevex.huiyun.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.FeedBackActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MemberInfoActivity;
import com.talrevex.huiyun.activity.PrivacyPolicyActivity;
import com.talrevex.huiyun.activity.SettingActivity;
import com.talrevex.huiyun.activity.handpwd.SafeSetActivity;
import com.talrevex.huiyun.activity.privacy.PermissionInfoActivity;
import com.talrevex.huiyun.activity.privacy.PermissionSettingActivity;
import com.talrevex.huiyun.activity.privacy.PrivacyActivity;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.view.dialog.SaveAppCodeDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings and the privacy screens, the permission overview. */
public class SettingsTest extends AccountTestCase {

    @Test
    public void cacheSizeShowsClearingResetsItAndRowsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 1536 × 1024 = 1,572,864 bytes in the cache directory, which the screen shows as 1.5MB.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.cache"))) {
            out.write(new byte[1536 * 1024]);
        }
        loginAs("13800000001");
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("1.5MB", text(setting, R.id.tv_cach));
        // Logged in, the safety row is visible. The logged-out test below shows it hidden.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.lin_safe).getVisibility());

        // After confirming, the size reads 0.00MB, with two decimals, unlike the one-decimal 1.5MB
        // above.
        click(setting, R.id.lin_clean);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("0.00MB", text(setting, R.id.tv_cach));

        // These rows are checked only by the intent they start, taken one at a time from the
        // shadow's queue, so each click needs its own check right after it.
        click(setting, R.id.lin_safe);
        assertEquals(SafeSetActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(setting, R.id.lin_feedback);
        assertEquals(FeedBackActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(setting, R.id.tv_member_info);
        assertEquals(MemberInfoActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appShareOffersTheAppsCode() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.lin_share);
        // Share opens a popup window, and its QR code entry opens a SaveAppCodeDialog that is
        // showing.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("二维码", ((TextView) share.getContentView().findViewById(R.id.tv_sina_code)).getText().toString());
        click(share.getContentView().findViewById(R.id.lin_sina));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SaveAppCodeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutClearsTheLogin() {
        loginAs("13800000001");
        // Both flags are set to the opposite of what logout should leave: afterwards loginRefersh
        // is true and is_use_hand_pwd_first_dialog is false.
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "is_use_hand_pwd_first_dialog", true);
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "loginRefersh", false);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_login_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("", sp("userid"));
        assertTrue(SPUtils.getBoolean(setting, "loginRefersh", false));
        assertFalse(SPUtils.getBoolean(setting, "is_use_hand_pwd_first_dialog", true));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void loggedOutSettingsHideAccountRowsAndSendProfileToLogin() {
        // With no login, the safety and logout rows are hidden, and the profile and feedback rows
        // both lead to the login screen instead.
        SettingActivity setting = start(SettingActivity.class);
        assertEquals(View.GONE, setting.findViewById(R.id.lin_safe).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.tv_login_out).getVisibility());
        click(setting, R.id.tv_member_info);
        next(setting, LoginRegisterActivity.class);
        click(setting, R.id.lin_feedback);
        next(setting, LoginRegisterActivity.class);
    }

    @Test
    public void privacyScreenShowsThePolicyAndThePermissions() {
        // Only the camera is granted, so the permission screen shows it allowed while location and
        // contacts read not allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.lin_privacy);
        PrivacyActivity privacy = next(setting, PrivacyActivity.class);
        // With nothing set up for notifications, the notification row reads as enabled.
        assertEquals("已开启", text(privacy, R.id.tv_notification));

        click(privacy, R.id.lin_privacy);
        PrivacyPolicyActivity policy = next(privacy, PrivacyPolicyActivity.class);
        // The policy screen loads the policy page into its WebView, and the shadow records the
        // last URL loaded.
        assertEquals("https://h5.app.example/web/user/privacy/policy/",
                shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());

        click(privacy, R.id.lin_permission);
        PermissionSettingActivity permissions = next(privacy, PermissionSettingActivity.class);
        assertEquals("允许访问", text(permissions, R.id.tv_camera));
        assertEquals("未允许访问", text(permissions, R.id.tv_location));
        assertEquals("未允许访问", text(permissions, R.id.tv_book));

        click(permissions, R.id.rel_camera);
        PermissionInfoActivity camera = next(permissions, PermissionInfoActivity.class);
        assertEquals("允许爱宽广访问相机权限", text(camera, R.id.tv_title1));
        // The settings shortcut opens the system's application details page for this app's
        // package.
        click(camera, R.id.rel_permission_set);
        Intent system = shadowOf(camera).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:com.talrevex.huiyun", system.getDataString());
    }

    @Test
    public void permissionInfoFollowsAGrantOnReturn() {
        Application app = RuntimeEnvironment.getApplication();
        // Extra "type" 2 selects the contacts permission, as the title text shows. setup runs the
        // activity up to resumed.
        ActivityController<PermissionInfoActivity> screen = Robolectric.buildActivity(PermissionInfoActivity.class,
                new Intent(app, PermissionInfoActivity.class).putExtra("type", 2)).setup();
        PermissionInfoActivity book = screen.get();
        assertEquals("未允许爱宽广访问通讯录权限", text(book, R.id.tv_title1));
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // Cycling from pause back through resume after the grant is what updates the title. The
        // test expects the granted wording only after the screen returns.
        screen.pause().stop().restart().start().resume();
        assertEquals("允许爱宽广访问通讯录权限", text(book, R.id.tv_title1));
    }
}
