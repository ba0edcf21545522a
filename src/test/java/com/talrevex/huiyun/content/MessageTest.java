/*
 * Tests for the message list and for push registration and routing. The list tests check paging by
 * ten, the end-of-list row, and marking read both in the store and on the list's own rows. They
 * also check the order message's label/value detail. Push tests send broadcasts shaped like
 * JPush's, with the app's package as category. From them they check that the registration id is
 * saved and sent, and that each dump_module/dump_id pair opens its screen. Banners reach goods and
 * shops, and a tap while the app is not running goes through the splash and ad before main opens
 * the message.
 */
package com.talrevex.huiyun.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ActiveInfoActivity;
import com.talrevex.huiyun.activity.AdvSplashActivity;
import com.talrevex.huiyun.activity.CouponRecommendActivity;
import com.talrevex.huiyun.activity.ElectroPosterActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.MessageActivity;
import com.talrevex.huiyun.activity.MessageInfoActivity;
import com.talrevex.huiyun.activity.MessageOrderActivity;
import com.talrevex.huiyun.activity.SplashActivity;
import com.talrevex.huiyun.activity.StoreCardListActivity;
import com.talrevex.huiyun.activity.mall.NewGoodsInfoActivity;
import com.talrevex.huiyun.activity.mall.ShopMallBusiGoodsActivity;
import com.talrevex.huiyun.activity.mall.ShoppingMallActivity;
import com.talrevex.huiyun.common.BusiJumpCommon;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Messages, push registration and routing (the broadcasts JPush sends to common/MyReceiver).
 */
public class MessageTest extends AppTestCase {

