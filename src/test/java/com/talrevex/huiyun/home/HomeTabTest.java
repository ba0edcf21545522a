/*
 * Drives the first bottom tab, the home page, against the test backend. Each test edits the
 * backend's store (coupons, cards, banners, goods) and starts the main screen with startMain. It
 * then checks the banner pager, the coupon, card and goods lists, and the intents their taps
 * record. Receiving a coupon is checked both on screen and in the store's user_coupons rows and
 * num_remain value. The last test stops the backend to check the network-error views and the retry
 * path.
 */
package com.talrevex.huiyun.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.CouponRecommendActivity;
import com.talrevex.huiyun.activity.ElectroPosterActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.StoreCardListActivity;
import com.talrevex.huiyun.activity.mall.NewGoodsInfoActivity;
import com.talrevex.huiyun.activity.mall.ShoppingMallActivity;
import com.talrevex.huiyun.activity.mall.ShoppingMallClassifyActivity;
import com.talrevex.huiyun.activity.mall.ThirdH5MallActivity;
import com.talrevex.huiyun.fragment.HomeFragment;

import backend.Backend;
import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home tab.
 */
public class HomeTabTest extends HomeTestCase {

    /**
     * Reads the text of a TextView child by id; a view of another type under that id ends the test
     * with a ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Native graphics mode gives real text measurement and wrapping, which the line-count and
     * rule-height checks below rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeShowsBannersCouponsCardsAndGoods() {
        // Card 1's coupon gets a long name before start, so the row showing it, row 2, wraps its
        // title to two lines.
        backend.store().find("coupons", "card_id", "1").addProperty("name", "满100减10元代金券，全场商品通用，生鲜除外，每人限领一张");
        MainActivity main = startMain();

        ViewPager banners = findPager((ConvenientBanner) main.findViewById(R.id.convenientBanner));
        assertEquals(View.GONE, main.findViewById(R.id.img_none_banner).getVisibility());
        // Only a lower bound is checked on the pager's page count.
        assertTrue(banners.getAdapter().getCount() >= 2);

        RecyclerView coupons = (RecyclerView) main.findViewById(R.id.rv_coupon);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_content).getVisibility());
        assertEquals(3, coupons.getAdapter().getItemCount());
        // newest first, the sold-out one left out
        assertEquals("满30减5元代金券", text(row(coupons, 0), R.id.tv_coupon_title));
        assertEquals("85折折扣券", text(row(coupons, 1), R.id.tv_coupon_title));
        assertEquals("立即领取", text(row(coupons, 0), R.id.tv_go_use));
        // a two-line title: the row grows and 使用规则 shows in full
        TextView rule = row(coupons, 2).findViewById(R.id.tv_rule);
        assertEquals(2, ((TextView) row(coupons, 2).findViewById(R.id.tv_coupon_title)).getLineCount());
        // The list is measured with no height bound, so the row can grow; the rule's view height
        // then equals its full text layout height, meaning no line of it is cut off.
        assertEquals(rule.getLayout().getHeight(), rule.getHeight());

        LinearLayout cards = (LinearLayout) main.findViewById(R.id.lin_container_card);
        // Two cards are recommended in the seeded store; pullToRefreshShowsNewCards marks card 3
        // to get a third.
        assertEquals(2, cards.getChildCount());
        assertEquals("宽广集团100.0元储值卡", text(cards.getChildAt(0), R.id.tv_mianzhi));
        assertEquals("省10.0元", text(cards.getChildAt(1), R.id.tv_less_money));
        // The second card is the discounted one (it shows a saving), and its pay button passes
        // isDiscount "1".
        click(cards.getChildAt(1).findViewById(R.id.tv_pay));
        assertEquals("1", started(main, StoreCardListActivity.class).getStringExtra("isDiscount"));

        RecyclerView goods = (RecyclerView) main.findViewById(R.id.rv_mall);
        assertEquals(2, goods.getAdapter().getItemCount());
        // One goods text joins the 宽豆 amount and the money amount, as in 500宽豆+29.90元.
        assertEquals("500宽豆+29.90元", text(row(goods, 0), R.id.tv_bean));
        click(row(goods, 1));
        // Tapping a goods row passes its goods number as the string extra goodsSn.
        assertEquals("1002", started(main, NewGoodsInfoActivity.class).getStringExtra("goodsSn"));
    }

    @Test
    public void moreLinksOpenTheirLists() {
        MainActivity main = startMain();
        // Each started call takes the next recorded intent, so the clicks and checks must stay in
        // the same order.
        click(main, R.id.rel_coupon_more);
        assertEquals("领券中心", started(main, CouponRecommendActivity.class).getStringExtra("titleBar"));
        click(main, R.id.rel_card_more);
        started(main, StoreCardListActivity.class);
        click(main, R.id.rel_mall_more);
        started(main, ShoppingMallClassifyActivity.class);
        click(main, R.id.tv_beian);
        // The tv_beian link leaves the app through an ACTION_VIEW intent, so only its action is
        // checked.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void bannerTapOpensItsTarget() {
        // Banner 3 is removed before start so that the img_banner found in the pager leads to
        // poster 1.
        backend.store().remove("banners", b -> Store.integer(b, "id", 0) == 3);
        MainActivity main = startMain();
        ViewPager banners = findPager((ConvenientBanner) main.findViewById(R.id.convenientBanner));
        click(banners.findViewById(R.id.img_banner));
        assertEquals(1, started(main, ElectroPosterActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void visitorReceivingACouponIsAskedToLogIn() {
        MainActivity main = startMain();
        RecyclerView coupons = (RecyclerView) main.findViewById(R.id.rv_coupon);
        // Without a login, the tap goes to LoginRegisterActivity and no receive request reaches
        // the backend, so lastRequest returns null.
        click(row(coupons, 0).findViewById(R.id.tv_go_use));
        started(main, LoginRegisterActivity.class);
        assertEquals(null, backend.lastRequest("v2/app/user/coupon/receive"));
    }

    @Test
    public void receivingACouponReplacesItsRow() {
        loginAs("13800000002");
        MainActivity main = startMain();
        RecyclerView coupons = (RecyclerView) main.findViewById(R.id.rv_coupon);
        // Receiving the top coupon, card 4, adds one user_coupons row for user 10002 and leaves
        // num_remain at 149. The row keeps its title but switches its button to 去使用 and shows
        // img_ylq.
        click(row(coupons, 0).findViewById(R.id.tv_go_use));

        assertEquals(1, backend.store().findAll("user_coupons", "user_id", "10002").size());
        assertEquals(149, Store.integer(backend.store().find("coupons", "card_id", "4"), "num_remain", 0));
        View row = row(coupons, 0);
        assertEquals("满30减5元代金券", text(row, R.id.tv_coupon_title));
        assertEquals("去使用", text(row, R.id.tv_go_use));
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_ylq).getVisibility());
    }

    @Test
    public void receivingASoldOutCouponShowsTheRefusal() {
        loginAs("13800000002");
        MainActivity main = startMain();
        // num_remain is set to 0 only after the screen has loaded, so the row still offers 立即领取
        // and only the receive request meets the sold-out case. The refusal arrives as a toast,
        // and the button text stays unchanged.
        backend.store().find("coupons", "card_id", "4").addProperty("num_remain", 0);
        RecyclerView coupons = (RecyclerView) main.findViewById(R.id.rv_coupon);
        click(row(coupons, 0).findViewById(R.id.tv_go_use));
        assertEquals("优惠券已抢光", lastToast());
        assertEquals("立即领取", text(row(coupons, 0), R.id.tv_go_use));
    }

    @Test
    public void skinIconsOpenTheirScreens() {
        MainActivity main = startMain();
        // The four icons in recyclerViewTop are the skin from v3/app/common/data. Icons 0 to 2
        // open CouponRecommendActivity, the discounted StoreCardListActivity and
        // ShoppingMallActivity, each checked in click order.
        RecyclerView icons = (RecyclerView) main.findViewById(R.id.recyclerViewTop);
        click(row(icons, 0));
        assertEquals("领券中心", started(main, CouponRecommendActivity.class).getStringExtra("titleBar"));
        click(row(icons, 1));
        assertEquals("1", started(main, StoreCardListActivity.class).getStringExtra("isDiscount"));
        click(row(icons, 2));
        started(main, ShoppingMallActivity.class);
        // the online mall needs login
        click(row(icons, 3));
        started(main, LoginRegisterActivity.class);
    }

    @Test
    public void onlineMallIconOpensTheMallPageWithItsKey() {
        loginAs("13800000001");
        // Both location permissions are granted before the screen starts. With a login, icon 3
        // then starts ThirdH5MallActivity with the icon's key and name and a target URL under the
        // backend's base URL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = startMain();
        click(row((RecyclerView) main.findViewById(R.id.recyclerViewTop), 3));
        Intent mall = started(main, ThirdH5MallActivity.class);
        assertEquals("h5mall", mall.getStringExtra("iconKey"));
        assertEquals("线上商城", mall.getStringExtra("iconName"));
        assertEquals(backend.baseUrl() + "h5/mall", mall.getStringExtra("targetUrl"));
    }

    @Test
    public void pullToRefreshShowsNewCards() {
        MainActivity main = startMain();
        // Card 3 is marked recommended only after the first load, so it can appear only through
        // the refresh; it is appended as the third card.
        JsonObject card = backend.store().find("cards", "id", 3);
        card.addProperty("recommend", 1);
        pull((SwipeRefreshLayout) main.findViewById(R.id.refresh));
        LinearLayout cards = (LinearLayout) main.findViewById(R.id.lin_container_card);
        assertEquals(3, cards.getChildCount());
        assertEquals("宽广集团500.0元储值卡", text(cards.getChildAt(2), R.id.tv_mianzhi));
    }

    @Test
    public void emptyListsShowTheirPlaceholders() {
        // With banners, cards and goods emptied, each section shows its placeholder and
        // lin_mall_more is hidden.
        backend.store().remove("banners", r -> true);
        backend.store().remove("cards", r -> true);
        backend.store().remove("goods", r -> true);
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_none_banner).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_card_none).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_goods_none).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lin_mall_more).getVisibility());
    }

    @Test
    public void standInDownShowsTheErrorViewsAndRetryLoads() {
        // Reads the port from the base URL, so a URL ending in :8080/ yields 8080; the backend can
        // then be restarted where the app already points.
        int port = Integer.parseInt(backend.baseUrl().replaceAll(".*:(\\d+)/", "$1"));
        // With the backend stopped, the home fragment shows ic_net_error in place of the refresh
        // layout and toasts network_error.
        backend.stop();
        MainActivity main = startMain();
        View homeError = HomeFragment.homeFragment.getView().findViewById(R.id.ic_net_error);
        assertEquals(View.VISIBLE, homeError.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.refresh).getVisibility());
        assertEquals(main.getString(R.string.network_error), lastToast());

        clickTab(main, 1);
        // Both tabs use the id ic_net_error, so the active tab's error view is looked up from the
        // ancestor three levels above rv_active rather than from the activity.
        View activeError = ((ViewGroup) main.findViewById(R.id.rv_active).getParent().getParent().getParent())
                .findViewById(R.id.ic_net_error);
        assertEquals(View.VISIBLE, activeError.getVisibility());
        clickTab(main, 0);

        // The field is replaced by a backend on the saved port, so later lastRequest calls and the
        // app reach the same instance. Tapping the error view retries the load, which brings back
        // the refresh layout and the three coupons.
        backend = new Backend().start(port);
        click(homeError);
        assertEquals(View.GONE, homeError.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.refresh).getVisibility());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
    }

    /**
     * Returns the first direct child of the banner that is a ViewPager and fails the test
     * otherwise; deeper descendants are not searched.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) return (ViewPager) group.getChildAt(i);
        }
        throw new AssertionError("no pager in the banner");
    }
}
