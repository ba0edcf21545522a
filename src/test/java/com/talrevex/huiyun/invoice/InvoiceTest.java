/*
 * Covers the invoice service: three status tabs in a ViewPager (issued, applying, expired), the
 * detail screen each row opens, and applying for an invoice. Applying runs from
 * InvoiceChooiseListActivity, where the orders are checked, to OpenInvoiceActivity, which gets its
 * pickup store and header from child activities. The test hands those results back itself with
 * receiveResult. purchase and now seed card orders of the current time for user 10001, and the
 * text helpers are shared with the other invoice tests.
 */
package com.talrevex.huiyun.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.invoice.AlreadyOpenActivity;
import com.talrevex.huiyun.activity.invoice.AlreadyOpenInvoiceInfoActivity;
import com.talrevex.huiyun.activity.invoice.ChooiseStoresActivity;
import com.talrevex.huiyun.activity.invoice.InvoiceApplyingActivity;
import com.talrevex.huiyun.activity.invoice.InvoiceChooiseListActivity;
import com.talrevex.huiyun.activity.invoice.InvoiceHeaderListActivity;
import com.talrevex.huiyun.activity.invoice.InvoiceOverActivity;
import com.talrevex.huiyun.activity.invoice.InvoiceServiceActivity;
import com.talrevex.huiyun.activity.invoice.OpenInvoiceActivity;
import com.talrevex.huiyun.activity.invoice.UserPayRecordInfoActivtiy;
import com.talrevex.huiyun.utils.CalendarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The invoice service as the card wallet's ⋯ menu opens it (InvoiceServiceActivity): the
 * applications by status and what each row opens, and applying for an invoice over card purchases.
 */
public class InvoiceTest extends AppTestCase {

    /**
     * Package-private so CardRecordTest and InvoiceHeaderTest can import both overloads
     * statically.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A card purchase of the user, bought at time (as the card shop would have stored it). */
    static void purchase(backend.Backend backend, String orderId, String time, double value, int invoiceStatus) {
        // invoice_status decides whether an order can be invoiced: 1 is offered, 3 is not, and
        // after an application the backend sets 2.
        JsonObject o = new JsonObject();
        o.addProperty("order_id", orderId);
        o.addProperty("user_id", "10001");
        o.addProperty("create_time", time);
        o.addProperty("pay_value", value);
        o.addProperty("pay_type", 1);
        o.addProperty("invoice_status", invoiceStatus);
        o.addProperty("state", 1);
        o.addProperty("state_text", "已完成");
        JsonArray goods = new JsonArray();
        JsonObject line = new JsonObject();
        // The title concatenates the double, so 100 gives "100.0元储值卡", while price goes through
        // %.2f and gives "100.00"; %.2f follows the default locale.
        line.addProperty("title", value + "元储值卡");
        line.addProperty("count", 1);
        line.addProperty("unit", "张");
        line.addProperty("price", String.format("%.2f", value));
        goods.add(line);
        o.add("goods", goods);
        backend.store().add("card_orders", o);
    }

    static String now() {
        // Same pattern as create_time, so a purchase stamped now falls in the month the list loads
        // first.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private InvoiceServiceActivity service() {
        loginAs("13800000001");
        return start(InvoiceServiceActivity.class);
    }

