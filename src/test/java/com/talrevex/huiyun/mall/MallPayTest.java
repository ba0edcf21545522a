/*
 * Tests paying for third-party mall orders. It covers stored-value cards, Alipay and WeChat, and
 * paying again from the unpaid-orders screen. buyNow and payConfirmOfTheCart carry the user to the
 * pay screen through payConfirm. Each test then picks a method, submits, and checks the toasts and
 * the fake backend's rows. WeChat's answer is simulated by starting WXPayEntryActivity and calling
 * onResp. An order turns paid only after MallApi.notifyPaid stands in for the pay service's
 * notice, so that call must come before any check of the paid state.
 */
package com.talrevex.huiyun.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallCarActivity;
import com.talrevex.huiyun.activity.mall.ShopMallChooiseCardPayActivity;
import com.talrevex.huiyun.activity.mall.ShopMallPayConfirmActivity;
import com.talrevex.huiyun.activity.mall.ShopMallPayResultActivity;
import com.talrevex.huiyun.activity.mall.ShopMallRecordInfoActivity;
import com.talrevex.huiyun.activity.mall.ShopMallSubmitOrderActivity;
import com.talrevex.huiyun.activity.mall.WaitPayActivity;
import com.talrevex.huiyun.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import backend.MallApi;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Paying third-party orders (WeChat's answer through WXPayEntryActivity), unpaid orders paid again. */
public class MallPayTest extends MallTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void buyNowPaidWithTheCardThatCoversTheCash() throws Exception {
        // the mall's user 10011 (seed-mall.json): cards 6200000021 (100 left) and 6200000022 (150 left), last used first
        ShopMallPayConfirmActivity pay = payConfirm(buyNow("13800000011", "P1001", "K1001", 1));
        assertEquals("100宽豆+29.90元", text(pay, R.id.tv_price));
        assertEquals("6200000021", text(pay, R.id.tv_choise_card_no));

        click(pay, R.id.tv_submit);
        ShopMallPayResultActivity result = next(pay, ShopMallPayResultActivity.class);
        assertTrue(text(result, R.id.tv_price).contains("100宽豆+29.90元"));
        assertEquals(20, backend.store().find("users", "user_id", "10011").get("bean").getAsInt());
        // The card pays the cash part: 100 - 29.90 = 70.10 left on card 6200000021.
        assertEquals(70.1, backend.store().find("user_cards", "card_no", "6200000021").get("balance").getAsDouble(), 0.001);
        // The new pay order is row 1 of third_pay_orders, after the seeded row; its pay_order_sn
        // finds the mail order. State 3 means the mail order was paid.
        JsonObject order = backend.store().find("third_mail_orders", "pay_order_sn", backend.lastRequest("v1/app/beanmall/third/goods/buy") == null ? "" : backend.store().rows("third_pay_orders").get(1).get("pay_order_sn").getAsString());
        assertEquals(3, order.get("state").getAsInt());
        assertEquals("刘洋", order.get("consignee").getAsString());
    }

    /** User 10001's cart (one row) submitted: the pay screen. */
    private ShopMallPayConfirmActivity payConfirmOfTheCart() {
        loginAs("13800000001");
        ShopMallCarActivity car = start(ShopMallCarActivity.class);
        click(car, R.id.lin_go);
        return payConfirm(next(car, ShopMallSubmitOrderActivity.class));
    }

    /** The order submitted: the pay screen. */
    private ShopMallPayConfirmActivity payConfirm(ShopMallSubmitOrderActivity submit) {
        click(submit, R.id.tv_submit);
        return next(submit, ShopMallPayConfirmActivity.class);
    }

    @Test
    public void cartOrderLeftUnpaidInAlipayWaitsAndIsPaidAgain() {
        ShopMallPayConfirmActivity pay = payConfirmOfTheCart();
        // rel_check2 selects Alipay, which the backend records as pay_type 4.
        click(pay, R.id.rel_check2);
        click(pay, R.id.tv_submit);
        waitUntil(pay::isFinishing);
        assertEquals("交易失败", lastToast());
        JsonObject order = backend.store().rows("third_pay_orders").get(1);
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals(4, order.get("pay_type").getAsInt());
        // The cart rows are removed once the order is submitted, even though it stays unpaid.
        assertEquals(0, backend.store().rows("third_carts").size());

        WaitPayActivity waitPay = next(pay, WaitPayActivity.class);
        RecyclerView list = waitPay.findViewById(R.id.recyclerView);
        clickItem(list, 0);
        ShopMallRecordInfoActivity detail = next(waitPay, ShopMallRecordInfoActivity.class);
        assertEquals("待支付", text(detail, R.id.tv_top_statue));
        RecyclerView shops = detail.findViewById(R.id.rv_busic);
        assertEquals(1, shops.getAdapter().getItemCount());

        // The row is taken from the wait-pay list, which is still laid out after the detail screen
        // opened.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("共1件", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        // The next Alipay call answers with 9000, which the screen treats as success, as the
        // following toast shows.
        PayTask.answerNextWith("9000");
        click(row.findViewById(R.id.tv_pay));
        waitUntil(waitPay::isFinishing);
        assertEquals("支付成功", lastToast());
        assertEquals(order.get("pay_order_sn").getAsString(),
                backend.lastRequest("v1/app/beanmall/third/order/again/pay").param("pay_order_sn"));
        // The app's own pay request leaves the order unpaid; only this server-side notice marks it
        // paid.
        MallApi.notifyPaid(backend.store(), order.get("pay_order_sn").getAsString()); // the pay service tells the backend
        // The row object read earlier is the store's live row, so it shows the change made by
        // notifyPaid.
        assertEquals("paid", order.get("state").getAsString());
    }

    @Test
    public void cardPaymentRefusedLeavesNoOrderAndTheCartAsItWas() {
        ShopMallPayConfirmActivity pay = payConfirmOfTheCart();
        // the chosen card is spent elsewhere before the user pays
        backend.store().find("user_cards", "card_no", text(pay, R.id.tv_choise_card_no)).addProperty("balance", 10);
        click(pay, R.id.tv_submit);
        assertEquals("此储值卡余额不足", lastToast());
        // Only the seeded pay order remains, and the single cart row is kept.
        assertEquals(1, backend.store().rows("third_pay_orders").size());
        assertEquals(1, backend.store().rows("third_carts").size());
    }

    @Test
    public void weChatPayIsRequestedAndTheOrderWaitsForWeChatsAnswer() throws Exception {
        ShopMallPayConfirmActivity pay = payConfirm(buyNow("13800000001", "P1002", "K1002", 1));
        click(pay, R.id.rel_check3);
        click(pay, R.id.tv_submit);
        // rel_check3 selects WeChat, which is sent as pay_type 3; the 0 passed to intParam is
        // returned when the parameter is absent.
        assertEquals(3, backend.lastRequest("v1/app/beanmall/third/goods/buy").intParam("pay_type", 0));
        JsonObject order = backend.store().rows("third_pay_orders").get(1);
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals(3, order.get("pay_type").getAsInt());
        // The pay screen stays open until WeChat's answer arrives.
        assertTrue(!pay.isFinishing());

        // WeChat pays: the pay service tells the backend, WeChat opens WXPayEntryActivity with its answer
        MallApi.notifyPaid(backend.store(), order.get("pay_order_sn").getAsString());
        start(WXPayEntryActivity.class).onResp(weChatAnswer(BaseResp.ErrCode.ERR_OK));
        settle();
        ShopMallPayResultActivity result = next(pay, ShopMallPayResultActivity.class);
        assertTrue(pay.isFinishing());
        // The result screen receives the pay screen's price text as its priceText extra.
        assertEquals(text(pay, R.id.tv_price), result.getIntent().getStringExtra("priceText"));
        assertEquals("paid", order.get("state").getAsString());
        assertEquals(3, backend.store().find("third_mail_orders", "pay_order_sn", order.get("pay_order_sn").getAsString()).get("state").getAsInt());
    }

    private static PayResp weChatAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void cartOrderCancelledInWeChatIsPaidAgainWithWeChat() {
        loginAs("13800000001");
        ShopMallCarActivity car = start(ShopMallCarActivity.class);
        click(car, R.id.lin_go);
        ShopMallSubmitOrderActivity submit = next(car, ShopMallSubmitOrderActivity.class);
        click(submit, R.id.tv_submit);
        // The controller is kept so the finished pay screen can be driven through its teardown
        // later.
        ActivityController<ShopMallPayConfirmActivity> payController = nextController(submit, ShopMallPayConfirmActivity.class);
        ShopMallPayConfirmActivity pay = payController.get();
        click(pay, R.id.rel_check3);
        click(pay, R.id.tv_submit);
        // ERR_USER_CANCEL makes the pay screen show a toast, finish and open the unpaid-orders
        // screen.
        start(WXPayEntryActivity.class).onResp(weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        settle();
        assertEquals("已取消支付", lastToast());
        assertTrue(pay.isFinishing());
        WaitPayActivity waitPay = next(pay, WaitPayActivity.class);
        // Tears the finished pay screen down, so only the wait-pay screen reacts to the next
        // WeChat answer.
        payController.pause().stop().destroy();
        JsonObject order = backend.store().rows("third_pay_orders").get(1);
        assertEquals("unpaid", order.get("state").getAsString());

        View row = waitPayRow(waitPay);
        click(row.findViewById(R.id.tv_pay));
        assertEquals(order.get("pay_order_sn").getAsString(),
                backend.lastRequest("v1/app/beanmall/third/order/again/pay").param("pay_order_sn"));
        // Paying again uses the method the order was made with: WeChat, pay_type 3.
        assertEquals(3, backend.lastRequest("v1/app/beanmall/third/order/again/pay").intParam("pay_type", 0));
        // As with the first payment, the screen waits for WeChat's answer before it closes.
        assertTrue(!waitPay.isFinishing());
        MallApi.notifyPaid(backend.store(), order.get("pay_order_sn").getAsString());
        start(WXPayEntryActivity.class).onResp(weChatAnswer(BaseResp.ErrCode.ERR_OK));
        settle();
        assertEquals("支付成功", lastToast());
        assertTrue(waitPay.isFinishing());
        assertEquals("paid", order.get("state").getAsString());
    }

    private View waitPayRow(WaitPayActivity waitPay) {
        RecyclerView list = waitPay.findViewById(R.id.recyclerView);
        // Lays the list out without clicking, so row 0's view exists and its pay button can be
        // pressed.
        clickItemLayout(list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aCardShortOfTheCashCannotBeChosen() throws Exception {
        // Two of sku K1002 cost more cash than card 6200000021's 100 but less than card
        // 6200000022's 150, so the screen defaults to the second card.
        ShopMallPayConfirmActivity pay = payConfirm(buyNow("13800000011", "P1002", "K1002", 2));
        assertEquals("6200000022", text(pay, R.id.tv_choise_card_no));
        click(pay, R.id.tv_choise_card_no);
        ShopMallChooiseCardPayActivity cards = next(pay, ShopMallChooiseCardPayActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // Row 0 is the card short of the cash: choosing it gives a toast and keeps the list open.
        // Row 1 covers the cash, so choosing it closes the list.
        clickItem(list, 0);
        assertEquals("此储值卡余额不足", lastToast());
        assertTrue(!cards.isFinishing());
        clickItem(list, 1);
        assertTrue(cards.isFinishing());
        assertEquals("6200000022", text(pay, R.id.tv_choise_card_no));
    }
}
