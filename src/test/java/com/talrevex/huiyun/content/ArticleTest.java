/*
 * Robolectric tests for the content screens: the splash ad, the article page, the poster special
 * and the paged list of older articles. Each test drives real activities through the AppTestCase
 * helpers (start, next, click, advance, settle). It then checks both what the screen shows and
 * what the test backend stored or was asked for, through its store and its request log. Tests that
 * record reads or build per-user URLs log in first, so the backend sees user 10001. The two static
 * helpers are package-visible, and PagesTest reuses page to reach the WebView inside an X5WebView.
 */
package com.talrevex.huiyun.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ActiveInfoActivity;
import com.talrevex.huiyun.activity.AdvSplashActivity;
import com.talrevex.huiyun.activity.ElectroPosterActivity;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.MessageActivity;
import com.talrevex.huiyun.activity.MoreActiveActivity;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.activity.SplashActivity;
import com.talrevex.huiyun.activity.mall.ShopMallExchangeRecordActivity;
import com.talrevex.huiyun.common.BusiJumpCommon;
import com.talrevex.huiyun.fragment.ActiveFragment;
import com.talrevex.huiyun.fragment.PosterListFragment;
import com.talrevex.huiyun.model.CopyActiveModel;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.X5WebView;

import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Splash ad, article detail, poster special, more articles.
 */
public class ArticleTest extends AppTestCase {

    /** The article screen as the 活动 list's row at position starts it (ActiveAdapter). */
    static Intent fromListRow(CopyActiveModel item, int position) {
        // Share fields are filled from the row's own title, description and thumbnail. The test
        // below relies on the position extra: an article opened this way flags its list row as
        // read, while one opened without it leaves the list alone.
        return new Intent(RuntimeEnvironment.getApplication(), ActiveInfoActivity.class)
                .putExtra("articleId", item.getId()).putExtra("topTitle", item.getTitle())
                .putExtra("position", position).putExtra("isIs_read", item.isIs_read())
                .putExtra("shareTitle", item.getTitle()).putExtra("shareContent", item.getDescription())
                .putExtra("shareImg", item.getThumb_img()).putExtra("type", item.getType());
    }

    static WebView page(Activity activity, int id) {
        // The layout holds an X5WebView, and getView hands back the platform WebView whose
        // Robolectric shadow records loaded URLs. The cast fails if the id belongs to any other
        // view type.
        return (WebView) ((X5WebView) activity.findViewById(id)).getView();
    }

    @Test
    public void articleLoadsItsPageMarksItsRowReadAndShares() {
        // Logging in makes the page URL and the read record carry user id 10001.
        loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        // Tab 1 hosts ActiveFragment; settle lets its list request finish before the row is read
        // from it.
        main.viewPager.setCurrentItem(1);
        settle();
        // specials first, then articles newest first: 1, 2, 3, 4
        CopyActiveModel row = ActiveFragment.activeFragment.list_active.get(2);
        ActiveInfoActivity info = start(ActiveInfoActivity.class, fromListRow(row, 2));

        // The article URL gets the logged-in user's id appended as userid.
        assertEquals(backend.baseUrl() + "h5/article/3?userid=10001", shadowOf(page(info, R.id.webView)).getLastLoadedUrl());
        JsonObject poster = backend.store().find("posters", "id", 3);
        assertEquals(89, poster.get("click_num").getAsInt());
        // Exactly one read record for poster 3 and user 10001, so opening the article writes it
        // once, not once per load.
        assertEquals(1, backend.store().select("poster_reads",
                r -> r.get("poster_id").getAsInt() == 3 && r.get("user_id").getAsString().equals("10001")).size());
        // The same model object held by the fragment's list is flipped in place, so the row shows
        // as read without a reload.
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
        // Built by hand with only articleId 2 and no login, so the page's needLogin call has a
        // reason to open the login screen. The controller is kept to drive the return from the
        // bean screen later.
        ActivityController<ActiveInfoActivity> screen = Robolectric.buildActivity(ActiveInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActiveInfoActivity.class).putExtra("articleId", 2)).setup();
        settle();
        ActiveInfoActivity info = screen.get();
        // "AndroidWebView" is the name under which the Java bridge object is exposed to the page's
        // scripts.
        Object bridge = shadowOf(page(info, R.id.webView)).getJavascriptInterface("AndroidWebView");

