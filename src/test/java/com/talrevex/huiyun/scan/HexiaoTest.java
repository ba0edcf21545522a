/*
 * Drives the scanner in its write-off mode end to end against the test backend: a scanned code
 * opens the confirm screen, an amount is typed on its keypad, and each outcome is checked on the
 * screens that follow and in the backend store's third_cards rows. Every test but the last opens
 * the scanner through scanner(), scans with ScanTest.scan and lets the request finish with
 * settle(), then takes any screen that opens with next(). The failure paths are a missing or wrong
 * SN, an amount over the balance, an unknown code, and a pay request that cannot reach the server
 * and is retried from the fail screen.
 */
package com.talrevex.huiyun.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ScanningActivity;
import com.talrevex.huiyun.activity.hexiao.HexiaoConfirmActivity;
import com.talrevex.huiyun.activity.hexiao.HexiaoFaileActivity;
import com.talrevex.huiyun.activity.hexiao.HexiaoRecordActivity;
import com.talrevex.huiyun.activity.hexiao.HexiaoResultActivity;
import com.talrevex.huiyun.invoice.CardRecordTest;
import com.talrevex.huiyun.utils.CalendarUtil;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Writing off a third-party card from the scanner in mode 2 (the my tab's rel_hexiao),
 * with the SN asked for where the card needs it; the write-off records by month.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HexiaoTest extends AppTestCase {

    /**
     * Mode 2 comes from the isBind extra; the title check fails the test early if the scanner did
     * not enter write-off mode, before any scan depends on it.
     */
    private ScanningActivity scanner() {
        loginAs("13800000001");
        ScanningActivity scanner = start(ScanningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanningActivity.class).putExtra("isBind", 2));
        assertEquals("储值卡核销", text(scanner, R.id.tv_bar_title));
        return scanner;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the keypad's keys: digits, "." (key 100) and "<" (key 200). */
    private void type(HexiaoConfirmActivity confirm, String keys) {
        RecyclerView pad = confirm.findViewById(R.id.recyclerView);
        // A key's position in this string is its child index in the keypad grid: '1' to '9' are
        // children 0 to 8, '.' is 9, '0' is 10 and '<' is 11. A character not in the string gives
        // -1, and every key must already be laid out as a child for getChildAt to find it.
        String order = "123456789.0<";
        for (char c : keys.toCharArray()) {
            click(pad.getChildAt(order.indexOf(c)));
        }
    }

    private JsonObject card(String cardNo) {
        // Reads the card's row from the backend store, so balances are checked where the write-off
        // lands rather than on a screen.
        return backend.store().find("third_cards", "card_no", cardNo);
    }

    @Test
    public void cardWithoutSnIsWrittenOffAndListed() {
        ScanningActivity scanner = scanner();
        ScanTest.scan(scanner, "3RD-PAY-9100000001");
        settle();
        HexiaoConfirmActivity confirm = next(scanner, HexiaoConfirmActivity.class);
        assertEquals("星河百货", text(confirm, R.id.tv_busic));
        assertEquals("9100000001", text(confirm, R.id.tv_card_no));
        assertEquals("200.00", text(confirm, R.id.tv_balance));
        // Write-off stays disabled until an amount has been typed.
        assertFalse(confirm.findViewById(R.id.tv_hexiao).isEnabled());

        // Keys 0,0,1,2,.,3,4,5,<,6 end as 12.36: the leading zeros do not stay, and since an
        // accepted 5 would leave 12.34 after '<' and never 12.36, the 5 is refused as a third
        // decimal, '<' removes the 4 and the 6 takes its place.
        type(confirm, "0012.345<6");
        assertEquals("12.36", text(confirm, R.id.edit_amount));
        click(confirm, R.id.tv_hexiao);
        HexiaoResultActivity result = next(confirm, HexiaoResultActivity.class);
        assertEquals("12.36元", text(result, R.id.tv_price));
        // 200.00 less 12.36 leaves 187.64; the 0.001 tolerance absorbs double rounding.
        assertEquals(187.64, Store.num(card("9100000001"), "balance", 0), 0.001);

        click(result, R.id.tv_order);
        HexiaoRecordActivity records = next(result, HexiaoRecordActivity.class);
        // The records screen opens on the current month, built from CalendarUtil the same way, so
        // the write-off just made is its only row and its whole income.
        assertEquals(CalendarUtil.getCurrentTimeYear() + "年" + CalendarUtil.getCurrentTimeMonth() + "月", text(records, R.id.tv_year_month));
        assertEquals("收入 ¥12.36", text(records, R.id.tv_amount));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("+12.36", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void cardThatNeedsItsSnAsksForIt() {
        ScanningActivity scanner = scanner();
        ScanTest.scan(scanner, "3RD-PAY-9100000002");
        settle();
        HexiaoConfirmActivity confirm = next(scanner, HexiaoConfirmActivity.class);
        // The SN dialog opens by itself for this card; tv_unbind is the id its confirm button
        // carries.
        Dialog sn = ShadowDialog.getLatestDialog();
        assertTrue(sn.isShowing());
        click(sn.findViewById(R.id.tv_unbind));
        assertEquals("SN码不能为空", lastToast());
        ((EditText) sn.findViewById(R.id.edit_sn)).setText("736250");
        click(sn.findViewById(R.id.tv_unbind));
        assertFalse(sn.isShowing());
        assertEquals("50.00", text(confirm, R.id.tv_balance));

        // tv_allin fills the amount with the whole balance, so paying empties the card.
        click(confirm, R.id.tv_allin);
        assertEquals("50.00", text(confirm, R.id.edit_amount));
        click(confirm, R.id.tv_hexiao);
        next(confirm, HexiaoResultActivity.class);
        // The -1 default makes a missing balance field fail here instead of passing as 0.
        assertEquals(0, Store.num(card("9100000002"), "balance", -1), 0.001);
        // The SN typed in the dialog travels with the pay request as its sn parameter.
        assertEquals("736250", backend.lastRequest("v3/app/3rd/card/pay").param("sn"));
    }

    @Test
    public void wrongSnClosesTheConfirmScreen() {
        ScanningActivity scanner = scanner();
        ScanTest.scan(scanner, "3RD-PAY-9100000002");
        settle();
        HexiaoConfirmActivity confirm = next(scanner, HexiaoConfirmActivity.class);
        Dialog sn = ShadowDialog.getLatestDialog();
        ((EditText) sn.findViewById(R.id.edit_sn)).setText("000000");
        click(sn.findViewById(R.id.tv_unbind));
        assertEquals("SN码错误", lastToast());
        // A wrong SN ends the whole write-off: after the toast the confirm screen itself finishes.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void amountAboveTheBalanceIsRefusedAndTheScreenStays() {
        ScanningActivity scanner = scanner();
        ScanTest.scan(scanner, "3RD-PAY-9100000001");
        settle();
        HexiaoConfirmActivity confirm = next(scanner, HexiaoConfirmActivity.class);
        type(confirm, "300");
        click(confirm, R.id.tv_hexiao);
        // 300 is above the 200.00 balance; the refusal is a toast, the screen stays so the amount
        // can be changed, and the backend balance is untouched.
        assertEquals("卡内余额不足", lastToast());
        assertFalse(confirm.isFinishing());
        assertEquals(200, Store.num(card("9100000001"), "balance", 0), 0.001);
    }

    @Test
    public void unknownCardIsToldAndTheScannerStays() {
        ScanningActivity scanner = scanner();
        ScanTest.scan(scanner, "NOT-A-CARD");
        settle();
        assertEquals("无效的储值卡", lastToast());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void payLostInTransitCanBeSentAgain() {
        ScanningActivity scanner = scanner();
        ScanTest.scan(scanner, "3RD-PAY-9100000001");
        settle();
        HexiaoConfirmActivity confirm = next(scanner, HexiaoConfirmActivity.class);
        type(confirm, "8");
        // Keeps the digits between the last colon and the trailing slash of the base URL, so the
        // backend can restart on the port the app still points at.
        int port = Integer.parseInt(backend.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        // With the backend down, the pay request fails and the fail screen opens instead of the
        // result.
        backend.stop();
        click(confirm, R.id.tv_hexiao);
        HexiaoFaileActivity fail = next(confirm, HexiaoFaileActivity.class);
        assertEquals("核销失败", text(fail, R.id.tv_bar_title));

        backend.start(port);
        // The retry resends the amount typed earlier, so the result shows 8 and 200 less 8 leaves
        // 192.
        click(fail, R.id.tv_again);
        HexiaoResultActivity result = next(fail, HexiaoResultActivity.class);
        assertEquals("8元", text(result, R.id.tv_price));
        assertEquals(192, Store.num(card("9100000001"), "balance", 0), 0.001);
    }

    @Test
    public void recordsOfAnotherMonth() {
        loginAs("13800000001");
        // Opened directly, the records screen shows its empty image for the current month.
        HexiaoRecordActivity records = start(HexiaoRecordActivity.class);
        assertEquals(View.VISIBLE, records.findViewById(R.id.img_none).getVisibility());

        click(records, R.id.lin_top);
        assertEquals(View.VISIBLE, records.findViewById(R.id.rel_click).getVisibility());
        // The wheels move by relative offsets, so the year offset is computed from the current
        // year to reach the year asserted below whenever the test runs.
        CardRecordTest.spin(records.findViewById(R.id.wheelviewLeft), -(CalendarUtil.getCurrentTimeYear() - 2025));
        CardRecordTest.spin(records.findViewById(R.id.wheelviewRight), -6);
        click(records, R.id.tv_confirm);
        advance(500);

        assertEquals("2025年6月", text(records, R.id.tv_year_month));
        assertEquals(View.GONE, records.findViewById(R.id.rel_click).getVisibility());
        // The picked month reaches the server as the month parameter of the orders request.
        assertEquals(6, backend.lastRequest("v3/app/3rd/card/orders").intParam("month", 0));
        assertEquals("收入 ¥15.00", text(records, R.id.tv_amount));
        assertEquals(View.GONE, records.findViewById(R.id.img_none).getVisibility());
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertEquals("9100000001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_card_no)).getText().toString());
    }
}