    /**
     * The pager's children are not kept in page order, so the shown page is found by its left
     * edge. With current item 2 and a width of 1080 that edge is 2160. If no page lines up, for
     * instance before layout, it throws.
     */
    private static RecyclerView list(InvoiceServiceActivity service) {
        ViewGroup pager = service.findViewById(R.id.vp);
        int current = ((android.support.v4.view.ViewPager) pager).getCurrentItem();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            RecyclerView rv = page.findViewById(R.id.recyclerView);
            if (page.getLeft() == current * pager.getWidth()) return rv;
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Clicks the tab at index and then moves the clock on 500 ms, so delayed work from the click
     * runs before the caller checks the page.
     */
    private void tab(InvoiceServiceActivity service, int index) {
        click(((ViewGroup) service.findViewById(R.id.tabs)).getChildAt(index));
        advance(500);
    }

    @Test
    public void issuedInvoiceShowsItsOrdersAndTheirGoods() {
        InvoiceServiceActivity service = service();
        RecyclerView issued = list(service);
        assertEquals(1, issued.getAdapter().getItemCount());
        View row = issued.getChildAt(0);
        assertEquals("FP202506250001", text(row, R.id.tv_name));
        assertEquals("290.00元", text(row, R.id.tv_amount));

        click(row.findViewById(R.id.rel_info));
        AlreadyOpenActivity open = next(service, AlreadyOpenActivity.class);
        assertEquals("开票日期：2025-06-25", text(open, R.id.tv_creat_time));
        assertEquals("星河科技有限公司", text(open, R.id.tv_header));
        assertEquals("包含2个订单", text(open, R.id.tv_orders));
        // The issued invoice screen asks for its card orders with orders sent as a JSON array, not
        // as a month.
        assertTrue(backend.lastRequest("v2/app/user/card/orders").params().get("orders").isJsonArray());

        click(open, R.id.lin_orders);
        AlreadyOpenInvoiceInfoActivity orders = next(open, AlreadyOpenInvoiceInfoActivity.class);
        RecyclerView rv = orders.findViewById(R.id.recyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("C2025060002", text(rv.getChildAt(0), R.id.tv_name));
        click(rv.getChildAt(1).findViewById(R.id.rel_info));
        UserPayRecordInfoActivtiy info = next(orders, UserPayRecordInfoActivtiy.class);
        assertEquals("C2025060001", text(info, R.id.tv_deal_no));
        RecyclerView goods = info.findViewById(R.id.rv_goods);
        assertEquals("100元储值卡", text(goods.getChildAt(0), R.id.tv_goods_name));
    }

    @Test
    public void expiredTabOpensTheExpiredApplicationAndApplyingIsEmpty() {
        InvoiceServiceActivity service = service();
        tab(service, 1);
        assertEquals("1", backend.lastRequest("v2/app/invoice/order/list").param("status"));
        View applyingPage = ((ViewGroup) service.findViewById(R.id.vp)).getChildAt(1);
        assertEquals(View.VISIBLE, applyingPage.findViewById(R.id.lin_empty).getVisibility());

        tab(service, 2);
        RecyclerView expired = list(service);
        assertEquals("FP202503010002", text(expired.getChildAt(0), R.id.tv_name));
        click(expired.getChildAt(0).findViewById(R.id.rel_info));
        InvoiceOverActivity over = next(service, InvoiceOverActivity.class);
        assertEquals("申请日期：2025-03-01", text(over, R.id.tv_date));
    }

    @Test
    public void applyingForAnInvoiceOverTwoPurchases() {
        // Three purchases this month, but the third has status 3, so only two are offered, worth
        // 100 + 200.5 = 300.50 in all.
        purchase(backend, "C9000000001", now(), 100, 1);
        purchase(backend, "C9000000002", now(), 200.5, 1);
        purchase(backend, "C9000000003", now(), 50, 3);
        InvoiceServiceActivity service = service();
        click(service, R.id.lin_open_invoice);
        InvoiceChooiseListActivity choose = next(service, InvoiceChooiseListActivity.class);
        assertEquals(CalendarUtil.getCurrentTimeYear() + "-" + CalendarUtil.getCurrentTimeMonth(),
                backend.lastRequest("v2/app/user/card/orders").param("month"));
        RecyclerView purchases = choose.findViewById(R.id.recyclerView);
        assertEquals("only purchases not yet invoiced are offered", 2, purchases.getAdapter().getItemCount());
        // The apply button stays disabled until an order is checked; one tap counts 1 order, and
        // lin_all_check then checks both.
        assertFalse(choose.findViewById(R.id.tv_open_invoice).isEnabled());
        click(purchases.getChildAt(0));
        assertEquals("共计1个订单", text(choose, R.id.tv_sum_order));
        click(choose, R.id.lin_all_check);
        assertEquals("¥300.50", text(choose, R.id.tv_sum_amount));

        click(choose, R.id.tv_open_invoice);
        OpenInvoiceActivity open = next(choose, OpenInvoiceActivity.class);
        assertEquals("300.50元", text(open, R.id.tv_total_amount));

        // the pickup store: county, then shop
        click(open, R.id.lin_chooise_store);
        // peek leaves the intent queued for next(), and the same intent is later used to hand the
        // result back to open.
        Intent toStores = shadowOf(open).peekNextStartedActivityForResult().intent;
        ChooiseStoresActivity stores = next(open, ChooiseStoresActivity.class);
        ExpandableListView counties = stores.findViewById(R.id.explan_lv);
        // Every county is expanded so its shops become child views; settle lays them out before
        // the search.
        for (int g = 0; g < counties.getExpandableListAdapter().getGroupCount(); g++) {
            counties.expandGroup(g);
        }
        settle();
        int at = -1;
        // at ends as the child index of the row showing the wanted shop, and is used as both view
        // and position for the click.
        for (int i = 0; i < counties.getChildCount(); i++) {
            if (text(counties.getChildAt(i), R.id.tv_name).equals("世纪店")) at = i;
        }
        counties.performItemClick(counties.getChildAt(at), at, counties.getItemIdAtPosition(at));
        assertEquals(1001, shadowOf(stores).getResultCode());
        // Choosing a shop sets result 1001 on the picker, and receiveResult passes that code and
        // intent on to open.
        shadowOf(open).receiveResult(toStores, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertEquals("世纪店", text(open, R.id.tv_chooise_store));

        // the personal header from the list
        click(open, R.id.lin_header);
        Intent toHeaders = shadowOf(open).peekNextStartedActivityForResult().intent;
        InvoiceHeaderListActivity headers = next(open, InvoiceHeaderListActivity.class);
        RecyclerView hl = headers.findViewById(R.id.recyclerView);
        assertEquals(1, hl.getAdapter().getItemCount());
        // This list was opened for the personal type, and its single row returns 1002 with the
        // header, as in InvoiceHeaderTest.
        click(hl.getChildAt(0).findViewById(R.id.rel_info));
        shadowOf(open).receiveResult(toHeaders, shadowOf(headers).getResultCode(), shadowOf(headers).getResultIntent());
        assertEquals("张晓", text(open, R.id.tv_header_title));

        ((EditText) open.findViewById(R.id.edit_tel)).setText("13800000001");
        click(open, R.id.tv_open_invoice);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("请于申请开票7日内到店领取发票，逾期作废，需要重新提交开票申请！", ((TextView) tips.findViewById(R.id.tv_tips)).getText().toString());
        // tv_iknow on the pickup tips dialog finishes both OpenInvoiceActivity and the choose list
        // under it.
        click(tips.findViewById(R.id.tv_iknow));
        assertTrue(open.isFinishing());
        assertTrue(choose.isFinishing());

        // The new application keeps the checked order ids joined by commas, the total as "300.50"
        // and the chosen shop's code; each order it covers moves to invoice_status 2.
        JsonObject created = backend.store().find("invoice_orders", "deal_orders", "C9000000001,C9000000002");
        assertNotNull(created);
        assertEquals("300.50", Store.str(created, "value"));
        assertEquals("S003", Store.str(created, "shop_code"));
        assertEquals(2, Store.integer(backend.store().find("card_orders", "order_id", "C9000000001"), "invoice_status", 0));
    }

    @Test
    public void anotherMonthDropsTheOrdersCheckedBefore() {
        purchase(backend, "C9000000001", now(), 100, 1);
        purchase(backend, "C9000000002", now(), 200.5, 1);
        InvoiceServiceActivity service = service();
        click(service, R.id.lin_open_invoice);
        InvoiceChooiseListActivity choose = next(service, InvoiceChooiseListActivity.class);
        click(choose, R.id.lin_all_check);
        assertEquals("共计2个订单", text(choose, R.id.tv_sum_order));

        click(choose, R.id.lin_top);
        // Moving the year wheel back one row reloads December of last year, which drops the
        // checked orders: the count returns to 0 and the button is disabled again.
        CardRecordTest.spin(choose.findViewById(R.id.wheelviewLeft), -1);
        click(choose, R.id.tv_confirm);
        advance(500);
        assertEquals((CalendarUtil.getCurrentTimeYear() - 1) + "-12", backend.lastRequest("v2/app/user/card/orders").param("month"));
        assertEquals("共计0个订单", text(choose, R.id.tv_sum_order));
        assertFalse(choose.findViewById(R.id.tv_open_invoice).isEnabled());
    }

    @Test
    public void applicationChecksStoreHeaderAndPhone() {
        purchase(backend, "C9000000001", now(), 100, 1);
        loginAs("13800000001");
        // Starting OpenInvoiceActivity directly with mSaveOrders and mSaveAmount skips the choose
        // list, which leaves only its own checks to test.
        OpenInvoiceActivity open = start(OpenInvoiceActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OpenInvoiceActivity.class)
                .putExtra("mSaveOrders", "C9000000001").putExtra("mSaveAmount", 100.0));
        // The checks run in order: store, header, phone present, phone valid; none of them failing
        // lets a create request through.
        click(open, R.id.tv_open_invoice);
        assertEquals("请选择取票门店", lastToast());
        click(open, R.id.lin_chooise_store);
        // getNext consumes the queued intent; the result imitates the store picker with code 1001
        // and the shopCode, shopName and shopTel extras.
        shadowOf(open).receiveResult(shadowOf(open).getNextStartedActivityForResult().intent, 1001,
                new Intent().putExtra("shopCode", "S001").putExtra("shopName", "城东店").putExtra("shopTel", ""));
        // Picking the company type changes the tax code label and makes the header list open with
        // type 2.
        click(open, R.id.lin_company);
        click(open, R.id.tv_open_invoice);
        assertEquals("请选择抬头", lastToast());
        assertEquals("纳税人识别号或统一社会征信代码（必填）", text(open, R.id.tv_header_code));
        click(open, R.id.lin_header);
        Intent toHeaders = shadowOf(open).getNextStartedActivityForResult().intent;
        assertEquals(2, toHeaders.getIntExtra("type", 0));
        // Gson maps row id 2 of the store into InvoiceHeaderModel, which is handed back as the
        // item extra under code 1002, so its tax code shows.
        com.talrevex.huiyun.model.InvoiceHeaderModel company = new com.google.gson.Gson().fromJson(
                backend.store().find("invoice_headers", "id", 2), com.talrevex.huiyun.model.InvoiceHeaderModel.class);
        shadowOf(open).receiveResult(toHeaders, 1002, new Intent().putExtra("item", company));
        assertEquals("91310000MA1K000001", text(open, R.id.tv_header_code));
        click(open, R.id.tv_open_invoice);
        assertEquals("请填写联系电话", lastToast());
        ((EditText) open.findViewById(R.id.edit_tel)).setText("1380000");
        click(open, R.id.tv_open_invoice);
        assertEquals(open.getString(R.string.phone_unvali), lastToast());
        assertEquals(null, backend.lastRequest("v2/app/invoice/order/create"));
    }

    @Test
    public void applyingApplicationShowsItsPickupCodeUntilItTimesOut() {
        // Status 1 with an expire_time far ahead puts this application under the applying tab, and
        // a shop name and value are set for the detail screen.
        JsonObject r = new JsonObject();
        r.addProperty("id", 7);
        r.addProperty("user_id", "10001");
        r.addProperty("sn", "FP202612010007");
        r.addProperty("status", 1);
        r.addProperty("shop_name", "城西店");
        r.addProperty("value", "88.00");
        r.addProperty("title", "张晓");
        r.addProperty("deal_orders", "C9000000009");
        r.addProperty("create_time", now());
        r.addProperty("expire_time", "2999-01-01 00:00:00");
        backend.store().add("invoice_orders", r);
        InvoiceServiceActivity service = service();
        tab(service, 1);
        RecyclerView applying = list(service);
        click(applying.getChildAt(0).findViewById(R.id.rel_info));
        InvoiceApplyingActivity qr = next(service, InvoiceApplyingActivity.class);
        assertEquals("城西店", text(qr, R.id.tv_shop_name));
        assertEquals("88.00元", text(qr, R.id.tv_value));
        assertNotNull(((ImageView) qr.findViewById(R.id.img_qcode)).getDrawable());
        assertEquals(View.INVISIBLE, qr.findViewById(R.id.tv_qrcode_invalid).getVisibility());

        // Running the main looper 180 seconds ahead lets the pickup code time out, so the invalid
        // label shows; refresh then hides both the label and the refresh button.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(180, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, qr.findViewById(R.id.tv_qrcode_invalid).getVisibility());
        click(qr, R.id.img_qrcode_refresh);
        assertEquals(View.INVISIBLE, qr.findViewById(R.id.tv_qrcode_invalid).getVisibility());
        assertEquals(View.GONE, qr.findViewById(R.id.img_qrcode_refresh).getVisibility());
    }
}
