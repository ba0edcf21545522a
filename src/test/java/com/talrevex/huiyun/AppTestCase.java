package com.talrevex.huiyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.talrevex.huiyun.activity.ElectroPosterActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.SplashActivity;
import com.talrevex.huiyun.activity.MessageActivity;
import com.talrevex.huiyun.fragment.ActiveFragment;
import com.talrevex.huiyun.model.UserIdModel;
import com.talrevex.huiyun.utils.NewUserUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.SaveUtils;
import com.talrevex.huiyun.utils.UserGetCardsUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.CoreApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;

/**
 * The app under Robolectric against a fresh backend stand-in on 127.0.0.1 for each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    protected Backend backend;

    @Before
    public void startBackend() {
        OkGo.getOkHttpClient().connectionPool().evictAll();
        backend = new Backend().start(0);
        System.setProperty("huiyun.base_url", backend.baseUrl());
    }

    /**
     * A fresh process: all tests share one JVM, so the static state an earlier test's screens left
     * is cleared. The app's singletons hold no dialog of an earlier screen (WaitingUtil keeps its
     * dialog until it is dismissed or 15 s pass), the static screen handles point at no screen that
     * is gone, and Butter Knife's click debouncer is open.
     */
    @Before
    public void freshStaticState() throws ReflectiveOperationException {
        for (Class<?> c : new Class<?>[]{WaitingUtil.class, NewUserUtil.class, UserGetCardsUtil.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        MainActivity.mainActivity = null;
        ActiveFragment.activeFragment = null;
        MessageActivity.messageActivity = null;
        ElectroPosterActivity.electroPosterActivity = null;
        PayTask.answerNextWith(null);
        enableClicks();
        // The native graphics runtime sets up its JNI class references on first use; that must be
        // this (main) thread, not an image loader's thread, which cannot find them.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    /**
     * Butter Knife's debouncer shuts clicks off until a post of the clicked view runs; a view that
     * is not attached, or one of a screen torn down by an earlier test, never runs it.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
        OkGo.getOkHttpClient().connectionPool().evictAll();
    }

    /**
     * A destroyed screen's own threads (the pay code's TimeThread and TimeDateThread) sleep on for
     * up to a second and then post one last tick. Waited for here, the tick lands in this test's
     * looper, which is cleared, not in the next test's (where, at second :00, it asks the next
     * stand-in to refresh a code it never gave: "二维码已失效").
     */
    @After
    public void awaitThreadsOfDestroyedScreens() throws IllegalAccessException, InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!thread.getClass().getName().startsWith("com.talrevex.huiyun.")) continue;
            Object screen;
            try {
                Field outer = thread.getClass().getDeclaredField("this$0");
                outer.setAccessible(true);
                screen = outer.get(thread);
            } catch (NoSuchFieldException notAScreensThread) {
                continue;
            }
            if (screen instanceof Activity && ((Activity) screen).isDestroyed()) thread.join(5000);
        }
    }

    /** Runs the main looper until no request is in flight and nothing is due now. */
    protected void settle() {
        Dispatcher dispatcher = OkGo.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("the app still waits for an answer after 10 s");
    }

    /** Lets the app's clock run (animations, delayed posts), settling after each step. */
    protected void advance(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Starts the splash and lets its banner's answer come before the app's clock runs on: a device
     * has the answer well within the splash's 2 s, but Robolectric's frames move its clock, so the
     * animation could end first. The frames are held while the answer comes, then the looper settles.
     */
    protected SplashActivity startSplashAnswered() {
        ShadowChoreographer.setPaused(true);
        SplashActivity splash;
        try {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Dispatcher dispatcher = OkGo.getOkHttpClient().dispatcher();
            waitFor("the splash banner's answer", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0, false);
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        settle();
        return splash;
    }

    /** Settles until the condition holds (10 s at most). */
    protected void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, true);
    }

    private void waitFor(String what, BooleanSupplier condition, boolean settling) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited 10 s for " + what);
            if (settling) settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (settling) settle();
    }

    /** The screen that activity started last, brought up as Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A click a frame after the last one (Butter Knife's debouncer is open again by then). */
    protected void click(View view) {
        assertNotNull("no such view", view);
        enableClicks();
        view.performClick();
        settle();
    }

    /** The state a successful login leaves (utils/SaveUtils), for the stand-in's user with that phone. */
    protected void loginAs(String phone) {
        JsonObject user = backend.store().find("users", "mobile", phone);
        assertNotNull("no user " + phone + " in the stand-in", user);
        UserIdModel model = new Gson().fromJson(CoreApi.userModel(backend.store(), user), UserIdModel.class);
        SaveUtils.saveLoginSuccessData(RuntimeEnvironment.getApplication(), model);
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
