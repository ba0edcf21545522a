/*
 * Pays vending orders by two routes: a scanned vending code opens the order info screen, whose
 * confirm dialog pays with beans or the wallet, and a machine code typed on the scanner's second
 * tab opens the confirm order screen, whose popup pays with beans or a stored-value card. Before
 * the scanner starts, each test sets the user's bean count in the static CommonConstans.MYBEANNUM,
 * which the pay screens show and check. Outcomes are read from result screens, toasts and dialogs
 * and from the backend's vending_orders, users, kgcf_accounts and user_cards rows; each order the
 * tests look up is VO20260001.
 */
package com.talrevex.huiyun.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ComfirmOrderActivity;
import com.talrevex.huiyun.activity.ComfirmPayResultActivity;
import com.talrevex.huiyun.activity.ScanningActivity;
import com.talrevex.huiyun.activity.ScanningFaileActivity;
import com.talrevex.huiyun.activity.kgcf.KGCFRechargeOutActivity;
import com.talrevex.huiyun.activity.scanning.XkznChooisePayActivity;
import com.talrevex.huiyun.activity.scanning.XkznComfirmPayResultActivity;
import com.talrevex.huiyun.activity.scanning.XkznOrderInfoActivity;
import com.talrevex.huiyun.common.CommonConstans;

