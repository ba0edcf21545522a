/*
 * Runs one redeem from a goods link, start to finish. MainActivity, opened with a goodsSn extra,
 * forwards to GoodsInfoActivity. Its page is fed the answers to the scripts the screen runs. A
 * pickup store is picked in TakeStoresActivity and handed back as an activity result, and beans
 * pay for the goods. The order is then reached through the orders list and cancelled. Each step
 * reads the fake backend's store for bean balances and order rows, so the steps only hold in this
 * order.
 */
package com.talrevex.huiyun.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.mall.GoodsInfoActivity;
import com.talrevex.huiyun.activity.mall.GoodsPayResultActivity;
import com.talrevex.huiyun.activity.mall.MyShopOrdersActivity;
import com.talrevex.huiyun.activity.mall.OrdersInfoActivity;
import com.talrevex.huiyun.activity.mall.TakeStoresActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The older goods page reached by the goodsSn link, and its orders. */
public class MallOldGoodsTest extends MallTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The page answers the script the app ran last. */
    @SuppressWarnings("unchecked")
    private void pageAnswers(WebView page, String value) {
        ((ValueCallback<String>) shadowOf(page).getLastEvaluatedJavascriptCallback()).onReceiveValue(value);
        // Runs whatever the callback posted, so the assertions that follow see the updated screen.
        settle();
    }

    @Test
    public void goodsLinkRedeemsWithBeansForPickupAndTheOrderIsCancelled() throws Exception {
        loginAs("13800000001");
        MainActivity main = start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("goodsSn", "1004"));
        GoodsInfoActivity info = next(main, GoodsInfoActivity.class);
        WebView page = systemWebView(info.findViewById(R.id.webView));
        // The loaded address carries userId 10001, taken from the login above, and the goodsSn
        // from the link.
        assertEquals("https://www.shop.example/app/bean/shop/goods/detail?isShare=0&userId=10001&goodsSn=1004",
                shadowOf(page).getLastLoadedUrl());

        click(info, R.id.img_share);
        String params = "{\"goodsName\":\"环保购物袋\",\"goodsImg\":\"x\",\"getStartDate\":\"2026-12-20\",\"getEndDate\":\"2026-12-27\","
                + "\"goodsBean\":100,\"goodsPrice\":5.0,\"typeId\":1}";
        // evaluateJavascript hands back a JSON-encoded value, so the goods JSON is wrapped in
        // quotes with its inner quotes escaped, as the page would return a string.
        pageAnswers(page, "\"" + params.replace("\"", "\\\"") + "\"");
        callBridge(info.findViewById(R.id.webView), "exchangeClick");
        // Answers the script run by exchangeClick; with that answer the exchange sheet opens and
        // shows the bean price 100.
        pageAnswers(page, "1");
        assertEquals(View.VISIBLE, info.findViewById(R.id.rel_big).getVisibility());
        assertEquals("100豆", text(info, R.id.tv_need_bean));

        // Paying before a pickup store is chosen is refused with a toast.
        click(info, R.id.tv_pay);
        assertEquals("请选择取货门店", lastToast());
        click(info, R.id.rel_take_store);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(TakeStoresActivity.class.getName(), pick.getComponent().getClassName());
        ActivityController<TakeStoresActivity> c = Robolectric.buildActivity(TakeStoresActivity.class, pick);
        // A calling activity must be set for the store screen's setResult to be recorded.
        shadowOf(c.get()).setCallingActivity(new ComponentName(info, GoodsInfoActivity.class));
        TakeStoresActivity stores = c.setup().get();
        ExpandableListView lv = stores.findViewById(R.id.explan_lv);
        lv.expandGroup(1);
        // Flat position 2 is the first child of group 1: group 0 is collapsed at 0, group 1 sits
        // at 1, and its first child follows at 2.
        lv.performItemClick(null, 2, 0);
        settle();
        // Robolectric does not route results between separately built activities, so the store
        // screen's result intent is handed back by hand under request code 1001.
        shadowOf(info).receiveResult(pick, 1001, shadowOf(stores).getResultIntent());
        assertEquals("城西店", text(info, R.id.tv_store));

        click(info, R.id.tv_pay);
        GoodsPayResultActivity result = next(info, GoodsPayResultActivity.class);
        // The user starts with 120 beans and the goods cost 100, so 20 remain.
        assertEquals(20, backend.store().find("users", "user_id", "10001").get("bean").getAsInt());
        // Index 1 is the new order, which follows the seeded row; it records the store picked
        // above as S002.
        assertEquals("S002", backend.store().rows("shop_orders").get(1).get("get_shop").getAsString());

        click(result, R.id.tv_order_info);
        MyShopOrdersActivity orders = next(result, MyShopOrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        clickItem(list, 1);
        OrdersInfoActivity order = next(orders, OrdersInfoActivity.class);
        assertEquals("未取货", text(order, R.id.tv_statue));
        click(order, R.id.tv_return);
        // Cancelling asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("已成功取消订单", lastToast());
        assertEquals(7, backend.store().rows("shop_orders").get(1).get("status").getAsInt());
        // Status 7 marks the order cancelled, and the 100 beans come back: 20 + 100 = 120.
        assertEquals(120, backend.store().find("users", "user_id", "10001").get("bean").getAsInt());
    }
}
