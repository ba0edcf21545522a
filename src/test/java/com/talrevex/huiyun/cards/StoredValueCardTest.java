/*
 * Exercises the stored-value card screens through their UI, checking the store rows, requests and
 * SPUtils flags they leave behind. The payment answers are driven from the test.
 * PayTask.answerNextWith is set before an Alipay submit, and WXPayEntryActivity.onResp is called
 * with hand-built PayResp objects. CardsApi.notifyPaid plays the payment service's callback that
 * turns a paid order into user cards. Tests that restart or tear down a screen keep its
 * ActivityController, and changes that arrive over the websocket are awaited with waitFor. Small
 * helpers read text, lay out a pager page's list, pick tabs and reach the private menu by
 * reflection.
 */
package com.talrevex.huiyun.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.BindShopCardActivity;
import com.talrevex.huiyun.activity.CardsConfirmOrdersActivity;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.activity.PayResultActivity;
import com.talrevex.huiyun.activity.ShopCardCodeActivity;
import com.talrevex.huiyun.activity.StoreCardListActivity;
import com.talrevex.huiyun.activity.GiveInfoActivity;
import com.talrevex.huiyun.activity.handpwd.SetHandPwdActivity;
import com.talrevex.huiyun.activity.shopcard.ShopCardCodeResultActivity;
import com.talrevex.huiyun.activity.shopcard.ShopCardPayRecordActivity;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import backend.CardsApi;
import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Stored-value cards (buy, pay result, my cards, pay code over the websocket,
 * spend history, remove a used-up card, unbind and bind a physical card).
 */
public class StoredValueCardTest extends CardsTestCase {

