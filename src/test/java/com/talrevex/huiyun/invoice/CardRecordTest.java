/*
 * Covers the monthly card purchase records and DemoDragActivity. InvoiceTest.purchase adds an
 * order for user 10001 to the backend; UserPayRecordActivity first asks for the current month, and
 * the year and month wheels opened from lin_top change the month it asks for. spin moves a wheel
 * the way a finger would, and InvoiceTest uses it as well.
 */
package com.talrevex.huiyun.invoice;

import static com.talrevex.huiyun.invoice.InvoiceTest.text;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.invoice.DemoDragActivity;
import com.talrevex.huiyun.activity.invoice.UserPayRecordActivity;
import com.talrevex.huiyun.activity.invoice.UserPayRecordInfoActivtiy;
import com.talrevex.huiyun.utils.CalendarUtil;

import org.junit.Test;

/**
 * The stored-value card purchase records by month (the card wallet's ⋯ menu, 购卡记录) and a
 * record's goods; the drag demo, which nothing starts.
 */
public class CardRecordTest extends AppTestCase {

    /** Drags a wheel by rows (negative: towards its first item), as a finger would. */
    public static void spin(WheelView wheel, int rows) {
        // One row is taken as twice 16sp in pixels, and the finger moves rows × row up from y =
        // 300. With a scaled density of 1 a row is 32 px, so spin(-2) drags from 300 to 364, which
        // is downward.
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics());
        // All three events share the down time t and are 50 ms apart, so the wheel reads them as
        // one drag.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300 - rows * row, 0));
    }

    @Test
    public void purchasesOfLastOctoberAndTheGoodsOfOne() {
        // The purchase lies in last year's October, never the current month, so the first load
        // shows lin_none.
        int lastYear = CalendarUtil.getCurrentTimeYear() - 1;
        InvoiceTest.purchase(backend, "C8000000001", lastYear + "-10-08 09:05:00", 600, 1);
        loginAs("13800000001");
        UserPayRecordActivity records = start(UserPayRecordActivity.class);
        assertEquals(CalendarUtil.getCurrentTimeYear() + "-" + CalendarUtil.getCurrentTimeMonth(),
                backend.lastRequest("v2/app/user/card/orders").param("month"));
        assertEquals(View.VISIBLE, records.findViewById(R.id.lin_none).getVisibility());

        click(records, R.id.lin_top);
        // The year wheel moves one row back and the month wheel two rows, and confirm then reloads
        // for the chosen month.
        spin(records.findViewById(R.id.wheelviewLeft), -1);
        spin(records.findViewById(R.id.wheelviewRight), -2);
        click(records, R.id.tv_confirm);
        advance(500);
        assertEquals(lastYear + "年10月", text(records, R.id.tv_year_month));
        assertEquals(lastYear + "-10", backend.lastRequest("v2/app/user/card/orders").param("month"));
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("C8000000001", text(row, R.id.tv_name));
        // The list prints pay_value 600 as "600.0元", while the goods price was stored by purchase
        // with %.2f and shows as "600.00".
        assertEquals("600.0元", text(row, R.id.tv_amount));

        click(row.findViewById(R.id.rel_info));
        UserPayRecordInfoActivtiy info = next(records, UserPayRecordInfoActivtiy.class);
        assertEquals(lastYear + "-10-08 09:05:00", text(info, R.id.tv_date));
        RecyclerView goods = info.findViewById(R.id.rv_goods);
        assertEquals("600.0元储值卡", text(goods.getChildAt(0), R.id.tv_goods_name));
        assertEquals("600.00", text(goods.getChildAt(0), R.id.tv_goods_price));
    }

    @Test
    public void dragDemoShowsItsTilesAndAnswersTaps() {
        DemoDragActivity demo = start(DemoDragActivity.class);
        RecyclerView top = demo.findViewById(R.id.recyclerView);
        assertEquals("标题1", text(top.getChildAt(0), R.id.tv_demo));
        // the overlay beside the lists (each tile holds a rel_big of its own too)
        ViewGroup overlay = (ViewGroup) ((ViewGroup) top.getParent().getParent()).getChildAt(1);
        // Each tile holds a rel_big of its own, so the test counts the overlay's children first; a
        // tap on the first tile adds exactly one.
        int before = overlay.getChildCount();
        click(top.getChildAt(0).findViewById(R.id.rel_big));
        assertEquals(before + 1, overlay.getChildCount());
        click(demo, R.id.tv_click);
        assertEquals("click !!!!!!!!!!", lastToast());
    }
}