    /**
     * Scrolls first and advances 100 ms so the row gets bound. Returns null if the position still
     * has no holder.
     */
    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        advance(100);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Ten older read messages of 10001, from January 2024. */
    private void addOldMessages() {
        // Ids "20" to "29", already read and dated January 2024, so they sort after the three
        // seeded messages.
        for (int i = 0; i < 10; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(20 + i));
            m.addProperty("user_id", "10001");
            m.addProperty("msg_type", 1);
            m.addProperty("title", "旧消息" + i);
            m.addProperty("content", "内容" + i);
            m.addProperty("pub_time", String.format("2024-01-%02d 09:00:00", i + 1));
            m.addProperty("is_read", true);
            backend.store().add("messages", m);
        }
    }

    @Test
    public void messagesPageOpenByTypeAndTurnRead() {
        addOldMessages();
        loginAs("13800000001");
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.recyclerView);
        // The first page holds ten rows, plus one extra row for loading more.
        assertEquals("10 rows and the loading row", 11, list.getAdapter().getItemCount());
        // Scrolling to row 10 (the loading row) fetches page two. Scrolling to 13 then reaches the
        // end row, which follows the 13 messages.
        row(list, 10);
        advance(600);
        row(list, 13);
        advance(600);
        RecyclerView.ViewHolder end = row(list, 13);
        // The end row shows the one-month notice as its first child view.
        assertEquals("仅展示一个月以内的消息记录", ((TextView) ((ViewGroup) end.itemView).getChildAt(0)).getText().toString());
        // The second page was asked for from offset 10, right after the first ten.
        assertEquals("10", backend.lastRequest("v2/app/user/messages").param("offset"));

        // newest first: 3 (order, unread), 1 (unread), 2 (read), then the older ones
        View notice = row(list, 1).itemView;
        // Row 1 is message 1, still unread, so its new mark shows.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.img_new).getVisibility());
        click(notice.findViewById(R.id.cardView));
        MessageInfoActivity info = next(messages, MessageInfoActivity.class);
        assertEquals("欢迎使用", text(info, R.id.tv_title));
        assertEquals("感谢您注册成为会员。", text(info, R.id.tv_content));
        // The detail shows the date to the minute.
        assertEquals("2024-03-01 10:00", text(info, R.id.tv_date));
        assertTrue(backend.store().find("messages", "id", "1").get("is_read").getAsBoolean());
        // Opening from the list flags the row in the in-memory list too. Row 0, the order message,
        // stays unread.
        assertTrue(messages.list_message.get(1).isIs_read());
        assertFalse(messages.list_message.get(0).isIs_read());

        // Order messages open the order screen instead of the plain detail.
        click(row(list, 0).itemView.findViewById(R.id.cardView));
        MessageOrderActivity order = next(messages, MessageOrderActivity.class);
        RecyclerView rows = (RecyclerView) order.findViewById(R.id.recyclerView);
        // Four label/value rows, checked in order against the expected pairs.
        assertEquals(4, rows.getAdapter().getItemCount());
        String[][] want = {{"供应商编号", "20031"}, {"订单编号", "DH240302001"}, {"送货有效截至日", "2024-03-09"}, {"订货门店", "城东店"}};
        for (int i = 0; i < 4; i++) {
            View r = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(want[i][0], ((TextView) r.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(want[i][1], ((TextView) r.findViewById(R.id.tv_value)).getText().toString());
        }
        assertTrue(backend.store().find("messages", "id", "3").get("is_read").getAsBoolean());
    }

    @Test
    public void messageOpenedFromElsewhereLeavesTheListRowsAlone() {
        loginAs("13800000001");
        MessageActivity messages = start(MessageActivity.class);
        // Opening by jump (module "message", id "1") marks the stored message read but passes no
        // list position.
        BusiJumpCommon.jump(messages, "1", "message");
        next(messages, MessageInfoActivity.class);
        assertTrue(backend.store().find("messages", "id", "1").get("is_read").getAsBoolean());
        assertFalse("the order message in row 0 is still unread", messages.list_message.get(0).isIs_read());
    }

    @Test
    public void messagesDroppingOutWhilePagingEndTheList() {
        addOldMessages();
        loginAs("13800000001");
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.recyclerView);
        // the four oldest pass the month limit before the user scrolls down: 9 left, 10 shown
        backend.store().remove("messages", m -> m.get("title").getAsString().matches("旧消息[0-3]"));
        row(list, 10);
        advance(600);
        // The next page is asked from offset 10, past the 9 that remain, so nothing comes back.
        // Row 10 turns into the end row.
        assertEquals("10", backend.lastRequest("v2/app/user/messages").param("offset"));
        assertEquals("仅展示一个月以内的消息记录", ((TextView) ((ViewGroup) row(list, 10).itemView).getChildAt(0)).getText().toString());
    }

    @Test
    public void noMessagesShowsTheEmptyView() {
        // The second test user has no messages, so the empty view shows.
        loginAs("13800000002");
        MessageActivity messages = start(MessageActivity.class);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.lin_none).getVisibility());
    }

    // --- push registration and routing ---

    private static void push(String action, String key, String value) {
        // The app's package is added as category so a receiver filtering on it matches the
        // broadcast.
        Intent intent = new Intent(action).addCategory(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(key, value);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /** A notification arrives, then the user taps it; JPush sends both with the notification's extras. */
    private void notificationOpened(String module, String id) {
        // The extra is built as plain JSON text; module and id are inserted without escaping.
        String extra = "{\"dump_module\":\"" + module + "\",\"dump_id\":\"" + id + "\"}";
        // Received first, then opened, with a settle after each, so the receiver handles them in
        // that order.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.EXTRA", extra);
        settle();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", extra);
        settle();
    }

    private static void assertOpens(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing was started, the class name is compared with null, so the failure names the
        // expected screen instead of throwing a NullPointerException.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    @Test
    public void registrationIsSavedAndSentAndNotificationsJumpByModule() {
        MainActivity main = start(MainActivity.class);
        // The registration broadcast carries the device's push id.
        push("cn.jpush.android.intent.REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "1a0018970a8b2c3d");
        settle();
        // The id is kept in preferences under "x-cos-meta-device" and also sent to the backend as
        // jpush_id.
        assertEquals("1a0018970a8b2c3d", SPUtils.getString(main, "x-cos-meta-device", ""));
        assertEquals("1a0018970a8b2c3d", backend.lastRequest("v2/app/user/device").param("jpush_id"));
        // isFistSendDevice set to 1 records that the device was sent.
        assertEquals(1, SPUtils.getInt(main, "isFistSendDevice", 0));
        // Cleared so each routing check below sees only the screen its own notification opened.
        shadowOf(main).clearNextStartedActivities();

        notificationOpened("special", "1");
        // The last opened notification's module and id are kept in preferences.
        assertEquals("1", SPUtils.getString(main, "dump_id", ""));
        assertEquals("special", SPUtils.getString(main, "dump_module", ""));
        assertOpens(main, ElectroPosterActivity.class);
        notificationOpened("article", "3");
        assertOpens(main, ActiveInfoActivity.class);
        notificationOpened("message", "1");
        assertOpens(main, MessageInfoActivity.class);
        // Id "0" opens the message list rather than one message.
        notificationOpened("message", "0");
        assertOpens(main, MessageActivity.class);
        notificationOpened("coupon", "0");
        assertOpens(main, CouponRecommendActivity.class);
        notificationOpened("value_card", "0");
        assertOpens(main, StoreCardListActivity.class);
        notificationOpened("bean_shop", "0");
        assertOpens(main, ShoppingMallActivity.class);
        // An article with id "0" starts no screen; main switches to tab 1 instead.
        notificationOpened("article", "0");
        assertEquals("the 活动 tab", 1, main.viewPager.getCurrentItem());
    }

    @Test
    public void bannersAlsoReachGoodsAndShops() {
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clearNextStartedActivities();
        // A banner built in code goes through the same jump routing as one from the backend.
        BannerBModel banner = new BannerBModel();
        banner.setImg(backend.baseUrl() + "img/goods.png");
        banner.setDump_module("third_shop_goods");
        banner.setDump_id("G200");
        BusiJumpCommon.jump(main, banner);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(NewGoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("G200", goods.getStringExtra("goodsSn"));
        // Third-shop goods carry no selfSupport extra; bean_shop goods get selfSupport 1.
        assertFalse(goods.hasExtra("selfSupport"));
        banner.setDump_module("bean_shop");
        banner.setDump_id("1024");
        BusiJumpCommon.jump(main, banner);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("selfSupport", 0));
        banner.setDump_module("third_shop");
        banner.setDump_id("B7");
        BusiJumpCommon.jump(main, banner);
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopMallBusiGoodsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("B7", shop.getStringExtra("busiSn"));
    }

    @Test
    public void notificationOpenedWhileTheAppIsNotRunningGoesThroughSplash() {
        // The privacy flag skips the first-run step. A cached splash image makes the ad screen
        // appear.
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstPrivacyPolicy", true);
        // the splash image an earlier launch cached: the ad shows first and is skipped
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "splashImg", backend.baseUrl() + "img/banner_start.png");
        // No activity is running, so the tap starts the splash from the application context.
        notificationOpened("message", "1");
        Intent toSplash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        SplashActivity splash = start(SplashActivity.class, toSplash);
        advance(2100);
        AdvSplashActivity ad = next(splash, AdvSplashActivity.class);
        // Tapping the counter skips the rest of the ad.
        click(ad, R.id.tv_count);
        assertTrue(ad.isFinishing());
        MainActivity main = next(ad, MainActivity.class);
        // About a second after main opens, it starts the message detail with getId "1".
        advance(1100);
        Intent message = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("1", message.getStringExtra("getId"));
    }
}
