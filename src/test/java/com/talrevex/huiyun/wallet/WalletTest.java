/*
 * Drives the KGCF wallet screens in Robolectric against the in-process backend. It covers opening
 * a wallet, its pay code and websocket, the monthly bill, recharge from a physical card or a
 * stored-value card, transfers, and paying a merchant with beans or the wallet balance. Most tests
 * start from openWallet, which reaches KGMoneyActivity through the 我的 tab, and check balances in
 * the backend's kgcf_accounts rows. The seeded account KG20001 holds 88.5, so each expected
 * balance is 88.5 plus or minus the test's amount. The socket tests poll the main looper with
 * await, because the backend pushes codes and payments from its own thread.
 */
package com.talrevex.huiyun.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.ScanningActivity;
import com.talrevex.huiyun.activity.scanning.ScanToPayBusicCodeActivity;
import com.talrevex.huiyun.activity.shopcard.ShopCardCodeResultActivity;
import com.talrevex.huiyun.activity.kgcf.BeanPayActivity;
import com.talrevex.huiyun.activity.kgcf.EntityCardRechargeActivity;
import com.talrevex.huiyun.activity.kgcf.KGCFBeanPaySuccessActivity;
import com.talrevex.huiyun.activity.kgcf.KGCFChoiseCardActivity;
import com.talrevex.huiyun.activity.kgcf.KGCFChoiseRechargeActivity;
import com.talrevex.huiyun.activity.kgcf.KGCFRechargeOutActivity;
import com.talrevex.huiyun.activity.kgcf.KGCFRecordActivity;
import com.talrevex.huiyun.activity.kgcf.KGCFRuleActivity;
import com.talrevex.huiyun.activity.kgcf.KGCFSuccessActivity;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.model.SceneDataBean;
import com.talrevex.huiyun.utils.SPUtils;
import com.contrarywind.view.WheelView;

import backend.Store;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketState;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The KGCF wallet from the "我的" tab, against the stand-in and its websocket.
 */
public class WalletTest extends WalletCase {

    /**
     * The seeded user whose wallet is KG20001.
     */
    private static final String PHONE = "13800000001";

    /**
     * Fetches the account row again on each call, so reads see what the backend has written since.
     */
    private JsonObject wallet(String kgcfNo) {
        return backend.store().find("kgcf_accounts", "kgcf_no", kgcfNo);
    }

    /** The wallet of 13800000001 (KG20001, 88.5) opened from the "我的" tab. */
    private KGMoneyActivity openWallet() {
        // myTab logs in and waits for the tab's data; the tap on lin_bean then opens the wallet
        // straight away, with no gesture check, since gestureOn is never called here.
        MainActivity main = myTab(PHONE);
        click(main, R.id.lin_bean);
        return next(main, KGMoneyActivity.class);
    }

    /** Waits until the wallet's pay-code socket is open at the stand-in and the code it pushed is on screen. */
    private void awaitSocket(KGMoneyActivity money) {
        await("the wallet's socket", () -> {
            // The backend writes the store from its socket thread, so the check locks on the same
            // store object while it reads.
            synchronized (backend.store()) {
                JsonObject w = wallet("KG20001");
                // listening_since appears once the socket is open at the backend. Matching checkda
                // with the activity's private field means the code on screen is the one the
                // backend last pushed.
                return w.has("listening_since") && Store.str(w, "checkda").equals(ReflectionHelpers.getField(money, "checkda"));
            }
        });
    }

    /** The app's socket (KGMoneyActivity.ws). */
    private static WebSocket socketOf(KGMoneyActivity money) {
        // ws is a private field, read by reflection.
        return ReflectionHelpers.getField(money, "ws");
    }

