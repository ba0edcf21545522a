package com.talrevex.huiyun.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Handler;
import backend.Request;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main shell as SplashActivity starts it, and the steps a person takes on its tabs.
 */
public abstract class HomeTestCase extends AppTestCase {

    /** Released once MainActivity has drawn its first frame; null when nothing waits. */
    private static volatile CountDownLatch firstFrame;

    /**
     * A real backend answers after the first frame has laid out the pager and so made its pages;
     * the stand-in on this machine could answer sooner, so here v3/app/common/data (the skin the
     * pages show) waits for that frame.
     */
    @Before
    public void skinAnswersAfterTheFirstFrame() {
        backend.stop();
        backend = new Backend() {
            @Override
            public void route(String path, final Handler handler) {
                super.route(path, !path.equals("v3/app/common/data") ? handler : new Handler() {
                    @Override
                    public Object handle(Request req) throws Exception {
                        CountDownLatch latch = firstFrame;
                        if (latch != null) latch.await(10, TimeUnit.SECONDS);
                        return handler.handle(req);
                    }
                });
            }
        }.start(0);
        System.setProperty("huiyun.base_url", backend.baseUrl());
    }

    /** MainActivity as the splash starts it, after its side menu is built (1 s). */
    protected MainActivity startMain() {
        firstFrame = new CountDownLatch(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        firstFrame.countDown();
        firstFrame = null;
        settle();
        advance(1100);
        return controller.get();
    }

    protected static ViewGroup tabs(MainActivity main) {
        return (ViewGroup) main.findViewById(R.id.pageBottomTabLayout);
    }

    /** Taps a bottom tab. */
    protected void clickTab(MainActivity main, int index) {
        click(tabs(main).getChildAt(index));
    }

    /** Whether a bottom tab shows its red dot. */
    protected static boolean badge(MainActivity main, int index) {
        ViewGroup iconBox = (ViewGroup) ((ViewGroup) tabs(main).getChildAt(index)).getChildAt(0);
        return iconBox.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** The screen the activity started next, checked for its class; the screen itself is not brought up. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The laid-out row of a list at a position; the list measured as the home page's ScrollView measures it (no height bound). */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A pull-to-refresh gesture, delivered as the layout delivers it to its listener. */
    protected void pull(SwipeRefreshLayout refresh) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            refresh.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }
}
