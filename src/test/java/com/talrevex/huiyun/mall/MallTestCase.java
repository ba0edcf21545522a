package com.talrevex.huiyun.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.NewGoodsInfoActivity;
import com.talrevex.huiyun.activity.mall.ShopMallSubmitOrderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** The mall's tests: clicks on list rows, the detail page's web view and its script bridge. */
public abstract class MallTestCase extends AppTestCase {

    /** The screen that activity started last, kept with its controller so a test can bring it back. */
    protected <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /** The user comes back to a screen from the one it opened (onRestart, onResume). */
    protected void comeBack(ActivityController<?> controller) {
        controller.pause().stop().restart().start().resume();
        settle();
    }

    /** Lays the list out and clicks the row at position (adapter positions, a header included). */
    protected void clickItem(RecyclerView list, int position) {
        clickItemLayout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " of " + (list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount() + " rows"), holder);
        click(holder.itemView);
    }

    /** Settles until the condition holds (a payment SDK answers on its own thread), at most 5 s. */
    protected void waitUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited 5 s in vain");
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lays a list out in full so that each of its rows has a view. */
    protected static void clickItemLayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
    }

    /** The system web view inside a view (the X5 view wraps one when its own core is not loaded). */
    protected static WebView systemWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = systemWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The object the page reaches as window.AndroidWebView. */
    protected static Object bridge(View webView) {
        WebView system = systemWebView(webView);
        assertNotNull("no web view", system);
        return shadowOf(system).getJavascriptInterface("AndroidWebView");
    }

    /** Calls a bridge method as the page's script would. */
    protected void callBridge(View webView, String method, Object... args) throws Exception {
        Object bridge = bridge(webView);
        for (java.lang.reflect.Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                settle();
                return;
            }
        }
        throw new AssertionError("the bridge has no " + method);
    }

    /** The user opens the goods page and its script buys count of the sku at once: the order screen. */
    protected ShopMallSubmitOrderActivity buyNow(String phone, String goodsSn, String skuSn, int count) throws Exception {
        loginAs(phone);
        NewGoodsInfoActivity info = start(NewGoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewGoodsInfoActivity.class).putExtra("goodsSn", goodsSn));
        callBridge(info.findViewById(R.id.webView), "buyNow", "{\"skuSn\":\"" + skuSn + "\",\"buyCount\":" + count + "}");
        return next(info, ShopMallSubmitOrderActivity.class);
    }
}
