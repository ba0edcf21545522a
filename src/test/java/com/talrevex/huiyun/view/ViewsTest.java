package com.talrevex.huiyun.view;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrevex.huiyun.holder.CustomSingleClickListener;
import com.talrevex.huiyun.view.newhandpwd.LockPatternIndicator;
import com.talrevex.huiyun.view.newhandpwd.LockPatternUtil;
import com.talrevex.huiyun.view.newhandpwd.LockPatternView;
import com.talrevex.huiyun.view.slidingmenu.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import valdarix.ImageBrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewsTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void slidingMenuTakesTheActivityContentAndSlidesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        TextView label = new TextView(activity);
        label.setId(android.R.id.text2);
        content.addView(label);
        activity.setContentView(content);

        SlidingMenu menu = new SlidingMenu(activity);
        menu.setMode(0);
        menu.setTouchModeAbove(0);
        menu.setMenu(android.R.layout.simple_list_item_1);
        menu.setContent(android.R.layout.simple_list_item_2);
        menu.setBehindWidth(240);
        menu.attachToActivity(activity, 1);

        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        assertSame(menu, contentParent.getChildAt(0));
        // the activity's own content, not the layout given to setContent
        assertSame(label, menu.findViewById(android.R.id.text2));
        // the menu's views
        assertTrue(menu.findViewById(android.R.id.text1) instanceof TextView);

        View above = (View) content.getParent();
        menu.toggle();
        idle(400);
        assertEquals(240f, above.getTranslationX(), 0.01f);
        menu.toggle();
        idle(400);
        assertEquals(0f, above.getTranslationX(), 0.01f);

        // a drag from the left edge opens it, unless sliding is off
        layout(menu, 480, 800);
        menu.setSlidingEnabled(false);
        drag(menu, 5, 400);
        assertEquals(0f, above.getTranslationX(), 0.01f);
        menu.setSlidingEnabled(true);
        drag(menu, 5, 400);
        assertEquals(240f, above.getTranslationX(), 0.01f);
        // a tap on the content closes it
        touch(menu, MotionEvent.ACTION_DOWN, 400, 300);
        touch(menu, MotionEvent.ACTION_UP, 400, 300);
        idle(400);
        assertEquals(0f, above.getTranslationX(), 0.01f);
        // a drag that starts away from the edge leaves it shut
        drag(menu, 200, 400);
        assertEquals(0f, above.getTranslationX(), 0.01f);
    }

    private static void drag(View view, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 300, 0);
        view.dispatchTouchEvent(event);
        for (int i = 1; i <= 10; i++) {
            idle(40);
            event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, 300, 0);
            view.dispatchTouchEvent(event);
        }
        idle(40);
        event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, 300, 0);
        view.dispatchTouchEvent(event);
        idle(400);
    }

    @Test
    public void lockPatternRecordsTheCellsDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LockPatternView view = new LockPatternView(activity);
        layout(view, 300, 300);
        final List<String> events = new ArrayList<>();
        final List<List<LockPatternView.Cell>> patterns = new ArrayList<>();
        view.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                events.add("start");
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                events.add("complete");
                patterns.add(new ArrayList<>(pattern));
            }
        });

        // an "L": down the left column, then along the bottom; the middle dots are crossed over
        for (int round = 0; round < 2; round++) {
            touch(view, MotionEvent.ACTION_DOWN, 50, 50);
            touch(view, MotionEvent.ACTION_MOVE, 50, 250);
            touch(view, MotionEvent.ACTION_MOVE, 250, 250);
            touch(view, MotionEvent.ACTION_UP, 250, 250);
        }
        assertEquals("[start, complete, start, complete]", events.toString());
        assertEquals("03678", LockPatternUtil.patternToString(patterns.get(0)));
        assertEquals(patterns.get(0), patterns.get(1));

        touch(view, MotionEvent.ACTION_DOWN, 150, 150);
        touch(view, MotionEvent.ACTION_MOVE, 250, 50);
        touch(view, MotionEvent.ACTION_UP, 250, 50);
        assertEquals("42", LockPatternUtil.patternToString(patterns.get(2)));
        assertNotEquals(patterns.get(0), patterns.get(2));

        // the calls the gesture screen makes
        view.setPattern(LockPatternView.DisplayMode.ERROR);
        view.postClearPatternRunnable(600);
        view.removePostClearPatternRunnable();
        view.setGuesterShow(false);
        view.setPattern(LockPatternView.DisplayMode.DEFAULT);
        LockPatternIndicator indicator = new LockPatternIndicator(activity);
        indicator.setIndicator(patterns.get(0));
    }

    @Test
    public void circleImageDrawsABitmap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleImageView image = new CircleImageView(activity);
        image.setImageBitmap(android.graphics.Bitmap.createBitmap(80, 40, android.graphics.Bitmap.Config.ARGB_8888));
        layout(image, 60, 60);
        image.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888)));
        assertFalse(new ScrollLinearLayoutManager(activity).canScrollVertically());
    }

    @Test
    public void viewPagerSwipeCanBeTurnedOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomViewPager pager = new CustomViewPager(activity);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        pager.setScanScroll(false);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }

    @Test
    public void backClosesAShownImageBrowserOnly() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(ImageBrowser.onBackPressed(activity));
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "valdarix.ImageBrowser").commitNow();
        assertTrue(ImageBrowser.onBackPressed(activity));
        idle(10);
        assertFalse(ImageBrowser.onBackPressed(activity));
    }

    @Test
    public void quickSecondClickIsIgnored() {
        final int[] count = {0};
        CustomSingleClickListener listener = new CustomSingleClickListener() {
            @Override
            public void onSingleClick() {
                count[0]++;
            }
        };
        listener.onClick(null);
        listener.onClick(null);
        assertEquals(1, count[0]);
        idle(1000);
        listener.onClick(null);
        assertEquals(2, count[0]);
    }

    @Test
    public void sideBarReportsTheLetterTouched() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SideBar sideBar = new SideBar(activity);
        TextView dialog = new TextView(activity);
        dialog.setVisibility(View.INVISIBLE);
        sideBar.setTextView(dialog);
        final List<String> letters = new ArrayList<>();
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                letters.add(s);
            }
        });
        layout(sideBar, 30, 270);
        touch(sideBar, MotionEvent.ACTION_DOWN, 15, 5);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        touch(sideBar, MotionEvent.ACTION_MOVE, 15, 265);
        touch(sideBar, MotionEvent.ACTION_UP, 15, 265);
        assertEquals("[A, #]", letters.toString());
        assertEquals("#", dialog.getText().toString());
        assertEquals(View.INVISIBLE, dialog.getVisibility());
    }
}
