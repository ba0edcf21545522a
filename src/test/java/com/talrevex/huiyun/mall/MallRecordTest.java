/*
 * Tests the exchange records screen for user 10001, who logs in before each test. openRecords
 * reaches the screen from the member page and keeps its controller. The tests read each tab's list
 * through a static fragment field. From a row they open ShopMallRecordInfoActivity and drive its
 * left and right buttons. Each action shows a confirmation dialog, and confirm presses it. The
 * state then changes in the fake backend's rows, which the assertions read.
 */
package com.talrevex.huiyun.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallExchangeRecordActivity;
import com.talrevex.huiyun.activity.mall.ShopMallMemberActivity;
import com.talrevex.huiyun.activity.mall.ShopMallRecordInfoActivity;
import com.talrevex.huiyun.activity.mall.WaitPayActivity;
import com.talrevex.huiyun.fragment.ShopMallExchangeRecordExpressFragment;
import com.talrevex.huiyun.fragment.ShopMallExchangeRecordFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Exchange records, their tabs and badge, a record's detail and its actions. */
public class MallRecordTest extends MallTestCase {

    @Before
    public void login() {
        loginAs("13800000001");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ActivityController<ShopMallExchangeRecordActivity> openRecords() {
        ShopMallMemberActivity member = start(ShopMallMemberActivity.class);
        click(member, R.id.rel_record);
        ActivityController<ShopMallExchangeRecordActivity> records = nextController(member, ShopMallExchangeRecordActivity.class);
        // Moves the clock 100 ms, so work the screen posts with a delay has run before the test
        // reads it.
        advance(100);
        return records;
    }

    private void confirm() {
        // Presses the confirm button of the dialog shown last, then runs the work the press
        // posted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    @Test
    public void recordsShowTheUnpaidBadgeAndBothTabs() {
        JsonObject unpaid = new JsonObject();
        unpaid.addProperty("pay_order_sn", "P0009");
        unpaid.addProperty("user_id", "10001");
        unpaid.addProperty("state", "unpaid");
        // One extra unpaid pay order for this user makes the badge show 1.
        backend.store().add("third_pay_orders", unpaid);
        ShopMallExchangeRecordActivity records = openRecords().get();
        assertEquals(View.VISIBLE, records.tv_bar_msgcount.getVisibility());
        assertEquals("1", records.tv_bar_msgcount.getText().toString());
        // The fragment is reached through its static field, which holds the instance the view
        // pager created.
        RecyclerView store = ShopMallExchangeRecordFragment.shopMallExchangeRecordFragment.getView().findViewById(R.id.recyclerView);
        assertEquals(2, store.getAdapter().getItemCount());
        records.viewPager.setCurrentItem(1);
        // Switching to tab 1 and settling lets the express fragment build its view before the test
        // reads it.
        settle();
        RecyclerView express = ShopMallExchangeRecordExpressFragment.shopMallExchangeRecordFragment.getView().findViewById(R.id.recyclerView);
        assertEquals(1, express.getAdapter().getItemCount());
        click(records, R.id.rel_bar_dzf);
        next(records, WaitPayActivity.class);
    }

    @Test
    public void selfRunPickupIsCancelledAndTheBeansComeBack() {
        ShopMallExchangeRecordActivity records = openRecords().get();
        RecyclerView store = ShopMallExchangeRecordFragment.shopMallExchangeRecordFragment.getView().findViewById(R.id.recyclerView);
        // Row 0 of the store tab is the self-run pickup order S0001, still waiting to be used.
        clickItem(store, 0);
        ShopMallRecordInfoActivity info = next(records, ShopMallRecordInfoActivity.class);
        assertEquals("待使用", text(info, R.id.tv_top_statue));
        click(info, R.id.tv_statue_left);
        confirm();
        assertEquals("取消订单成功", lastToast());
        assertEquals(7, backend.store().find("shop_orders", "order_sn", "S0001").get("status").getAsInt());
        // Status 7 marks S0001 cancelled, and its beans are refunded, which brings the balance to
        // 420.
        assertEquals(420, backend.store().find("users", "user_id", "10001").get("bean").getAsInt());
    }

    @Test
    public void shopCouponDialsTheShopAndIsUsed() {
        ShopMallExchangeRecordActivity records = openRecords().get();
        RecyclerView store = ShopMallExchangeRecordFragment.shopMallExchangeRecordFragment.getView().findViewById(R.id.recyclerView);
        // Row 1 is the shop coupon M0002; its left button reads as contact-the-shop.
        clickItem(store, 1);
        ShopMallRecordInfoActivity info = next(records, ShopMallRecordInfoActivity.class);
        assertEquals("联系商家", text(info, R.id.tv_statue_left));
        click(info, R.id.tv_statue_left);
        confirm();
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0314-2000002", dial.getData().toString());
        // Dialing leaves the coupon's state at 2.
        assertEquals(2, backend.store().find("third_mail_orders", "mail_order_sn", "M0002").get("state").getAsInt());

        click(info, R.id.tv_statue_right);
        confirm();
        assertEquals("已使用", text(info, R.id.tv_top_statue));
        // Confirming use moves M0002 to state 3, and the heading changes at once.
        assertEquals(3, backend.store().find("third_mail_orders", "mail_order_sn", "M0002").get("state").getAsInt());
    }

    @Test
    public void deliveredParcelIsSignedForAndTheExpressTabShowsItDone() {
        ActivityController<ShopMallExchangeRecordActivity> back = openRecords();
        ShopMallExchangeRecordActivity records = back.get();
        records.viewPager.setCurrentItem(1);
        settle();
        RecyclerView express = ShopMallExchangeRecordExpressFragment.shopMallExchangeRecordFragment.getView().findViewById(R.id.recyclerView);
        clickItem(express, 0);
        ShopMallRecordInfoActivity info = next(records, ShopMallRecordInfoActivity.class);
        // M0001 has shipped, and its detail shows the delivery address.
        assertEquals("已发货", text(info, R.id.tv_top_statue));
        assertEquals("张晓", text(info, R.id.tv_address_name));
        click(info, R.id.tv_statue_right);
        confirm();
        assertEquals("已完成", text(info, R.id.tv_top_statue));
        // Signing for the parcel sets M0001 to state 5, and the heading now shows it done.
        assertEquals(5, backend.store().find("third_mail_orders", "mail_order_sn", "M0001").get("state").getAsInt());

        // Coming back runs onRestart and onResume, so the records list reloads. It is laid out
        // again before row 0 is read.
        comeBack(back);
        clickItemLayout(express);
        assertEquals("已完成", ((TextView) express.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_statue)).getText().toString());
    }

    @Test
    public void unpaidOrderIsCancelledFromItsDetail() {
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_order_sn", "P0009");
        pay.addProperty("user_id", "10001");
        pay.addProperty("pay_type", 4);
        pay.addProperty("pay_bean", 0);
        pay.addProperty("order_amount", "59.00");
        pay.addProperty("state", "unpaid");
        backend.store().add("third_pay_orders", pay);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ShopMallRecordInfoActivity.class)
                .putExtra("isStoreUse", "waitPay").putExtra("getMail_order_sn", "P0009");
        ShopMallRecordInfoActivity info = start(ShopMallRecordInfoActivity.class, it);
        assertEquals("待支付", text(info, R.id.tv_top_statue));
        assertEquals("P0009", text(info, R.id.tv_order_no));
        click(info, R.id.tv_statue_left);
        confirm();
        assertEquals("取消订单成功", lastToast());
        // Cancelling an unpaid order marks its pay row cancelled instead of removing it.
        assertEquals("cancelled", backend.store().find("third_pay_orders", "pay_order_sn", "P0009").get("state").getAsString());
    }

    @Test
    public void completedParcelRecordIsDeleted() {
        // Setting state 5 before the screen opens makes it show the record as completed, with a
        // delete action in the bar.
        backend.store().find("third_mail_orders", "mail_order_sn", "M0001").addProperty("state", 5);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ShopMallRecordInfoActivity.class)
                .putExtra("getMail_order_sn", "M0001");
        ShopMallRecordInfoActivity info = start(ShopMallRecordInfoActivity.class, it);
        assertEquals("已完成", text(info, R.id.tv_top_statue));
        assertEquals("删除记录", info.tv_bar_right.getText().toString());
        click(info.tv_bar_right);
        confirm();
        assertEquals("删除记录成功", lastToast());
        // Deleting sets a deleted flag on the row rather than removing it from the store.
        assertEquals(true, backend.store().find("third_mail_orders", "mail_order_sn", "M0001").get("deleted").getAsBoolean());
    }
}