    /**
     * Tab views are read through this too, so it relies on the tab children being TextViews; other
     * views fail the cast.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * An explicit intent built on the application context, so it can be made before any activity
     * exists.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The rows of the list on a page of the view pager (page 0 or 1 of the tabs). */
    private RecyclerView page(FragmentActivity activity, int index) {
        // advance(100) runs first so that the pager has created its fragments. The page is then
        // picked by index from the fragment manager's list, which works only while that list holds
        // the pager's pages in tab order.
        advance(100);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        RecyclerView list = fragments.get(index).getView().findViewById(R.id.recyclerView);
        // The list is measured at a fixed 720 px width and at most 4000 px height, then laid out
        // by hand. Without this layout the rows are never attached, and getChildAt on them returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /**
     * Children of the tabs container in order, so index 0 is the first tab and index 1 the second.
     */
    private static View tab(Activity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(index);
    }

    /**
     * Every buy test starts here, so the tips dialog no longer covers the list when rows are
     * clicked.
     */
    private StoreCardListActivity openStore() {
        StoreCardListActivity store = start(StoreCardListActivity.class);
        click(dialog().findViewById(R.id.tv_cancel)); // the one-time buying tips
        return store;
    }

    /** The order the buy made: the last of card_orders (which also holds the invoice area's earlier orders). */
    private JsonObject newOrder() {
        // On an empty table size() - 1 is -1 and get throws, so this is called only after a
        // submit.
        List<JsonObject> orders = backend.store().rows("card_orders");
        return orders.get(orders.size() - 1);
    }

    // --- buy, pay result ---

    @Test
    public void buyWithAlipayThenForwardTheCards() {
        // Alipay path. One 100.00 card is taken from the first row of the first tab and Alipay is
        // chosen. The next Alipay answer is set to 9000 before submitting, and pay_method 2 is
        // what the order records. The user's cards grow only after notifyPaid. The result screen's
        // forward button then passes the one chosen card and its 100 total to GiveInfoActivity.
        loginAs("13800000001");
        StoreCardListActivity store = openStore();
        click(page(store, 0).getChildAt(0).findViewById(R.id.iv_goods_add));
        assertEquals("已选1张卡", text(store.findViewById(R.id.tv_chooise_num)));
        assertEquals("100.00", text(store.findViewById(R.id.tv_amount)));
        click(store, R.id.tv_pay);

        CardsConfirmOrdersActivity confirm = next(store, CardsConfirmOrdersActivity.class);
        assertEquals("合计：100.00元", text(confirm.findViewById(R.id.tv_total_price)));
        click(confirm, R.id.rel_alipay);
        // Set before the submit click, since the pay call that consumes it starts from that click.
        PayTask.answerNextWith("9000");
        click(confirm, R.id.tv_submit);
        // The pay answer arrives off the main thread, so the toast is awaited rather than asserted
        // at once.
        waitFor("the pay answer", () -> "支付成功".equals(lastToast()));

        JsonObject order = newOrder();
        assertEquals(2, Store.integer(order, "pay_method", 0));
        CardsApi.notifyPaid(backend.store(), Store.str(order, "order_id")); // the pay service tells the backend
        // This user held 4 cards (3 usable, 1 used up), plus the 1 bought makes 5 rows for user
        // 10001.
        assertEquals(5, backend.store().findAll("user_cards", "user_id", "10001").size());

        PayResultActivity result = next(confirm, PayResultActivity.class);
        click(result, R.id.tv_give_wechat);
        Intent give = shadowOf(result).getNextStartedActivity();
        assertEquals(GiveInfoActivity.class.getName(), give.getComponent().getClassName());
        assertEquals(1, ((List<?>) give.getSerializableExtra("list_chooise")).size());
        assertEquals(100f, give.getFloatExtra("chooiseAmount", 0), 0.001);
    }

    @Test
    public void alipayAnswersUnpaidUnlessTold() {
        // Without answerNextWith the Alipay call ends in the failure toast. The order stays unpaid
        // and no result screen is started.
        loginAs("13800000001");
        StoreCardListActivity store = openStore();
        click(page(store, 0).getChildAt(0).findViewById(R.id.iv_goods_add));
        click(store, R.id.tv_pay);
        CardsConfirmOrdersActivity confirm = next(store, CardsConfirmOrdersActivity.class);
        click(confirm, R.id.rel_alipay);
        click(confirm, R.id.tv_submit);
        waitFor("the pay answer", () -> "交易失败".equals(lastToast()));
        assertEquals("unpaid", Store.str(newOrder(), "status"));
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void buyWithWeChatAnsweredThroughWXPayEntryActivity() {
        // WeChat path. The second row's card shows 10.00 saved; no method is clicked, and the
        // order records pay_method 1. A user-cancel response only shows a toast and starts
        // nothing. After notifyPaid, an ERR_OK response shows success and sets
        // loginRefershShopCard. The result screen's back button then finishes both itself and the
        // store list.
        loginAs("13800000001");
        StoreCardListActivity store = openStore();
        click(page(store, 0).getChildAt(1).findViewById(R.id.iv_goods_add));
        click(store, R.id.tv_pay);
        CardsConfirmOrdersActivity confirm = next(store, CardsConfirmOrdersActivity.class);
        assertEquals("(共省10.00元)", text(confirm.findViewById(R.id.tv_less_price)));
        click(confirm, R.id.tv_submit);
        JsonObject order = newOrder();
        assertEquals(1, Store.integer(order, "pay_method", 0));

        // A fresh WXPayEntryActivity is started for each response, and onResp is called on it
        // directly.
        WXPayEntryActivity wx = start(WXPayEntryActivity.class);
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wx.onResp(cancelled);
        assertEquals("已取消支付", lastToast());
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // The order is marked paid in the store before the ERR_OK response is handled.
        CardsApi.notifyPaid(backend.store(), Store.str(order, "order_id"));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        start(WXPayEntryActivity.class).onResp(paid);
        settle();
        assertEquals("支付成功", lastToast());
        assertTrue(SPUtils.getBoolean(confirm, "loginRefershShopCard", false));
        PayResultActivity result = next(confirm, PayResultActivity.class);
        click(result, R.id.tv_back_main);
        assertTrue(result.isFinishing());
        assertTrue(store.isFinishing());
    }

    @Test
    public void addingChecksStockAndLimits() {
        // Limits on adding. With card id 1 capped at max_count 1, the first row's second add is
        // refused (库存不足). Three adds on the second row keep two (已超出每日限购). Selected: 1 + 2 = 3
        // cards for 480.00, so each second-row card costs 190.00 (100 + 2 × 190).
        loginAs("13800000001");
        Store.set(backend.store().find("cards", "id", 1), "max_count", 1);
        StoreCardListActivity store = openStore();
        RecyclerView normal = page(store, 0);
        View add100 = normal.getChildAt(0).findViewById(R.id.iv_goods_add);
        click(add100);
        click(add100);
        assertEquals("库存不足", lastToast());
        View add200 = normal.getChildAt(1).findViewById(R.id.iv_goods_add);
        click(add200);
        click(add200);
        click(add200);
        assertEquals("已超出每日限购", lastToast());
        assertEquals("已选3张卡", text(store.findViewById(R.id.tv_chooise_num)));
        assertEquals("480.00", text(store.findViewById(R.id.tv_amount)));

        // Both tabs feed one selection: the sale card adds to the same count and total. Its second
        // add is refused, leaving 4 cards.
        click(tab(store, 1));
        View addSale = page(store, 1).getChildAt(0).findViewById(R.id.iv_goods_add);
        click(addSale);
        click(addSale);
        assertEquals("已超出当前活动限制购买数量", lastToast());
        assertEquals("已选4张卡", text(store.findViewById(R.id.tv_chooise_num)));
        // normal still points at page 0's list. Taking one 100 card back out gives 480 + 190 − 100
        // = 570.00, so the sale card costs 190.00 too.
        click(normal.getChildAt(0).findViewById(R.id.iv_goods_reduce));
        assertEquals("570.00", text(store.findViewById(R.id.tv_amount)));
    }

    // --- my cards, remove a used-up card ---

    @Test
    public void myCardsInTwoTabsWithMenuAndReloadAfterABind() {
        // Built through an ActivityController so that the same screen can later be paused, stopped
        // and restarted. The first visit shows the gesture-password offer, and cancelling it sets
        // is_use_hand_pwd_first_dialog. The tabs show 3 usable and 1 used up, with a 50.0 balance
        // in the header.
        loginAs("13800000001");
        ActivityController<MyShopCardActivity> controller = Robolectric.buildActivity(MyShopCardActivity.class, intent(MyShopCardActivity.class)).setup();
        settle();
        MyShopCardActivity cards = controller.get();
        click(dialog().findViewById(R.id.tv_cancel)); // the one-time gesture password offer
        assertTrue(SPUtils.getBoolean(cards, "is_use_hand_pwd_first_dialog", false));
        assertEquals("可使用（3）", text(tab(cards, 0)));
        assertEquals("已用完（1）", text(tab(cards, 1)));
        assertEquals(3, page(cards, 0).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.lin_header).getVisibility());
        assertEquals("余额：50.0", text(cards.findViewById(R.id.tv_balance)));

        // A tap on a usable card's slide view opens its pay code with the card id as the cardId
        // extra.
        click(page(cards, 0).getChildAt(1).findViewById(R.id.mSlideTouchView));
        Intent code = shadowOf(cards).getNextStartedActivity();
        assertEquals(ShopCardCodeActivity.class.getName(), code.getComponent().getClassName());
        assertNotNull(code.getStringExtra("cardId"));

        // img_more opens the popup menu; its buy entry starts the store list.
        click(cards, R.id.img_more);
        click(menu(cards).lin_card_buy);
        assertEquals(StoreCardListActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());

        // a physical card was bound elsewhere: back on this screen the lists reload
        Store.set(backend.store().find("entity_cards", "card_no", "7100000002"), "user_id", "10001");
        // The card appears in the list through its user_cards row, here a row for 7100000002 with
        // balance 80 and card_type 1 added by hand. bindrefersh is then set, and after the screen
        // comes back the lists are reloaded.
        JsonObject bound = new JsonObject();
        bound.addProperty("card_no", "7100000002");
        bound.addProperty("user_id", "10001");
        bound.addProperty("balance", 80);
        bound.addProperty("card_type", 1);
        backend.store().add("user_cards", bound);
        SPUtils.saveBoolean(cards, "bindrefersh", true);
        // Running pause, stop, restart, start and resume makes the screen come back to the front.
        // The usable tab then counts 4, and the fragment manager still holds only two fragments,
        // so the reload added no pages.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals("可使用（4）", text(tab(cards, 0)));
        assertEquals(4, page(cards, 0).getAdapter().getItemCount());
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());
    }