    /** A till charges the wallet by the pay code it scanned (the stand-in's pos/kgcf/pay). */
    private void charge(String cipherText, String amount, String merchant) throws Exception {
        // Posts the same form a till would send after scanning a pay code.
        RequestBody form = new FormBody.Builder().add("cipher_text", cipherText).add("amount", amount)
                .add("merchant_name", merchant).build();
        // The call runs in sync on the test thread, and try-with-resources closes the response;
        // errcode 0 in the body means the charge was taken.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "pos/kgcf/pay").post(form).build()).execute()) {
            assertTrue(r.body().string().contains("\"errcode\":0"));
        }
    }

    @Test
    public void openingTheWallet() {
        // This seeded user has no wallet yet, so the wallet screen opens with the clause dialog.
        MainActivity main = myTab("13800000003");
        click(main, R.id.lin_bean);
        KGMoneyActivity money = next(main, KGMoneyActivity.class);
        Dialog tips = dialog();
        assertEquals("宽豆服务条款", text(tips, R.id.tv_title));
        assertEquals("开通宽豆即表示同意本条款", text(tips, R.id.tv_content).trim());

        // Accepting the clause creates the account: the user gets a kgcf_no, the balance shows
        // 0.0, a QR image is drawn and the no-data row is hidden.
        click(tips, R.id.tv_confirm);
        String no = Store.str(backend.store().find("users", "mobile", "13800000003"), "kgcf_no");
        assertFalse(no.isEmpty());
        assertEquals("0.0", text(money, R.id.tv_balance));
        assertNotNull(((ImageView) money.findViewById(R.id.img_qcode)).getDrawable());
        assertEquals(View.GONE, visibility(money, R.id.rel_no_data));
    }

    @Test
    public void decliningTheClauseLeaves() {
        MainActivity main = myTab("13800000003");
        click(main, R.id.lin_bean);
        KGMoneyActivity money = next(main, KGMoneyActivity.class);
        // Declining finishes the screen and leaves the user without a wallet number.
        click(dialog(), R.id.tv_cancel);
        assertTrue(money.isFinishing());
        assertEquals("", Store.str(backend.store().find("users", "mobile", "13800000003"), "kgcf_no"));
    }

    @Test
    public void payCodeBalanceAndAPaymentOverTheSocket() throws Exception {
        KGMoneyActivity money = openWallet();
        awaitSocket(money);
        assertEquals("88.5", text(money, R.id.tv_balance));
        // The card number is masked until tv_show_no is tapped; img_open masks the balance, and a
        // second tap shows it again.
        assertEquals("卡号已隐藏****", text(money, R.id.tv_card_id));
        click(money, R.id.tv_show_no);
        assertEquals("KG20001", text(money, R.id.tv_card_id));
        click(money, R.id.img_open);
        assertEquals("****", text(money, R.id.tv_balance));
        click(money, R.id.img_open);

        assertShown(money, R.id.rel_guide);
        // Four taps step through the guide overlay; when it is gone, KgcfGuide is stored in SP.
        for (int i = 0; i < 4; i++) click(money, R.id.rel_guide);
        assertEquals(View.GONE, visibility(money, R.id.rel_guide));
        assertTrue(SPUtils.getBoolean(money, "KgcfGuide", false));

        String checkda = Store.str(wallet("KG20001"), "checkda");
        // Tapping the code asks the backend for a fresh cipher_text, sending the checkda the
        // wallet currently holds.
        click(money, R.id.img_qcode);
        assertEquals(checkda, backend.lastRequest("v2/app/kgcf/again/cipher_text").param("checkda"));

        // Reads the cipher after that refresh, so the till charges the code now valid.
        String code = Store.str(wallet("KG20001"), "cipher_text");
        charge(code, "12.5", "星河超市城西店");
        // Peeks first so the wait does not use up the intent, which the next line then takes.
        await("the payment on screen", () -> shadowOf(money).peekNextStartedActivity() != null);
        Intent result = shadowOf(money).getNextStartedActivity();
        assertEquals(ShopCardCodeResultActivity.class.getName(), result.getComponent().getClassName());
        // The extra carries the amount with two decimals ("12.50"), and the balance drops 88.5 −
        // 12.5 = 76.0.
        assertEquals("12.50", result.getStringExtra("getPay_money"));
        assertEquals("星河超市城西店", result.getStringExtra("getMerchant_name"));
        assertEquals("76.0", text(money, R.id.tv_balance));
    }

    @Test
    public void aLostSocketOffersARefresh() {
        KGMoneyActivity money = openWallet();
        awaitSocket(money);
        // Drops the connection from the app's side, which brings up the invalid-code dialog.
        socketOf(money).disconnect();
        await("the invalid-code dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // Refresh has to reopen the socket, so the test waits for the backend to see it listening
        // again with a matching code.
        click(dialog(), R.id.tv_refersh);
        awaitSocket(money);
        assertEquals(WebSocketState.OPEN, socketOf(money).getState());
    }

    @Test
    public void billOfAMonthAndTheRules() {
        KGMoneyActivity money = openWallet();
        click(money, R.id.img_record);
        KGCFRecordActivity record = next(money, KGCFRecordActivity.class);
        assertShown(record, R.id.img_none);
        // The month shown first has no records, so the empty image and zero totals show.
        assertEquals("共收入 ¥0.0  消费 ¥0.0", text(record, R.id.tv_amount));

        click(record, R.id.lin_top);
        WheelView years = record.findViewById(R.id.wheelviewLeft);
        // Rows to drag equal 2024 minus the current year, so the count is zero or negative and
        // moves towards earlier items.
        turn(years, 2024 - java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        // The month wheel moves 3 − 12 = −9 rows, from month 12 to month 3.
        turn(record.findViewById(R.id.wheelviewRight), 3 - 12);
        click(record, R.id.tv_confirm);
        assertEquals("2024年3月", text(record, R.id.tv_year_month));
        // March 2024 holds two seeded records, with these totals; the bill request carries the
        // wallet's card number.
        assertEquals("共收入 ¥100.0  消费 ¥11.5", text(record, R.id.tv_amount));
        RecyclerView list = record.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("KG20001", backend.lastRequest("v2/app/kgcf/bill").param("card_no"));

        // The rules are opened from the wallet screen, which is still alive under the record
        // screen.
        click(money, R.id.img_rule);
        KGCFRuleActivity rule = next(money, KGCFRuleActivity.class);
        assertEquals("宽豆使用规则", text(rule, BAR_TITLE));
        assertEquals("宽豆可在门店及商城抵扣使用", text(rule, R.id.tv_content).trim());
    }

    @Test
    public void rechargeFromAPhysicalCard() {
        KGMoneyActivity money = openWallet();
        click(money, R.id.lin_recharge);
        KGCFChoiseRechargeActivity choose = next(money, KGCFChoiseRechargeActivity.class);
        click(choose, R.id.lin_entity_card_recharge);
        EntityCardRechargeActivity entity = next(choose, EntityCardRechargeActivity.class);
        assertEquals(PHONE, text(entity, R.id.edit_phone_no));
        assertFalse(entity.findViewById(R.id.tv_bind).isEnabled());

        // The camera permission is granted up front, so tapping the card number starts the scanner
        // in bind mode (isBind 1).
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(entity, R.id.tv_card_no);
        Intent scan = shadowOf(entity).getNextStartedActivityForResult().intent;
        assertEquals(ScanningActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1, scan.getIntExtra("isBind", 0));
        // The scanner's result is handed back by hand with request code 1001 and a cardNo extra,
        // as the scanner would return it.
        shadowOf(entity).receiveResult(scan, 1001, new Intent().putExtra("cardNo", "9300000001"));
        // Any secret makes bind enabled; 000000 is rejected by the backend with the wrong-card
        // toast.
        type(entity, R.id.edit_sn, "000000");
        assertTrue(entity.findViewById(R.id.tv_bind).isEnabled());
        click(entity, R.id.tv_bind);
        assertEquals("卡号或密码错误", lastToast());

        // The right secret brings a confirm for 50.00. Afterwards the balance is 88.5 + 50 = 138.5
        // and the card's status becomes "1".
        type(entity, R.id.edit_sn, "135790");
        click(entity, R.id.tv_bind);
        Dialog confirm = dialog();
        assertEquals("到账账户：" + PHONE, text(confirm, R.id.tv_phone));
        assertEquals("充值金额：50.00", text(confirm, R.id.tv_amount));
        click(confirm, R.id.tv_ok);
        KGCFSuccessActivity success = next(entity, KGCFSuccessActivity.class);
        assertEquals("充值成功", text(success, R.id.tv_des));
        assertEquals(138.5, Store.num(wallet("KG20001"), "balance", 0), 0.001);
        assertEquals("1", Store.str(backend.store().find("entity_cards", "card_no", "9300000001"), "status"));

        // Calls onRestart by reflection, as happens on returning to the wallet, so the screen
        // fetches and shows the new balance.
        ReflectionHelpers.callInstanceMethod(money, "onRestart");
        settle();
        assertEquals("138.5", text(money, R.id.tv_balance));
    }

    @Test
    public void rechargeFromAStoredValueCard() {
        KGMoneyActivity money = openWallet();
        click(money, R.id.lin_recharge);
        KGCFChoiseRechargeActivity choose = next(money, KGCFChoiseRechargeActivity.class);
        click(choose, R.id.lin_shopcard);
        KGCFChoiseCardActivity cards = next(choose, KGCFChoiseCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand so view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // the cards in use, the last used first: 7100000001, 6200000001 (100), 6200000002 (150)
        assertEquals(3 + 1, list.getAdapter().getItemCount()); // and the footer
        // Position 2 is 6200000002, the third card in the last-used-first order above.
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rel_big));
        assertTrue(cards.isFinishing());
        KGCFRechargeOutActivity out = next(cards, KGCFRechargeOutActivity.class);
        assertEquals("6200000002", out.getIntent().getStringExtra("cardNo"));
        assertEquals("KG20001", out.getIntent().getStringExtra("kgNo"));
        assertEquals("充值到星河钱包", text(out, BAR_TITLE));
        assertEquals(PHONE, text(out, R.id.edit_single_phone));
        assertFalse(out.findViewById(R.id.tv_submit).isEnabled());
        // The amount is capped at the card's 150 and shown as 150.0. 30.456 is cut to 30.45 rather
        // than rounded to 30.46.
        type(out, R.id.edit_amount, "200");
        assertEquals("150.0", text(out, R.id.edit_amount));
        type(out, R.id.edit_amount, "30.456");
        assertEquals("30.45", text(out, R.id.edit_amount));
        type(out, R.id.edit_amount, "30");

        click(out, R.id.tv_submit);
        Dialog tips = dialog();
        assertEquals("充值后不可退款", text(tips, R.id.tv_content));
        // Ticking lin_check before OK stores KgRechargeTips in SP, then the confirm dialog
        // follows.
        click(tips, R.id.lin_check);
        click(tips, R.id.tv_ok);
        assertTrue(SPUtils.getBoolean(out, "KgRechargeTips", false));
        Dialog confirm = dialog();
        assertEquals("充值金额：30", text(confirm, R.id.tv_amount));
        click(confirm, R.id.tv_ok);

        KGCFSuccessActivity success = next(out, KGCFSuccessActivity.class);
        assertEquals("充值成功", text(success, R.id.tv_des));
        // The wallet gets 88.5 + 30 = 118.5, the card keeps 150 − 30 = 120, and KgcfMoneyRefersh
        // is set in SP.
        assertEquals(118.5, Store.num(wallet("KG20001"), "balance", 0), 0.001);
        assertEquals(120, Store.num(backend.store().find("user_cards", "card_no", "6200000002"), "balance", 0), 0.001);
        assertTrue(SPUtils.getBoolean(out, "KgcfMoneyRefersh", false));
    }

    @Test
    public void transferOutToAPhone() {
        KGMoneyActivity money = openWallet();
        click(money, R.id.lin_out);
        KGCFRechargeOutActivity out = next(money, KGCFRechargeOutActivity.class);
        assertEquals("转账到星河钱包", text(out, BAR_TITLE));
        type(out, R.id.edit_amount, "20");
        click(out, R.id.tv_submit);
        // An empty phone and a seven-digit one are each refused with their own toast before any
        // request.
        assertEquals(out.getString(R.string.phone_empty), lastToast());
        type(out, R.id.edit_single_phone, "1380000");
        click(out, R.id.tv_submit);
        assertEquals(out.getString(R.string.phone_unvali), lastToast());

        type(out, R.id.edit_single_phone, "13800000002");
        click(out, R.id.tv_submit);
        // The first dialog is acknowledged; the second is the confirm with the payee and amount.
        click(dialog(), R.id.tv_ok);
        Dialog confirm = dialog();
        assertEquals("对方账户：13800000002", text(confirm, R.id.tv_phone));
        assertEquals("转账金额：20", text(confirm, R.id.tv_amount));
        click(confirm, R.id.tv_ok);
        KGCFSuccessActivity success = next(out, KGCFSuccessActivity.class);
        assertEquals("转账成功", text(success, R.id.tv_des));
        assertEquals(View.GONE, visibility(success, R.id.tv_again));
        // The payer drops 88.5 − 20 = 68.5 and KG20002 ends at 20.
        assertEquals(68.5, Store.num(wallet("KG20001"), "balance", 0), 0.001);
        assertEquals(20, Store.num(wallet("KG20002"), "balance", 0), 0.001);
    }

    private BeanPayActivity payMerchant(int row) {
        loginAs(PHONE);
        // Sets the static bean count that the bean pay screen shows as the remaining beans.
        CommonConstans.MYBEANNUM = 120;
        // The merchant scene is built from JSON and passed to the chooser as its data extra.
        SceneDataBean scene = new Gson().fromJson(
                "{\"name\":\"星河超市城西店\",\"avatar\":\"\",\"merchant_code\":\"M1001\",\"shop_code\":\"S01\"}", SceneDataBean.class);
        ScanToPayBusicCodeActivity chooser = start(ScanToPayBusicCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanToPayBusicCodeActivity.class).putExtra("data", scene));
        // The row id picks the payment kind: lin_beanpay for beans, lin_kgcfpay for the wallet
        // balance.
        click(chooser, row);
        return next(chooser, BeanPayActivity.class);
    }

    /** Taps keys of the amount keypad (1-9, 0, "." / "00", "del"). */
    private void keys(BeanPayActivity pay, String... keys) {
        RecyclerView pad = pay.findViewById(R.id.recyclerView);
        // The keypad's positions in order: x at index 9 is the key that types "." or "00", d at 11
        // deletes, and "0" sits at 10. So "5" maps to index 4.
        String order = "123456789x0d";
        for (String k : keys) {
            int i = k.equals(".") || k.equals("00") ? 9 : k.equals("del") ? 11 : order.indexOf(k);
            click(pad.getLayoutManager().findViewByPosition(i));
        }
    }

    @Test
    public void payAMerchantWithBeans() {
        BeanPayActivity pay = payMerchant(R.id.lin_beanpay);
        assertEquals("剩余宽豆：120", text(pay, R.id.tv_bean_num));
        assertFalse(pay.findViewById(R.id.tv_pay).isEnabled());
        // "2" then "00" gives 200. That is over the 120 beans, so the pay is refused with a toast
        // and the field is cleared.
        keys(pay, "2", "00");
        assertEquals("200", text(pay, R.id.edit_amount));
        click(pay, R.id.tv_pay);
        assertEquals("当前宽豆数量不足，请重新输入", lastToast());
        assertEquals("", text(pay, R.id.edit_amount));

        // Paying 50 leaves 120 − 50 = 70, both in the static count and in the user's bean field at
        // the backend.
        keys(pay, "5", "0");
        click(pay, R.id.tv_pay);
        Dialog confirm = dialog();
        assertEquals("支付宽豆：50", text(confirm, R.id.tv_amount));
        click(confirm, R.id.tv_ok);
        KGCFBeanPaySuccessActivity done = next(pay, KGCFBeanPaySuccessActivity.class);
        assertEquals("50豆", text(done, R.id.tv_bean_num));
        assertEquals(70, CommonConstans.MYBEANNUM);
        assertEquals(70, Store.integer(backend.store().find("users", "mobile", PHONE), "bean", 0));
    }

    @Test
    public void payAMerchantFromTheWallet() {
        BeanPayActivity pay = payMerchant(R.id.lin_kgcfpay);
        assertEquals("账户余额：88.5", text(pay, R.id.tv_bean_num));
        // tv_exchange opens the recharge screen with isRecharge set.
        click(pay, R.id.tv_exchange);
        Intent recharge = shadowOf(pay).getNextStartedActivity();
        assertEquals(KGCFRechargeOutActivity.class.getName(), recharge.getComponent().getClassName());
        assertTrue(recharge.getBooleanExtra("isRecharge", false));
        // 99 is more than the 88.5 balance, so it is refused; the field starts empty again after
        // the toast.
        keys(pay, "9", "9");
        click(pay, R.id.tv_pay);
        assertEquals("账户余额不足，请前往充值", lastToast());

        // A third decimal is ignored, so 1 2 . 5 6 7 shows 12.56, and del leaves 12.5. The balance
        // then becomes 88.5 − 12.5 = 76.0.
        keys(pay, "1", "2", ".", "5", "6", "7");
        assertEquals("12.56", text(pay, R.id.edit_amount));
        keys(pay, "del");
        click(pay, R.id.tv_pay);
        Dialog confirm = dialog();
        assertEquals("支付金额：12.5", text(confirm, R.id.tv_amount));
        click(confirm, R.id.tv_ok);
        KGCFBeanPaySuccessActivity done = next(pay, KGCFBeanPaySuccessActivity.class);
        assertEquals("12.5元", text(done, R.id.tv_bean_num));
        assertEquals(76.0, Store.num(wallet("KG20001"), "balance", 0), 0.001);
    }

    @Test
    public void walletPayNeedsAnOpenedWallet() {
        // Blanking kgcf_no before login makes the pay screen treat the wallet as not opened. The
        // first key is refused and tv_exchange leads to the wallet screen to open one.
        backend.store().find("users", "mobile", PHONE).addProperty("kgcf_no", "");
        BeanPayActivity pay = payMerchant(R.id.lin_kgcfpay);
        assertEquals("未开通宽广财付", text(pay, R.id.tv_bean_num));
        keys(pay, "1");
        assertEquals("未开通宽广财付，请前往开通", lastToast());
        assertEquals("", text(pay, R.id.edit_amount));
        click(pay, R.id.tv_exchange);
        next(pay, KGMoneyActivity.class);
    }
}
