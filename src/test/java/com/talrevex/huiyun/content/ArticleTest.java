package com.talrevex.huiyun.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ActiveInfoActivity;
import com.talrevex.huiyun.activity.ElectroPosterActivity;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.MessageActivity;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.activity.mall.ShopMallExchangeRecordActivity;
import com.talrevex.huiyun.common.BusiJumpCommon;
import com.talrevex.huiyun.fragment.ActiveFragment;
import com.talrevex.huiyun.model.CopyActiveModel;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.X5WebView;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J7 article detail.
 */
public class ArticleTest extends AppTestCase {

    @Before
    public void noScreensLeftFromOtherTests() {
        MainActivity.mainActivity = null;
        ActiveFragment.activeFragment = null;
        MessageActivity.messageActivity = null;
        ElectroPosterActivity.electroPosterActivity = null;
    }

    /** The article screen as the 活动 list's row at position starts it (ActiveAdapter). */
    static Intent fromListRow(CopyActiveModel item, int position) {
        return new Intent(RuntimeEnvironment.getApplication(), ActiveInfoActivity.class)
                .putExtra("articleId", item.getId()).putExtra("topTitle", item.getTitle())
                .putExtra("position", position).putExtra("isIs_read", item.isIs_read())
                .putExtra("shareTitle", item.getTitle()).putExtra("shareContent", item.getDescription())
                .putExtra("shareImg", item.getThumb_img()).putExtra("type", item.getType());
    }

    static WebView page(Activity activity, int id) {
        return (WebView) ((X5WebView) activity.findViewById(id)).getView();
    }

    @Test
    public void articleLoadsItsPageMarksItsRowReadAndShares() {
        loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        main.viewPager.setCurrentItem(1);
        settle();
        // specials first, then articles newest first: 1, 2, 3, 4
        CopyActiveModel row = ActiveFragment.activeFragment.list_active.get(2);
        ActiveInfoActivity info = start(ActiveInfoActivity.class, fromListRow(row, 2));

        assertEquals(backend.baseUrl() + "h5/article/3?userid=10001", shadowOf(page(info, R.id.webView)).getLastLoadedUrl());
        JsonObject poster = backend.store().find("posters", "id", 3);
        assertEquals(89, poster.get("click_num").getAsInt());
        assertEquals(1, backend.store().select("poster_reads",
                r -> r.get("poster_id").getAsInt() == 3 && r.get("user_id").getAsString().equals("10001")).size());
        assertTrue(row.isIs_read());

        click(info, R.id.img_share);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // opened by a push or banner (no row position): the list's first row stays unread
        BusiJumpCommon.jump(main, "4", "article");
        next(main, ActiveInfoActivity.class);
        assertFalse(ActiveFragment.activeFragment.list_active.get(0).isIs_read());
    }

    @Test
    public void pageScriptsOpenLoginPrizesAndBeans() throws Exception {
        ActivityController<ActiveInfoActivity> screen = Robolectric.buildActivity(ActiveInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActiveInfoActivity.class).putExtra("articleId", 2)).setup();
        settle();
        ActiveInfoActivity info = screen.get();
        Object bridge = shadowOf(page(info, R.id.webView)).getJavascriptInterface("AndroidWebView");

        call(bridge, "needLogin");
        assertStarted(info, LoginRegisterActivity.class);
        call(bridge, "prizeDetail", "{\"prizeType\":1}");
        assertStarted(info, MyCouponActivity.class);
        call(bridge, "prizeDetail", "{\"prizeType\":2}");
        assertStarted(info, MyShopCardActivity.class);
        call(bridge, "prizeDetail", "{\"prizeType\":3}");
        assertStarted(info, ShopMallExchangeRecordActivity.class);

        call(bridge, "toUserBean");
        assertStarted(info, ExchangeBeanActivity.class);
        // back from the bean screen: the page reloads once
        screen.pause().stop().restart().start().resume();
        settle();
        assertEquals(2, countRequests("v2/app/poster/article/info"));
        assertFalse(SPUtils.getBoolean(info, "isRefershWebView", true));
    }

    private int countRequests(String path) {
        int n = 0;
        for (backend.Request r : backend.requests()) if (r.path().equals(path)) n++;
        return n;
    }

    private static void assertStarted(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static void call(Object bridge, String name, Object... args) throws Exception {
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        throw new AssertionError("no bridge method " + name);
    }
}