    /** The ⋯ menu the screen shows. */
    private static com.talrevex.huiyun.view.pop.MyMorePopCard menu(MyShopCardActivity activity) {
        // MyShopCardActivity keeps the menu in its private field myPop, which is read by
        // reflection after img_more has been clicked. Any reflection failure, such as a renamed
        // field, is rethrown as IllegalStateException with the cause attached.
        try {
            java.lang.reflect.Field pop = MyShopCardActivity.class.getDeclaredField("myPop");
            pop.setAccessible(true);
            return (com.talrevex.huiyun.view.pop.MyMorePopCard) pop.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void removeAUsedUpCard() {
        loginAs("13800000001");
        // The gesture-password flag is saved before the screen starts, and this test dismisses no
        // dialog before touching the tabs.
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "is_use_hand_pwd_first_dialog", true);
        MyShopCardActivity cards = start(MyShopCardActivity.class);
        click(tab(cards, 1));
        RecyclerView used = page(cards, 1);
        assertEquals(1, used.getAdapter().getItemCount());
        // Deleting the only used-up card removes its user_cards row (6200000003) from the store,
        // empties the used list and drops that tab's count to 0.
        click(used.getChildAt(0).findViewById(R.id.img_del));
        assertNull(backend.store().find("user_cards", "card_no", "6200000003"));
        assertEquals(0, used.getAdapter().getItemCount());
        assertEquals("已用完（0）", text(tab(cards, 1)));
    }

    // --- pay code, spend history ---

    @Test
    public void payCodeRefreshesAndEndsOnTheResultWhenTheCashierCharges() throws Exception {
        // Pay code for card 6200000002 with cardType 2. The first load shows balance 150.0 and a
        // QR image. The screen then opens a websocket, seen as a card_sockets row for the card,
        // and the balance is unchanged after it. Tapping the QR replaces the card's cipher_text.
        // The number toggle splits 6200000002 into a grey 62000 and a plain 00002, while
        // tv_card_type stays hidden for this card type.
        loginAs("13800000001");
        ActivityController<ShopCardCodeActivity> controller = Robolectric.buildActivity(ShopCardCodeActivity.class,
                intent(ShopCardCodeActivity.class).putExtra("cardId", "6200000002").putExtra("cardType", 2)).setup();
        settle();
        ShopCardCodeActivity code = controller.get();
        // card is read again later without a new lookup; the checks on cipher_text and balance
        // expect it to show the backend's later changes.
        JsonObject card = backend.store().find("user_cards", "card_no", "6200000002");
        assertEquals("余额：150.0元", text(code.findViewById(R.id.tv_balance)));
        assertNotNull(((ImageView) code.findViewById(R.id.img_qcode)).getDrawable());
        waitFor("the socket's fresh code", () -> backend.store().find("card_sockets", "card_no", "6200000002") != null);
        assertEquals("余额：150.0元", text(code.findViewById(R.id.tv_balance)));

        String fromSocket = Store.str(card, "cipher_text");
        click(code, R.id.img_qcode);
        // The tap must have replaced the cipher stored on the row, so the value saved from the
        // socket no longer matches.
        assertFalse(fromSocket.equals(Store.str(card, "cipher_text")));

        click(code, R.id.tv_show_no);
        assertEquals("62000", text(code.findViewById(R.id.tv_card_id_grey)));
        assertEquals("00002", text(code.findViewById(R.id.tv_card_id)));
        assertEquals(View.GONE, code.findViewById(R.id.tv_card_type).getVisibility());

        // Plays the cashier: a POST to pos/card/pay with the current cipher_text, amount 20 and
        // the shop name, sent by a plain OkHttpClient outside the app. The screen then shows 150 −
        // 20 = 130.00 and starts the result screen with the amount and the shop.
        Request charge = new Request.Builder().url(backend.baseUrl() + "pos/card/pay")
                .post(new FormBody.Builder().add("cipher_text", Store.str(card, "cipher_text"))
                        .add("amount", "20").add("merchant_name", "城西店").build()).build();
        // try-with-resources closes the response once its status is read.
        try (Response answer = new OkHttpClient().newCall(charge).execute()) {
            assertEquals(200, answer.code());
        }
        // peekNextStartedActivity leaves the intent in place, so next can still take it below.
        waitFor("the payment on the socket", () -> shadowOf(code).peekNextStartedActivity() != null);
        assertEquals("余额：130.00元", text(code.findViewById(R.id.tv_balance)));
        ShopCardCodeResultActivity result = next(code, ShopCardCodeResultActivity.class);
        assertEquals("20.00元", text(result.findViewById(R.id.tv_price)));
        assertEquals("城西店", text(result.findViewById(R.id.tv_busic)));
        assertEquals(130.0, Store.num(card, "balance", 0), 0.001);

        // The bar's right button opens the spend history, which lists two rows for this card.
        click(code.findViewById(R.id.tv_bar_right));
        ShopCardPayRecordActivity history = next(code, ShopCardPayRecordActivity.class);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    /** The code screen of card 6200000001 after its socket was lost and the stand-in came back. */
    private ActivityController<ShopCardCodeActivity> codeScreenAfterALostSocket() {
        // Opens the code screen for 6200000001, waits until its socket row exists, then stops the
        // backend. It polls until a dialog with tv_refersh shows. While no dialog is up, dialog()
        // throws AssertionError, which the poll turns into false so that waiting goes on. The
        // backend is started again on the same port before the controller is returned, and the
        // dialog is still up.
        loginAs("13800000001");
        ActivityController<ShopCardCodeActivity> controller = Robolectric.buildActivity(ShopCardCodeActivity.class,
                intent(ShopCardCodeActivity.class).putExtra("cardId", "6200000001").putExtra("cardType", 2)).setup();
        settle();
        waitFor("the socket", () -> backend.store().find("card_sockets", "card_no", "6200000001") != null);
        int port = Integer.parseInt(backend.baseUrl().replaceAll(".*:(\\d+)/", "$1"));
        backend.stop();
        waitFor("the lost-code tip", () -> {
            try {
                return dialog().findViewById(R.id.tv_refersh) != null;
            } catch (AssertionError none) {
                return false;
            }
        });
        backend.start(port);
        return controller;
    }

    @Test
    public void aLostSocketAsksForARefreshThatReconnects() {
        // After the refresh, the socket row for the card is awaited again and the screen stays
        // open.
        ActivityController<ShopCardCodeActivity> controller = codeScreenAfterALostSocket();
        click(dialog().findViewById(R.id.tv_refersh));
        waitFor("the socket again", () -> backend.store().find("card_sockets", "card_no", "6200000001") != null);
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aSocketRefusalClosesTheScreen() {
        // Deleting the card's user_cards row before the refresh makes the reconnect fail with
        // 储值卡不存在, and that refusal finishes the screen.
        ActivityController<ShopCardCodeActivity> controller = codeScreenAfterALostSocket();
        backend.store().remove("user_cards", r -> Store.str(r, "card_no").equals("6200000001"));
        click(dialog().findViewById(R.id.tv_refersh));
        waitFor("the refusal", () -> "储值卡不存在".equals(lastToast()));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void spendHistoryOfACardWithout() {
        // The history for 6200000001 shows the empty image.
        loginAs("13800000001");
        ShopCardPayRecordActivity history = start(ShopCardPayRecordActivity.class,
                intent(ShopCardPayRecordActivity.class).putExtra("cardNo", "6200000001"));
        assertEquals(View.VISIBLE, history.findViewById(R.id.img_none).getVisibility());
    }

    // --- unbind a physical card ---

    @Test
    public void unbindAPhysicalCard() {
        // Physical card 7100000001 with cardType 1. After tv_show_no, the card-type label leads to
        // an unbind confirm. Confirming clears the entity card's user id and deletes its
        // user_cards row. It also sets bindrefersh for the card list and finishes the screen.
        loginAs("13800000001");
        ActivityController<ShopCardCodeActivity> controller = Robolectric.buildActivity(ShopCardCodeActivity.class,
                intent(ShopCardCodeActivity.class).putExtra("cardId", "7100000001").putExtra("cardType", 1)).setup();
        settle();
        ShopCardCodeActivity code = controller.get();
        click(code, R.id.tv_show_no);
        click(code, R.id.tv_card_type);
        click(dialog().findViewById(R.id.tv_unbind));
        assertEquals("储值卡解绑成功", lastToast());
        assertTrue(SPUtils.getBoolean(code, "bindrefersh", false));
        assertTrue(code.isFinishing());
        assertEquals("", Store.str(backend.store().find("entity_cards", "card_no", "7100000001"), "user_id"));
        assertNull(backend.store().find("user_cards", "card_no", "7100000001"));
        controller.pause().stop().destroy();
    }

    @Test
    public void unbindWithAGesturePasswordGoesThroughIt() {
        // With is_use_hand_pwd on, the same confirm does not unbind. It starts SetHandPwdActivity
        // with type 4 and the card id, and no entity_unbind request reaches the backend.
        loginAs("13800000001");
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "is_use_hand_pwd", true);
        ActivityController<ShopCardCodeActivity> controller = Robolectric.buildActivity(ShopCardCodeActivity.class,
                intent(ShopCardCodeActivity.class).putExtra("cardId", "7100000001").putExtra("cardType", 1)).setup();
        settle();
        ShopCardCodeActivity code = controller.get();
        click(code, R.id.tv_show_no);
        click(code, R.id.tv_card_type);
        click(dialog().findViewById(R.id.tv_unbind));
        Intent pwd = shadowOf(code).getNextStartedActivity();
        assertEquals(SetHandPwdActivity.class.getName(), pwd.getComponent().getClassName());
        assertEquals(4, pwd.getIntExtra("type", 0));
        assertEquals("7100000001", pwd.getStringExtra("cardId"));
        assertNull(backend.lastRequest("v2/app/user/card/entity_unbind"));
        controller.pause().stop().destroy();
    }

    // --- bind a physical card ---

    @Test
    public void bindAPhysicalCard() {
        // Opens with an empty cardNo extra. The empty fields are refused one at a time by toast:
        // first the card number, then the SN.
        loginAs("13800000001");
        BindShopCardActivity bind = start(BindShopCardActivity.class, intent(BindShopCardActivity.class).putExtra("cardNo", ""));
        click(bind, R.id.tv_bind);
        assertEquals("请输入卡背条码下方的储值卡号", lastToast());
        // the number from the scanner (isBind 1 answers 1001 with cardNo)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The camera permission is granted beforehand so that the scan button can start the
        // scanner. receiveResult then hands the scanner's result straight to the activity, which
        // fills edit_card_no.
        click(bind, R.id.img_sao);
        Intent scan = shadowOf(bind).getNextStartedActivity();
        assertEquals(1, scan.getIntExtra("isBind", 0));
        shadowOf(bind).receiveResult(scan, 1001, new Intent().putExtra("cardNo", "7100000002"));
        assertEquals("7100000002", ((EditText) bind.findViewById(R.id.edit_card_no)).getText().toString());
        click(bind, R.id.tv_bind);
        assertEquals("请输入卡背下方的SN序号", lastToast());
        ((EditText) bind.findViewById(R.id.edit_sn)).setText("000000");
        // With SN 000000 the refusal comes as a dialog, not a toast, and that dialog is closed
        // before the retry.
        click(bind, R.id.tv_bind);
        assertEquals("储值卡号或SN序号有误，请核对后重新输入", text(dialog().findViewById(R.id.tv_tips)));
        click(dialog().findViewById(R.id.tv_cancel));

        ((EditText) bind.findViewById(R.id.edit_sn)).setText("123456");
        // With SN 123456 the bind goes through. The user_cards row for this number gets user id
        // 10001 and balance 80.0, bindrefersh is set and the screen finishes.
        click(bind, R.id.tv_bind);
        assertEquals("绑定成功", lastToast());
        assertTrue(SPUtils.getBoolean(bind, "bindrefersh", false));
        assertTrue(bind.isFinishing());
        JsonObject card = backend.store().find("user_cards", "card_no", "7100000002");
        assertEquals("10001", Store.str(card, "user_id"));
        assertEquals(80.0, Store.num(card, "balance", 0), 0.001);
    }
}
