/*
 * Drives SplashActivity through first and later launches. It covers the privacy consent dialog and
 * both of its buttons, the cached splash banner that leads to AdvSplashActivity, and a goods deep
 * link carried through MainActivity to the goods page. Time moves only through advance, with 2100
 * ms used to get past the splash's 2 s wait.
 */
package com.talrevex.huiyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.talrevex.huiyun.activity.AdvSplashActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.SplashActivity;
import com.talrevex.huiyun.activity.mall.GoodsInfoActivity;
import com.talrevex.huiyun.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, as a device's launcher starts it. With -Dscreens=DIR (the README's "start
 * the app") the first test saves a PNG of each screen it shows there.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestCase {

    @Test
    public void firstLaunchAsksConsentThenOpensMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        screenshot(splash, "1-splash");
        advance(2100);
        // On a first launch no consent flag is saved yet, so the splash ends in the privacy dialog
        // instead of starting a next screen.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue("the privacy dialog shows", privacy.isShowing());
        screenshot(privacy.getWindow().getDecorView(), "2-privacy");
        WebView page = (WebView) privacy.findViewById(R.id.webView);
        assertEquals("https://mall.example/web/user/privacy/policy/", shadowOf(page).getLastLoadedUrl());

        // Agreeing saves isFirstPrivacyPolicy and moves on to MainActivity; decliningExits checks
        // that the other button saves nothing.
        privacy.findViewById(R.id.tv_iknow).performClick();
        settle();
        assertTrue(SPUtils.getBoolean(splash, "isFirstPrivacyPolicy", false));
        MainActivity main = next(splash, MainActivity.class);
        advance(1100);
        screenshot(main, "3-main-home");
        // After the extra 1100 ms the main pager must still be on its first page, index 0.
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void decliningExits() {
        SplashActivity splash = start(SplashActivity.class);
        advance(2100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        settle();
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getBoolean(splash, "isFirstPrivacyPolicy", false));
    }

    @Test
    public void laterLaunchCachesTheSplashBannerAndShowsIt() {
        // Setting the flag beforehand stands for consent given on an earlier launch, so no dialog
        // appears.
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstPrivacyPolicy", true);
        // startSplashAnswered holds the frames until the banner answer has come, so the URL is
        // cached before the splash time runs out.
        SplashActivity splash = startSplashAnswered();
        assertEquals(backend.baseUrl() + "img/banner_start.png", SPUtils.getString(splash, "splashImg", ""));
        advance(2100);
        next(splash, AdvSplashActivity.class);
    }

    @Test
    public void goodsDeepLinkReachesMain() {
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstPrivacyPolicy", true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("huiyun://goods?goodsSn=G100"));
        link.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // With the backend stopped, the banner request gets no answer and no splash image is
        // cached. The splash therefore goes straight to MainActivity, carrying goodsSn from the
        // link's query.
        backend.stop();
        SplashActivity splash = start(SplashActivity.class, link);
        advance(2100);
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals("G100", toMain.getStringExtra("goodsSn"));

        // a later launch with the splash image cached: the ad counts down, then the goods page
        SPUtils.saveString(splash, "splashImg", backend.baseUrl() + "img/banner_start.png");
        splash = start(SplashActivity.class, link);
        advance(2100);
        AdvSplashActivity ad = next(splash, AdvSplashActivity.class);
        // 3100 ms lets the ad's countdown end; MainActivity then starts GoodsInfoActivity itself
        // with the same goodsSn.
        advance(3100);
        Intent toGoods = shadowOf(next(ad, MainActivity.class)).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), toGoods.getComponent().getClassName());
        assertEquals("G100", toGoods.getStringExtra("goodsSn"));
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    private static void screenshot(View view, String name) throws Exception {
        // Without -Dscreens the method returns at once, so ordinary runs write no files.
        if (System.getProperty("screens") == null) {
            return;
        }
        // Math.max(1, …) keeps a view that has not been laid out from giving a zero width or
        // height, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screens"), name + ".png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect; mkdirs above lets the
            // target directory be new.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen: " + out);
    }
}
