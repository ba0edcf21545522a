package com.talrevex.huiyun.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.view.newhandpwd.LockPatternView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps shared by the wallet and gesture tests: the "我的" tab of the main screen, drawing a
 * pattern by touch, turning a wheel, waiting for what the websocket brings.
 */
public abstract class WalletCase extends AppTestCase {

    /** The main screen of a logged-in user on its "我的" tab (whose v2/app/user/info3 has been answered). */
    protected MainActivity myTab(String phone) {
        loginAs(phone);
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstPrivacyPolicy", true);
        MainActivity main = start(MainActivity.class);
        main.viewPager.setCurrentItem(2);
        settle();
        return main;
    }

    /** Draws a pattern on the view with one finger: down on the first cell, through the others, up. Cells 0-8 row by row. */
    protected void draw(LockPatternView view, int... cells) {
        assertTrue("the pattern view is laid out", view.getWidth() > 0 && view.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = view.getWidth() * (cells[i] % 3 * 2 + 1) / 6f;
            float y = view.getHeight() * (cells[i] / 3 * 2 + 1) / 6f;
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
            if (i == cells.length - 1) {
                MotionEvent up = MotionEvent.obtain(t, t + i * 50 + 20, MotionEvent.ACTION_UP, x, y, 0);
                view.dispatchTouchEvent(up);
                up.recycle();
            }
        }
        settle();
    }

    /** Turns a wheel by rows (positive: towards later items) with a drag, as a finger does. */
    protected void turn(WheelView wheel, int rows) {
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics()) * 2;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0);
        MotionEvent move = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y - rows * row, 0);
        wheel.dispatchTouchEvent(down);
        wheel.dispatchTouchEvent(move);
        wheel.dispatchTouchEvent(up);
        settle();
    }

    /** Runs the main looper until the condition holds (e.g. a websocket message has arrived), at most 10 s. */
    protected void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("waited 10 s for " + what);
    }

    protected Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog was shown", d);
        assertTrue("the dialog shows", d.isShowing());
        return d;
    }

    protected void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    protected static void assertShown(Activity a, int id) {
        assertEquals(View.VISIBLE, visibility(a, id));
    }

    protected static final int BAR_TITLE = R.id.tv_bar_title;
}
