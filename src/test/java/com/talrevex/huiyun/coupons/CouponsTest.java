/*
 * Tests user 10001's coupon screens against the test backend. It covers the three-page list of own
 * coupons with its delete mode, the menu leading to the coupon centre and the help page, a coupon
 * opened for use, and the centre's paging, countdown and receive buttons. Results are read from
 * list rows, toasts, the last request the backend saw and its user_coupons and coupons rows. The
 * helpers measure and lay out lists by hand before rows are read.
 */
package com.talrevex.huiyun.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.activity.CouponRecommendActivity;
import com.talrevex.huiyun.activity.CouponUseActivity;
import com.talrevex.huiyun.activity.MyCouponActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Store;
import com.talrevex.huiyun.fragment.SimpleCardFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * My coupons, the coupon centre, using a coupon.
 */
public class CouponsTest extends AppTestCase {

    /**
     * Finds a page by the title argument its fragment was created with: 0 for unused, 1 for used,
     * 2 for expired. Every fragment of the activity is cast to SimpleCardFragment, so any other
     * kind of fragment fails the cast, and an index with no matching page ends in the
     * AssertionError.
     */
    private SimpleCardFragment page(MyCouponActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            SimpleCardFragment p = (SimpleCardFragment) f;
            if (p.getArguments().getString("title").equals(new String[]{"未使用", "已使用", "已过期"}[index])) return p;
        }
        throw new AssertionError("no page " + index);
    }

    private View row(SimpleCardFragment page, int position) {
        // Lays the page's list out at 720 by 2000 so holders exist. A position outside that area
        // has no holder, and the call fails on null.
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myCouponsListsEachStateAndDeletesTheTickedOnes() {
        loginAs("13800000001");
        MyCouponActivity activity = start(MyCouponActivity.class);
        SimpleCardFragment unused = page(activity, 0);
        // Only 000001000001 is unused; the used coupon 000004000001 belongs to another page.
        assertEquals(1, unused.list_coupon.size());
        assertEquals("立即使用", ((TextView) row(unused, 0).findViewById(R.id.tv_my_go_use)).getText().toString());

        // Delete mode is entered from the more menu's popup, which brings up the bottom bar with
        // the delete button.
        click(activity, R.id.img_more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_del).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_bottom).getVisibility());
        click(activity, R.id.tv_delete);
        // Deleting with nothing ticked only shows a warning.
        assertEquals("请选择想要删除的优惠券", lastToast());

        // Ticking the row's check area marks that coupon for the next delete.
        row(unused, 0).findViewById(R.id.rel_check).performClick();
        click(activity, R.id.tv_delete);
        assertEquals("删除成功", lastToast());
        assertNull(backend.store().find("user_coupons", "card_code", "000001000001"));
        assertNotNull("the used one stays", backend.store().find("user_coupons", "card_code", "000004000001"));
        // The deleted coupon leaves both the backend and the page's list, and the bottom bar hides
        // again.
        assertEquals(0, unused.list_coupon.size());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_bottom).getVisibility());

        ((com.talrevex.huiyun.view.CustomViewPager) activity.findViewById(R.id.vp)).setCurrentItem(2);
        // settle lets the expired page bind before its row is read.
        settle();
        assertEquals("已过期", ((TextView) row(page(activity, 2), 0).findViewById(R.id.tv_my_go_use)).getText().toString());
    }

    @Test
    public void selectAllDeletesEveryCouponOfThePage() {
        loginAs("13800000001");
        MyCouponActivity activity = start(MyCouponActivity.class);
        click(activity, R.id.img_more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_del).performClick();
        settle();
        // lin_all_check ticks every coupon of the current page and sets isAll.
        click(activity, R.id.lin_all_check);
        assertTrue(activity.isAll);
        click(activity, R.id.tv_delete);
        assertEquals("删除成功", lastToast());
        JsonObject sent = backend.lastRequest("v2/app/user/coupon/delete").params();
        // The request carried exactly the page's one unused coupon, which leaves the user's used
        // and expired rows in place.
        assertEquals(1, sent.getAsJsonArray("card_codes").size());
        assertEquals(0, page(activity, 0).list_coupon.size());
        assertEquals("the used and the expired stay", 2, backend.store().select("user_coupons", r -> Store.str(r, "user_id").equals("10001")).size());

        click(activity, R.id.img_more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_del).performClick();
        settle();
        // With the page now empty, asking for delete mode again only reports that there is nothing
        // to delete.
        assertEquals("暂无数据删除", lastToast());
    }

    @Test
    public void theMenuOpensTheCouponCentreAndTheHelp() {
        loginAs("13800000001");
        MyCouponActivity activity = start(MyCouponActivity.class);
        click(activity, R.id.img_more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_lqzx).performClick();
        settle();
        CouponRecommendActivity centre = next(activity, CouponRecommendActivity.class);
        // The centre receives its title in the titleBar extra.
        assertEquals("领券中心", centre.getIntent().getStringExtra("titleBar"));
        click(activity, R.id.img_more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_bzsm).performClick();
        settle();
        Intent help = shadowOf(activity).getNextStartedActivity();
        // The help entry opens UseRuleActivity by class name and passes its page title in
        // barTitle.
        assertEquals("com.talrevex.huiyun.activity.UseRuleActivity", help.getComponent().getClassName());
        assertEquals("帮助说明", help.getStringExtra("barTitle"));
    }

    /**
     * scrollToPosition takes effect only at the next layout. So two rounds of measure, layout and
     * scroll are made, and a last layout binds the row before it is returned.
     */
    private static View row(RecyclerView list, int position) {
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
            list.scrollToPosition(position);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aCouponInUseShowsItsCodeAndTheNotes() {
        loginAs("13800000001");
        MyCouponActivity mine = start(MyCouponActivity.class);
        click(row(page(mine, 0), 0).findViewById(R.id.tv_my_go_use));
        CouponUseActivity use = next(mine, CouponUseActivity.class);
        assertEquals("000001000001", ((TextView) use.findViewById(R.id.tv_card_code)).getText().toString());
        assertTrue(((TextView) use.findViewById(R.id.tv_top)).getText().toString().startsWith("优惠券类型：代金券"));
        assertEquals(Store.str(backend.store().rows("coupon_notes").get(0), "description"),
                ((TextView) use.findViewById(R.id.tv_des)).getText().toString());
        assertNotNull(((android.widget.ImageView) use.findViewById(R.id.img_qcode)).getDrawable());
    }

    @Test
    public void theCouponCentrePagesCountsDownAndReceives() {
        loginAs("13800000001");
        // One hour from now, in the pattern grab_time is stored in, so that copy is not open to
        // grab yet.
        String inAnHour = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3600000));
        // Adds eight copies of coupon 4 under ids 10 to 17, so the centre has more rows than its
        // first page holds.
        for (int id = 10; id < 18; id++) {
            JsonObject c = backend.store().find("coupons", "card_id", "4").deepCopy();
            c.addProperty("card_id", String.valueOf(id));
            c.addProperty("name", "满30减5元代金券" + id);
            if (id == 17) c.addProperty("grab_time", inAnHour);
            backend.store().add("coupons", c);
        }
        CouponRecommendActivity centre = start(CouponRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponRecommendActivity.class).putExtra("titleBar", "领券中心"));
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // Two early layouts let the first page fill in before the rows are counted.
        row(list, 0);
        row(list, 0);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.lin_grab).getVisibility());
        // The row still waiting for its grab time shows the countdown block and a disabled button.
        assertFalse("not yet to grab", row(list, 0).findViewById(R.id.tv_go_use).isEnabled());
        // Scrolling past the end and waiting 900 ms loads the next page, which brings the list to
        // 12 rows.
        list.scrollBy(0, 20000);
        advance(900);
        assertEquals(12, list.getAdapter().getItemCount());

        // 满30减5元代金券: the user used theirs, one each
        assertEquals("已使用", ((TextView) row(list, 8).findViewById(R.id.tv_go_use)).getText().toString());
        // 纸巾兑换券: none left
        TextView soldOut = row(list, 9).findViewById(R.id.tv_go_use);
        assertEquals("已抢光", soldOut.getText().toString());
        click(soldOut);
        assertEquals("优惠券已抢光", lastToast());
        // 85折折扣券: two each
        TextView receive = row(list, 10).findViewById(R.id.tv_go_use);
        assertEquals("立即领取", receive.getText().toString());
        click(receive);
        // One take adds a user_coupons row for card 2 and lowers its remaining count from 50 to
        // 49.
        assertEquals(1, backend.store().select("user_coupons",
                r -> Store.str(r, "user_id").equals("10001") && Store.str(r, "card_id").equals("2")).size());
        assertEquals(49, Store.integer(backend.store().find("coupons", "card_id", "2"), "num_remain", 0));
        click(row(list, 10).findViewById(R.id.tv_go_use));
        // After a second take the user holds two of card 2, and the button switches to using the
        // coupon.
        assertEquals("去使用", ((TextView) row(list, 10).findViewById(R.id.tv_go_use)).getText().toString());
        assertEquals(2, backend.store().select("user_coupons",
                r -> Store.str(r, "user_id").equals("10001") && Store.str(r, "card_id").equals("2")).size());
    }
}
