/*
 * Exercises AboutActivity's version line, its update check against the test backend, the download
 * and install of a newer package, and the terms link. Tests that need an update first raise the
 * backend's stored Android version to 4.2.0, above the app's 4.1.0. The download reaches the
 * installer only when the package manager reads it as this app's package with the app's signature,
 * which signedLikeTheApp arranges.
 */
package com.talrevex.huiyun.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.AboutActivity;
import com.talrevex.huiyun.activity.ServeProtocolActivity;
import com.talrevex.huiyun.activity.SettingActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** About, the update check and download, the terms page. */
public class AboutTest extends AccountTestCase {

    @Test
    public void aboutShowsTheVersionAndTheCurrentOneIsLatest() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.lin_about);
        AboutActivity about = next(setting, AboutActivity.class);
        assertEquals("当前版本：4.1.0", text(about, R.id.tv_version));
        click(about, R.id.tv_check);
        // The check sends type=android; with the stored version unchanged, the app answers that it
        // is already current.
        assertEquals("android", backend.lastRequest("v2/app/version").param("type"));
        assertEquals("已经是最新的版本了", lastToast());

        click(about, R.id.tv_fwtk);
        ServeProtocolActivity terms = next(about, ServeProtocolActivity.class);
        assertEquals("https://h5.app.example/web/user/serve/protocol",
                shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void newerVersionDownloadsAfterStorageIsGrantedAndGoesToTheInstaller() throws Exception {
        newerVersionOnTheStandIn();
        Application app = RuntimeEnvironment.getApplication();
        // Lets the app request package installs, so the update path goes past that check to the
        // download.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The expected download location; signedLikeTheApp registers package details for exactly
        // this path.
        File apk = new File(app.getExternalFilesDir(null), "爱宽广.apk");
        signedLikeTheApp(apk);

        AboutActivity about = start(AboutActivity.class);
        click(about, R.id.tv_check);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测到最新版本v4.2.0", ((android.widget.TextView) update.findViewById(R.id.alertTitle)).getText().toString());
        // Confirming the update asks for storage permission before anything is downloaded.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        // the storage request: the person allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(about).getLastRequestedPermission();
        // The shadow only records the request, so the grant is applied to the app and the result
        // callback is called by hand with request code 1.
        assertEquals(1, asked.requestCode);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        about.onRequestPermissionsResult(1, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();

        // The downloaded file must match the test resource byte for byte.
        try (InputStream served = getClass().getResourceAsStream("/files/app_update.apk")) {
            assertArrayEquals(readAll(served), Files.readAllBytes(apk.toPath()));
        }
        Intent installer = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The installer is opened as a VIEW intent with the package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void aPackageNotSignedLikeTheAppIsNotInstalled() {
        newerVersionOnTheStandIn();
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front, so no request is made and the download
        // starts on confirmation.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        AboutActivity about = start(AboutActivity.class);
        click(about, R.id.tv_check);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // signedLikeTheApp is not called here, so no matching package details exist for the file.
        // The check fails with this toast, and no installer is started.
        assertEquals("安装包校验失败", lastToast());
        assertEquals(null, shadowOf(about).getNextStartedActivity());
    }

    private void newerVersionOnTheStandIn() {
        // Changes the backend's stored record in place, so the next version request answers 4.2.0.
        backend.store().find("common_data", "os_type", "android").getAsJsonObject("app_version")
                .addProperty("version_no", "4.2.0");
    }

    /** The package manager reads the download as a package of this app with the app's signature. */
    private static void signedLikeTheApp(File apk) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The same Signature goes to the installed package and to the archive, so the two compare
        // as equal.
        Signature signature = new Signature("3082010a0282010100c0ffee");
        PackageInfo own = pm.getPackageInfo("com.talrevex.huiyun",
                PackageManager.GET_ACTIVITIES | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        own.signatures = new Signature[]{signature};
        // Replaces the installed package info with one carrying that signature.
        shadowOf(pm).installPackage(own);
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.talrevex.huiyun";
        archive.signatures = new Signature[]{signature};
        // The archive details are tied to the apk's path, so only a file at that path reads as
        // signed.
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads in 8 KiB chunks until read reports the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
