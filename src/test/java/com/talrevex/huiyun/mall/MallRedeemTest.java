/*
 * Tests NewGoodsInfoActivity and ThirdH5MallActivity. The goods page's script bridge starts a bean
 * redemption for store pickup, or sends a user who has not logged in to the login screen. The H5
 * mall loads a given address, or one built from the user's phone for one icon key. It hands WeChat
 * pay links to the system and reports a missing Alipay app with a toast. Checks read the screens,
 * the started intents and the fake backend's rows.
 */
package com.talrevex.huiyun.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.NewGoodsInfoActivity;
import com.talrevex.huiyun.activity.mall.NewShopMallPayConfirmActivity;
import com.talrevex.huiyun.activity.mall.ShopMallPayResultActivity;
import com.talrevex.huiyun.activity.mall.ThirdH5MallActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Redeeming self-run goods for store pickup; the H5 mall. */
public class MallRedeemTest extends MallTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void selfRunGoodsAreRedeemedWithBeansForPickup() throws Exception {
        loginAs("13800000001");
        NewGoodsInfoActivity info = start(NewGoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewGoodsInfoActivity.class)
                        .putExtra("goodsSn", "1004").putExtra("selfSupport", 1));
        // The page's script passes the goods, the pickup store and the bean price as JSON; with
        // selfSupport 1 this leads to NewShopMallPayConfirmActivity.
        callBridge(info.findViewById(R.id.webView), "exchangeClick", "{\"shopCode\":\"S003\",\"shopName\":\"世纪店\","
                + "\"goodsName\":\"环保购物袋\",\"getStartDate\":\"2026-12-20\",\"getEndDate\":\"2026-12-27\","
                + "\"goodsNum\":1,\"goodsBean\":100,\"goodsPrice\":\"5.00\"}");
        NewShopMallPayConfirmActivity pay = next(info, NewShopMallPayConfirmActivity.class);
        assertEquals("100宽豆", text(pay, R.id.tv_price));
        // User 10001 starts with 120 beans, enough for the 100 the goods cost.
        assertEquals("120", text(pay, R.id.tv_my_bean));
        assertEquals("环保购物袋 x1", text(pay, R.id.tv_order_amount));

        click(pay, R.id.tv_submit);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("世纪店", ((TextView) tips.findViewById(R.id.tv_take_store)).getText().toString());
        // The pickup time shows the JSON's start and end dates cut to month/day.
        assertEquals("12/20-12/27", ((TextView) tips.findViewById(R.id.tv_take_time)).getText().toString());
        // The pay button sits in the tips dialog, not on the screen; the order is placed only
        // after it is pressed.
        tips.findViewById(R.id.tv_pay).performClick();
        settle();
        ShopMallPayResultActivity result = next(pay, ShopMallPayResultActivity.class);
        assertTrue(text(result, R.id.tv_price).contains("100宽豆"));
        JsonObject order = backend.store().rows("shop_orders").get(1);
        assertEquals("S003", order.get("get_shop").getAsString());
        assertEquals(2, order.get("status").getAsInt());
        // Status 2 marks the pickup order paid, and the beans drop by the price: 120 - 100 = 20.
        assertEquals(20, backend.store().find("users", "user_id", "10001").get("bean").getAsInt());
    }

    @Test
    public void redeemingAsksForLoginFirst() throws Exception {
        NewGoodsInfoActivity info = start(NewGoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewGoodsInfoActivity.class)
                        .putExtra("goodsSn", "1004").putExtra("selfSupport", 1));
        // Without a login, any exchange call sends the user to the login screen first, whatever
        // the JSON holds.
        callBridge(info.findViewById(R.id.webView), "exchangeClick", "{}");
        assertEquals("com.talrevex.huiyun.activity.LoginRegisterActivity",
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void h5MallOpensItsPageAndHandsPaymentLinksOn() {
        loginAs("13800000001");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ThirdH5MallActivity.class)
                .putExtra("iconKey", "线上商城").putExtra("targetUrl", backend.baseUrl() + "h5/mall").putExtra("iconName", "线上商城");
        ThirdH5MallActivity h5 = start(ThirdH5MallActivity.class, it);
        assertEquals("线上商城", text(h5, R.id.tv_h5_bar_title));
        WebView page = systemWebView(h5.findViewById(R.id.webView));
        assertEquals(backend.baseUrl() + "h5/mall", shadowOf(page).getLastLoadedUrl());

        // A weixin link is not loaded in the page; it is handed on as an ACTION_VIEW intent with
        // the same data.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=wx1");
        Intent wx = shadowOf(h5).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wx.getAction());
        assertEquals("weixin://wap/pay?prepayid=wx1", wx.getDataString());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "alipays://platformapi/startApp?appId=1");
        // No app here resolves the alipays link, so the screen shows a toast instead.
        assertEquals("请安装支付宝应用", lastToast());
    }

    @Test
    public void h5MallForTheXkdjKeyIsAddressedWithTheUsersPhone() {
        loginAs("13800000001");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ThirdH5MallActivity.class)
                .putExtra("iconKey", "xkdj").putExtra("targetUrl", "").putExtra("iconName", "xkdj");
        ThirdH5MallActivity h5 = start(ThirdH5MallActivity.class, it);
        String url = shadowOf(systemWebView(h5.findViewById(R.id.webView))).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://m.mall.example/?app_from=KGAPP&name=&mobile=13800000001&token="));
    }
}
