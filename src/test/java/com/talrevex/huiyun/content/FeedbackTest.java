/*
 * Tests for the feedback form and the feedback history. The form test walks the validation order:
 * product rating, then service rating, then non-blank text. Only after all three pass is a row
 * stored, and the thank-you dialog closes the screen. The history test seeds last December's
 * answered opinion and picks that month on the wheel. Opening the opinion shows the reply and
 * clears its new-reply mark after the list reloads on return.
 */
package com.talrevex.huiyun.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.FeedBackActivity;
import com.talrevex.huiyun.activity.member.FeedBackInfoActivity;
import com.talrevex.huiyun.activity.member.FeedBackListActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Feedback, feedback history.
 */
public class FeedbackTest extends AppTestCase {

    private static String text(Activity activity, int id) {
        // Throws a ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackNeedsBothRatingsAndTextThenIsStored() {
        // Logging in makes the stored opinion carry user 10001.
        loginAs("13800000001");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        // With nothing filled in, the product rating is the first check to fail.
        click(feedback, R.id.tv_submit);
        assertEquals("请对商品进行评价", lastToast());
        ((RatingBar) feedback.findViewById(R.id.rating_product)).setRating(4);
        // Four stars show the label for "good"; five stars below show "very good".
        assertEquals("好", text(feedback, R.id.tv_rate_produce));
        click(feedback, R.id.tv_submit);
        assertEquals("请对服务进行评价", lastToast());
        ((RatingBar) feedback.findViewById(R.id.rating_service)).setRating(5);
        assertEquals("非常好", text(feedback, R.id.tv_rate_service));
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("   ");
        // Content made only of spaces counts as empty.
        click(feedback, R.id.tv_submit);
        assertEquals("内容不能为空", lastToast());
        // Still just the one seeded row: none of the three rejected submits wrote anything.
        assertEquals(1, backend.store().rows("opinions").size());

        ((EditText) feedback.findViewById(R.id.edit_content)).setText("收银台排队太久");
        click(feedback, R.id.tv_submit);
        // Looked up by its text, so the seeded row does not get in the way.
        List<JsonObject> mine = backend.store().findAll("opinions", "content", "收银台排队太久");
        assertEquals(1, mine.size());
        assertEquals("10001", mine.get(0).get("user_id").getAsString());
        // rate holds the product rating and rate2 the service rating, both stored as numbers.
        assertEquals(4.0, mine.get(0).get("rate").getAsDouble(), 0);
        assertEquals(5.0, mine.get(0).get("rate2").getAsDouble(), 0);

        // After a successful submit a dialog is shown; its cancel button closes the feedback
        // screen.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        click(tips.findViewById(R.id.tv_cancel));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void hotlineOpensTheDialer() {
        // No login needed: the hotline only opens the dialer.
        FeedBackActivity feedback = start(FeedBackActivity.class);
        click(feedback, R.id.img_call);
        // The confirm dialog is a platform AlertDialog. Its positive button starts ACTION_DIAL,
        // which only fills in the number and needs no call permission.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    /** A tap on the wheel one row above its middle: the item before the selected one. */
    private void tapRowAbove(View wheel) {
        // Row height is taken as twice a 16sp text size in pixels; at a scaledDensity of 1 that is
        // 32 px.
        float rowHeight = 2 * 16 * wheel.getResources().getDisplayMetrics().scaledDensity;
        // Half the view's height is the selected row; one row height up lands on the item before
        // it.
        float y = wheel.getHeight() / 2f - rowHeight;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, read as a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
    }

    @Test
    public void historyByMonthShowsTheReplyAndClearsItsMark() {
        // Last year's December always lies outside the current month, which is what the history
        // screen opens on.
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        JsonObject old = new JsonObject();
        old.addProperty("id", 2);
        old.addProperty("user_id", "10001");
        old.addProperty("content", "停车场指示不清");
        old.addProperty("create_time", lastYear + "-12-05 18:30:00");
        // handle_state "2" with a handle_remark makes this an answered opinion. click "2" is what
        // shows the new-reply mark, and viewing it turns it into "1".
        old.addProperty("handle_state", "2");
        old.addProperty("handle_remark", "已增设指示牌，感谢您的建议。");
        old.addProperty("click", "2");
        backend.store().add("opinions", old);
        loginAs("13800000001");

        // Built through a controller so the screen can be restarted later, which reloads the list.
        ActivityController<FeedBackListActivity> screen = Robolectric.buildActivity(FeedBackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackListActivity.class)).setup();
        settle();
        FeedBackListActivity history = screen.get();
        assertEquals("this month has none", View.VISIBLE, history.findViewById(R.id.lin_none).getVisibility());

        // The top bar opens the month picker; 500 ms lets it appear before the wheel is touched.
        click(history, R.id.lin_top);
        advance(500);
        // One tap above the selection on the left wheel is enough to land on last year's December,
        // as the checks below confirm.
        tapRowAbove(history.findViewById(R.id.wheelviewLeft));
        click(history, R.id.tv_confirm);
        assertEquals(lastYear + "年12月", text(history, R.id.tv_year_month));
        // The chosen month is sent to the backend as year_month in year-month form.
        assertEquals(lastYear + "-12", backend.lastRequest("v2/app/user/opinion/list").param("year_month"));
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recyclerView);
        advance(100);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("停车场指示不清", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The answered, unviewed opinion shows the new-reply mark.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_new_remark).getVisibility());

        click(row.findViewById(R.id.rel_big));
        FeedBackInfoActivity info = next(history, FeedBackInfoActivity.class);
        assertEquals("已增设指示牌，感谢您的建议。", text(info, R.id.tv_remark));
        assertEquals(lastYear + "-12-05 18:30:00", text(info, R.id.tv_date));
        // Opening the detail lowers click from "2" to "1" in the store.
        assertEquals("1", backend.store().find("opinions", "id", 2).get("click").getAsString());

        // Coming back to the list restarts it, and the restart reloads the rows from the backend.
        screen.pause().stop().restart().start().resume();
        advance(100);
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.tv_new_remark).getVisibility());
    }
}