        // Each bridge call is followed by assertStarted, which consumes the next started intent,
        // so every check sees only the screen its own call opened.
        call(bridge, "needLogin");
        assertStarted(info, LoginRegisterActivity.class);
        // prizeType picks the prize screen: 1 coupons, 2 shop cards, 3 the mall exchange records.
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
        // Two info requests in all: the first load and the single reload on return.
        assertEquals(2, countRequests("v2/app/poster/article/info"));
        // The default passed is true, so the check only passes if the reload actually wrote false
        // into the flag, which keeps later resumes from reloading again.
        assertFalse(SPUtils.getBoolean(info, "isRefershWebView", true));
    }

    /** The splash after the privacy step, once the splash banner's answer has come. */
    private SplashActivity splash() {
        // Setting the privacy flag skips the first-run privacy step, so the splash goes straight
        // to the ad.
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstPrivacyPolicy", true);
        return startSplashAnswered();
    }

    @Test
    public void splashAdCountsDownToMainOnce() {
        SplashActivity splash = splash();
        // Just over two seconds of virtual time lets the splash move on to the ad screen.
        advance(2100);
        AdvSplashActivity ad = next(splash, AdvSplashActivity.class);
        TextView counter = (TextView) ad.findViewById(R.id.tv_count);
        // The skip counter starts at 3 seconds.
        assertEquals("3S 跳过", counter.getText().toString());
        // 3.1 s carries the countdown past its end, so the ad opens main and finishes itself.
        advance(3100);
        assertStarted(ad, MainActivity.class);
        assertTrue(ad.isFinishing());
        // Two more seconds: the counter settles at 0 and no second main screen is started, which
        // is the "once" this test checks.
        advance(2000);
        assertEquals("0S 跳过", counter.getText().toString());
        assertNull(shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void splashAdImageOpensMainThenTheBannersArticle() {
        SplashActivity splash = splash();
        advance(2100);
        AdvSplashActivity ad = next(splash, AdvSplashActivity.class);
        // Tapping the ad image finishes the ad and opens main, which then starts the article the
        // splash banner points at.
        click(ad, R.id.img_path);
        assertTrue(ad.isFinishing());
        MainActivity main = next(ad, MainActivity.class);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(ActiveInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("articleId", 0));
    }

    @Test
    public void posterSpecialShowsSortedTabsImagesBrowserAndShare() {
        loginAs("13800000001");
        // Special 1 with isRead false, so opening it must write a read record for the logged-in
        // user.
        ElectroPosterActivity poster = start(ElectroPosterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElectroPosterActivity.class)
                        .putExtra("id", 1).putExtra("isRead", false).putExtra("shareTitle", "春季电子海报"));
        // 100 ms lets the special's data arrive and the pager fill.
        advance(100);
        ViewPager pages = (ViewPager) poster.findViewById(R.id.vp);
        // Three category tabs, and the titles below check the order they are shown in.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("日用", pages.getAdapter().getPageTitle(0));
        assertEquals("零食", pages.getAdapter().getPageTitle(1));
        assertEquals("生鲜", pages.getAdapter().getPageTitle(2));
        assertEquals(1, backend.store().select("poster_reads",
                r -> r.get("poster_id").getAsInt() == 1 && r.get("user_id").getAsString().equals("10001")).size());

        // instantiateItem is used to get at the fragment the pager holds for tab 0, and through it
        // that tab's image list.
        RecyclerView images = (RecyclerView) ((PosterListFragment) pages.getAdapter().instantiateItem(pages, 0))
                .getView().findViewById(R.id.recyclerView);
        // Three items: position 0 is the banner image and position 2 a goods image, each checked
        // below.
        assertEquals(3, images.getAdapter().getItemCount());
        click(images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_path));
        // The browser receives only the tapped image, as a one-element list, not every image in
        // the tab.
        assertEquals(Collections.singletonList(backend.baseUrl() + "img/poster_1_banner_3.png"), MNImageBrowser.lastShown.imageList);
        click(images.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_path));
        assertEquals(Collections.singletonList(backend.baseUrl() + "img/poster_good_32.png"), MNImageBrowser.lastShown.imageList);

        pages.setCurrentItem(1);
        advance(100);
        RecyclerView snacks = (RecyclerView) ((PosterListFragment) pages.getAdapter().instantiateItem(pages, 1))
                .getView().findViewById(R.id.recyclerView);
        assertEquals("no banner: the goods alone", 1, snacks.getAdapter().getItemCount());

        // The share button opens a popup rather than starting an activity, so the latest popup
        // window is checked.
        click(poster, R.id.img_share);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void moreArticlesPagesByTenAndOpensOne() {
        // Twelve more articles, dated in January 2023, so they sort after the seeded ones.
        // Together with those, the list holds 15 rows.
        for (int i = 0; i < 12; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", 100 + i);
            p.addProperty("poster_type", 1);
            p.addProperty("type", 1);
            p.addProperty("title", "旧文章" + i);
            p.addProperty("thumb_img", backend.baseUrl() + "img/old.png");
            p.addProperty("pub_time", String.format("2023-01-%02d 08:00:00", i + 1));
            p.addProperty("url", backend.baseUrl() + "h5/article/" + (100 + i));
            backend.store().add("posters", p);
        }
        MoreActiveActivity more = start(MoreActiveActivity.class);
        RecyclerView list = (RecyclerView) more.findViewById(R.id.recyclerView);
        // The first page holds ten articles, plus one extra row for loading more.
        assertEquals("10 rows and the loading row", 11, list.getAdapter().getItemCount());
        // Each pass scrolls to the last row, which asks for the next page, and 600 ms lets the
        // answer arrive and be appended. By the third pass paging has ended.
        for (int page = 0; page < 3; page++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            advance(600);
        }
        assertEquals("15 rows, paging ended", 15, list.getAdapter().getItemCount());
        assertEquals("10", backend.lastRequest("v2/app/poster/articles").param("count"));
        // Two requests only: the first page of ten and a short second page of five, after which
        // the third scroll asks for nothing.
        assertEquals(2, countRequests("v2/app/poster/articles"));

        list.scrollToPosition(0);
        advance(100);
        // Row 0 is the newest article, which is id 2.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_active));
        Intent article = shadowOf(more).getNextStartedActivity();
        assertEquals(ActiveInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("articleId", 0));
    }

    /**
     * Counts every logged request whose path equals the given one exactly; returns 0 if there were
     * none.
     */
    private int countRequests(String path) {
        int n = 0;
        for (backend.Request r : backend.requests()) if (r.path().equals(path)) n++;
        return n;
    }

    /**
     * Consumes the next started intent. It throws a NullPointerException, not an assertion
     * failure, if nothing was started.
     */
    private static void assertStarted(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /**
     * The bridge's class is only known at runtime, so its methods are found by reflection. The
     * first declared method with a matching name is invoked, whatever its parameters, so overloads
     * are not told apart. The argument count and types must fit, or invoke throws; setAccessible
     * lets non-public methods be called.
     */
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