import backend.Store;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * A vending order from a scanned code, paid with beans or from the wallet, and a vending
 * order by its typed code on the scanner's 小宽智能 tab, paid with beans or a stored-value card.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VendingTest extends AppTestCase {

    private ScanningActivity scanner() {
        // The default user has opened a wallet and holds 120 beans.
        return scanner("13800000001", 120);
    }

    /** The scanner of the user with that phone, who has that many beans. */
    private ScanningActivity scanner(String phone, int beans) {
        // Login comes before the scanner starts; MYBEANNUM is a static field, so every test sets
        // it here instead of relying on what an earlier test left.
        loginAs(phone);
        // the my tab keeps the user's beans here when it loads the user (MyFragment)
        CommonConstans.MYBEANNUM = beans;
        return start(ScanningActivity.class);
    }

    /** The scanner of 13800000003, who has opened no wallet (30 beans). */
    private ScanningActivity scannerWithoutAWallet() {
        return scanner("13800000003", 30);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject order(String orderNo) {
        return backend.store().find("vending_orders", "order_no", orderNo);
    }

    /** Scans the vending code HY-VEND-A01; its order opens. */
    private XkznOrderInfoActivity scannedOrder(ScanningActivity scanner) {
        ScanTest.scan(scanner, "HY-VEND-A01");
        settle();
        // settle() lets the scene request finish so next() finds the order screen.
        return next(scanner, XkznOrderInfoActivity.class);
    }

    /** Types a machine's code on the scanner's 小宽智能 tab and confirms it. */
    private void typeCode(ScanningActivity scanner, String code) {
        // The second tab must be chosen first, since hand input is hidden on the first; then the
        // field is opened, filled and confirmed in that order.
        click(((ViewGroup) scanner.findViewById(R.id.tab_layout)).getChildAt(1));
        click(scanner, R.id.tv_hand_input);
        ((EditText) scanner.findViewById(R.id.edit_code)).setText(code);
        click(scanner, R.id.tv_confirm);
    }

    @Test
    public void scannedVendingOrderIsPaidWithBeans() {
        ScanningActivity scanner = scannerWithoutAWallet();
        XkznOrderInfoActivity info = scannedOrder(scanner);
        // the user has opened no wallet, so beans are the default pay type
        assertEquals("宽豆支付", text(info, R.id.tv_pay_state));

        click(info, R.id.tv_pay);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("矿泉水 550ml", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("支付宽豆：20", ((TextView) confirm.findViewById(R.id.tv_amount)).getText().toString());
        // tv_ok sends the payment; settle() waits for the reply.
        confirm.findViewById(R.id.tv_ok).performClick();
        settle();

        XkznComfirmPayResultActivity result = next(info, XkznComfirmPayResultActivity.class);
        assertEquals("20豆", text(result, R.id.tv_amount));
        assertTrue(Store.bool(order("VO20260001"), "paid"));
        // 30 beans less the 20 charged leaves 10 on this user's row.
        assertEquals(10, Store.integer(backend.store().find("users", "user_id", "10003"), "bean", 0));
    }

    @Test
    public void scannedVendingOrderIsPaidFromTheWallet() {
        ScanningActivity scanner = scanner();
        XkznOrderInfoActivity info = scannedOrder(scanner);
        // the user has opened a wallet (KG20001, 88.5), so it is the default pay type
        assertEquals("宽广财付", text(info, R.id.tv_pay_state));

        click(info, R.id.tv_pay);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("支付金额：2.00", ((TextView) confirm.findViewById(R.id.tv_amount)).getText().toString());
        confirm.findViewById(R.id.tv_ok).performClick();
        settle();

        XkznComfirmPayResultActivity result = next(info, XkznComfirmPayResultActivity.class);
        assertEquals("2.00元", text(result, R.id.tv_amount));
        assertEquals("kgcf", Store.str(order("VO20260001"), "pay_type"));
        // 88.5 less the 2.00 price leaves 86.5, and the order records kgcf as its pay type.
        assertEquals(86.5, Store.num(backend.store().find("kgcf_accounts", "kgcf_no", "KG20001"), "balance", 0), 0.001);
    }

    @Test
    public void walletShortOfThePriceIsRefusedAndTheWaitingDialogCloses() {
        // 13800000002 has opened a wallet (KG20002) with nothing in it
        ScanningActivity scanner = scanner("13800000002", 0);
        XkznOrderInfoActivity info = scannedOrder(scanner);
        assertEquals("宽广财付", text(info, R.id.tv_pay_state));
        click(info, R.id.tv_pay);
        // Pays straight from the confirm dialog; the empty wallet cannot cover 2.00.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();

        assertEquals("账户余额不足", lastToast());
        // The latest dialog is now the waiting one shown after the confirm dialog, so this checks
        // the refusal dismissed it.
        assertFalse("the waiting dialog is gone", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(Store.bool(order("VO20260001"), "paid"));
    }

    @Test
    public void rechargeOnTheWalletRowOpensTheRechargeScreen() {
        ScanningActivity scanner = scanner();
        XkznOrderInfoActivity info = scannedOrder(scanner);
        click(info, R.id.lin_chooise_pay);
        XkznChooisePayActivity choose = next(info, XkznChooisePayActivity.class);
        // With a wallet opened, the wallet row offers recharge, which leads to the recharge
        // screen.
        assertEquals("充值", text(choose, R.id.tv_kgcf_click));
        click(choose, R.id.tv_kgcf_click);
        next(choose, KGCFRechargeOutActivity.class);
    }

    @Test
    public void walletRowRefusesWithoutAnOpenedWallet() {
        ScanningActivity scanner = scannerWithoutAWallet();
        XkznOrderInfoActivity info = scannedOrder(scanner);
        click(info, R.id.lin_chooise_pay);
        XkznChooisePayActivity choose = next(info, XkznChooisePayActivity.class);
        assertEquals("未开通宽广财付", text(choose, R.id.tv_kgcf_state));
        // The count shown is the 30 that scannerWithoutAWallet put in MYBEANNUM.
        assertEquals("数量 30", text(choose, R.id.tv_bean_num));
        click(choose, R.id.rel_check_kgcf);
        // The wallet row is refused and the choose screen stays; the bean row then closes it and
        // leaves 3 in the static XkznOrderInfoActivity.payType.
        assertEquals("当前支付方式未开通或余额不足", lastToast());
        assertFalse(choose.isFinishing());
        click(choose, R.id.rel_check_bean);
        assertTrue(choose.isFinishing());
        assertEquals(3, XkznOrderInfoActivity.payType);
    }

    @Test
    public void typedVendingCodeIsPaidWithBeans() {
        ScanningActivity scanner = scanner();
        ViewGroup tabs = scanner.findViewById(R.id.tab_layout);
        View handInput = scanner.findViewById(R.id.tv_hand_input);
        // Hand input is hidden on the first tab and shown once the second is tapped; tapping it
        // reveals the input row.
        assertEquals(View.GONE, handInput.getVisibility());
        click(tabs.getChildAt(1));
        assertEquals(View.VISIBLE, handInput.getVisibility());
        click(handInput);
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.rel_hand_input).getVisibility());
        ((EditText) scanner.findViewById(R.id.edit_code)).setText("VM-A01");
        click(scanner, R.id.tv_confirm);

        ComfirmOrderActivity confirm = next(scanner, ComfirmOrderActivity.class);
        // The price is shown in beans and in yuan; 120 beans cover it, so submit is enabled.
        assertEquals("20宽豆/2.00元", text(confirm, R.id.tv_need));
        assertTrue(confirm.findViewById(R.id.tv_submit).isEnabled());
        click(confirm, R.id.tv_submit);
        // The pay popup is a PopupWindow, found through the application's shadow rather than
        // ShadowDialog.
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("宽豆支付", ((TextView) pop.getContentView().findViewById(R.id.tv_type)).getText().toString());
        assertEquals("20豆", ((TextView) pop.getContentView().findViewById(R.id.tv_need_bean)).getText().toString());
        click(pop.getContentView().findViewById(R.id.tv_pay));

        next(confirm, ComfirmPayResultActivity.class);
        assertTrue(confirm.isFinishing());
        assertEquals("bean", Store.str(order("VO20260001"), "pay_type"));
        // 120 beans less 20 leaves 100 in the backend.
        assertEquals(100, Store.integer(backend.store().find("users", "user_id", "10001"), "bean", 0));
    }

    @Test
    public void typedVendingCodeIsPaidWithAStoredValueCard() {
        ScanningActivity scanner = scanner();
        typeCode(scanner, "VM-A01");
        ComfirmOrderActivity confirm = next(scanner, ComfirmOrderActivity.class);
        // v3/app/user/cards: the card in use that was used last is chosen (7100000001, 50)
        assertEquals("已选:****0001", text(confirm, R.id.tv_chooise));
        // Tapping the card row picks the card, after which submit is enabled.
        click(confirm, R.id.rel_card);
        assertTrue(confirm.findViewById(R.id.tv_submit).isEnabled());
        click(confirm, R.id.tv_submit);
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.tv_pay));

        next(confirm, ComfirmPayResultActivity.class);
        assertTrue(confirm.isFinishing());
        // The pay type names the card, and its 50 less 2.00 leaves 48.
        assertEquals("card:7100000001", Store.str(order("VO20260001"), "pay_type"));
        assertEquals(48.0, Store.num(backend.store().find("user_cards", "card_no", "7100000001"), "balance", 0), 0.001);
    }

    @Test
    public void refusedCardPaymentClosesTheWaitingDialog() {
        ScanningActivity scanner = scanner();
        typeCode(scanner, "VM-A01");
        ComfirmOrderActivity confirm = next(scanner, ComfirmOrderActivity.class);
        click(confirm, R.id.rel_card);
        click(confirm, R.id.tv_submit);
        // the card was spent down elsewhere after the list came
        Store.set(backend.store().find("user_cards", "card_no", "7100000001"), "balance", 1.0);
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.tv_pay));

        assertEquals("储值卡余额不足", lastToast());
        // On the refusal the waiting dialog is dismissed and the confirm screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void beansShortOfThePriceDisableSubmit() {
        ScanningActivity scanner = scanner();
        typeCode(scanner, "VM-B02");
        ComfirmOrderActivity confirm = next(scanner, ComfirmOrderActivity.class);
        // VM-B02 costs more than the 120 beans, so submit is disabled and the shortfall notice
        // tv_balance_no shows.
        assertFalse(confirm.findViewById(R.id.tv_submit).isEnabled());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_balance_no).getVisibility());

        // beans exchanged on the exchange screen (which sets the balance), then back here
        CommonConstans.MYBEANNUM = 1000;
        // Pause then resume keeps the lifecycle order legal; on resume the screen reads MYBEANNUM
        // again, now 1000, and submit is enabled with the notice hidden.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(confirm);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(confirm);
        assertTrue(confirm.findViewById(R.id.tv_submit).isEnabled());
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_balance_no).getVisibility());
    }

    @Test
    public void codeWithoutAnOrderOpensTheNoOrderScreen() {
        ScanningActivity scanner = scanner();
        typeCode(scanner, "VM-NONE");
        // A code with no order opens the no-order screen, and the scanner finishes behind it.
        next(scanner, ScanningFaileActivity.class);
        assertTrue(scanner.isFinishing());
    }
}
