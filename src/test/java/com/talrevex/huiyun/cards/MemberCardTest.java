/*
 * Drives the member-card screens through their UI, then checks what they show and what they leave
 * behind: rows in the backend's store, the requests it received, and flags saved through SPUtils.
 * Every test but the guest one first logs in by phone number. The bound-member tests use
 * boundMember, which also writes the card number and bind flag that those screens read. dialog()
 * returns the last shown dialog that is still up, so a click on a dialog's button must come after
 * the step that opens it. Two tests stop the backend and start it again on the same port to reach
 * the failure screens.
 */
package com.talrevex.huiyun.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.BindCardActivity;
import com.talrevex.huiyun.activity.CardBagActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MemberCodeActivity;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.activity.PayRecordActivity;
import com.talrevex.huiyun.activity.PayRecordInfoActivtiy;
import com.talrevex.huiyun.activity.SuccessStatueActivity;
import com.talrevex.huiyun.activity.member.DayinResultActivity;
import com.talrevex.huiyun.activity.member.MemberCardRegisterActivity;
import com.talrevex.huiyun.activity.member.ScanPayRecordActivity;
import com.talrevex.huiyun.activity.member.SuccessMemberCardRegisterActivity;
import com.talrevex.huiyun.model.CarParkTicketModel;
import com.talrevex.huiyun.utils.CalendarUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.view.dialog.GoBindDialog;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The member card (bind, register, member code and unbind, purchase
 * history, printed voucher, card bag) against the backend stand-in.
 */
public class MemberCardTest extends CardsTestCase {

    /** What the profile refresh (MyFragment) leaves for a user with a bound member card. */
    private void boundMember() {
        // The login alone does not make a member: the code and history screens read the card
        // number and bind flag from preferences. Both are saved through the application context
        // before any screen starts.
        loginAs("13800000001");
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "userCardNo", "8800000001");
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "isbind", true);
    }

    /**
     * Casts to EditText, so an id naming another kind of view fails with ClassCastException.
     */
    private static void type(View edit, String text) {
        ((EditText) edit).setText(text);
    }

    /**
     * Works for any TextView, EditText included, as the masked phone check uses it; other views
     * fail the cast.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // --- bind ---

    @Test
    public void bindMemberCardFromGoBindDialog() {
        // Full bind path. The GoBindDialog over the card bag opens BindCardActivity, whose privacy
        // dialog is answered before the form is touched. After the name is entered, a confirmation
        // dialog shows the name and the card found. Confirming it writes the user id onto that
        // card row, sets isbind, and replaces the form with the success screen.
        loginAs("13800000002");
        CardBagActivity host = start(CardBagActivity.class);
        GoBindDialog go = new GoBindDialog(host);
        go.show();
        click(go.findViewById(R.id.tv_bind));
        BindCardActivity bind = next(host, BindCardActivity.class);
        // The privacy dialog is already up when the screen opens, so it is answered before
        // anything on the form.
        click(dialog().findViewById(R.id.tv_bind)); // privacy: agree
        // The login number is shown masked, with only its first three and last three digits
        // visible, and marked as not editable.
        assertEquals("138****002（登录账号不可修改）", text(bind.findViewById(R.id.edit_phone)));

        type(bind.findViewById(R.id.edit_name), "李明");
        click(bind, R.id.tv_bind);
        Dialog info = dialog();
        assertEquals("李明", text(info.findViewById(R.id.tv_bind_name)));
        // Only the name was typed; the card number in the dialog is the one the backend returned
        // for this account.
        assertEquals("8800000002", text(info.findViewById(R.id.tv_bind_num)));
        click(info.findViewById(R.id.tv_bind));

        // The bind is checked on the backend itself: card row 8800000002 now carries user id
        // 10002, the id of the account logged in above.
        assertEquals("10002", Store.str(backend.store().find("member_cards", "card_no", "8800000002"), "user_id"));
        assertTrue(SPUtils.getBoolean(bind, "isbind", false));
        assertTrue(bind.isFinishing());
        SuccessStatueActivity done = next(bind, SuccessStatueActivity.class);
        // lin_bind being visible marks the bind variant of the shared success screen.
        assertEquals(View.VISIBLE, done.findViewById(R.id.lin_bind).getVisibility());
    }

    @Test
    public void bindChecksTheNameAndShowsTheRefusal() {
        // Two refusals. An empty name is stopped with a toast before any request is made. A name
        // that does not match gets the backend's refusal as a toast and leaves isbind false.
        loginAs("13800000002");
        BindCardActivity bind = start(BindCardActivity.class);
        click(dialog().findViewById(R.id.tv_bind));
        click(bind, R.id.tv_bind);
        assertEquals("请输入姓名", lastToast());
        // A null lastRequest for cardinfo proves the empty-name check runs before any network
        // call.
        assertNull(backend.lastRequest("v2/app/user/offline/cardinfo"));

        type(bind.findViewById(R.id.edit_name), "李四");
        click(bind, R.id.tv_bind);
        assertEquals("未查询到会员信息，请核对姓名", lastToast());
        assertFalse(SPUtils.getBoolean(bind, "isbind", false));
    }

    @Test
    public void decliningThePrivacyTipsLeavesTheScreen() {
        // Cancelling the privacy dialog is the only action, and it alone finishes
        // BindCardActivity.
        loginAs("13800000002");
        BindCardActivity bind = start(BindCardActivity.class);
        click(dialog().findViewById(R.id.tv_cancel));
        assertTrue(bind.isFinishing());
    }

    // --- register ---

    @Test
    public void registerANewMember() {
        // Registration for an account with no member card. The result dialog's button reads 注册及绑定,
        // and pressing it creates a card row holding the user id and the typed full name. It also
        // saves that card's number under userCardNo and opens the registration success screen.
        loginAs("13800000003");
        MemberCardRegisterActivity reg = start(MemberCardRegisterActivity.class);
        click(dialog().findViewById(R.id.tv_bind));
        type(reg.findViewById(R.id.edit_name), "王芳");
        click(reg, R.id.tv_bind);
        Dialog exist = dialog();
        assertEquals("注册及绑定", text(exist.findViewById(R.id.tv_bind)));
        click(exist.findViewById(R.id.tv_bind));

        JsonObject card = backend.store().find("member_cards", "mobile", "13800000003");
        assertEquals("10003", Store.str(card, "user_id"));
        assertEquals("王芳", Store.str(card, "full_name"));
        // The card number is made by the backend, so it is read from the new row rather than
        // hard-coded, then compared with what the app saved.
        assertEquals(Store.str(card, "card_no"), SPUtils.getString(reg, "userCardNo", ""));
        next(reg, SuccessMemberCardRegisterActivity.class);
    }

    @Test
    public void anExistingMemberIsSentToBinding() {
        // Same flow for an account that already has a card row under its mobile number. The button
        // reads 前往绑定, and pressing it finishes registration and opens BindCardActivity.
        loginAs("13800000002");
        MemberCardRegisterActivity reg = start(MemberCardRegisterActivity.class);
        click(dialog().findViewById(R.id.tv_bind));
        type(reg.findViewById(R.id.edit_name), "李明");
        click(reg, R.id.tv_bind);
        Dialog exist = dialog();
        assertEquals("前往绑定", text(exist.findViewById(R.id.tv_bind)));
        click(exist.findViewById(R.id.tv_bind));
        assertTrue(reg.isFinishing());
        next(reg, BindCardActivity.class);
        // Exactly one row for the mobile shows that the redirect did not register a second card.
        assertEquals(1, backend.store().findAll("member_cards", "mobile", "13800000002").size());
    }

    // --- member code and unbind ---

    @Test
    public void memberCodeShowsTheCardAndUnbinds() {
        // The code screen fills card number, QR image and three balances from the backend, and
        // keeps the refresh strip hidden on success. Its two rows open the shop-card and coupon
        // lists. The unbind icon's confirm dialog clears the card's user id on the backend, sets
        // isbind false and closes the screen.
        boundMember();
        MemberCodeActivity code = start(MemberCodeActivity.class);
        assertEquals("8800000001", text(code.findViewById(R.id.tv_card_code)));
        assertNotNull(((ImageView) code.findViewById(R.id.img_qcode)).getDrawable());
        assertEquals("801.0", text(code.findViewById(R.id.tv_supermark_integral)));
        assertEquals("35.0", text(code.findViewById(R.id.tv_store_integral)));
        assertEquals("2.0", text(code.findViewById(R.id.tv_store_wallet)));
        assertEquals(View.GONE, code.findViewById(R.id.lin_refersh).getVisibility());

        click(code, R.id.rel_my_shop_card);
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // coupon screen's intent.
        assertEquals(MyShopCardActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        click(code, R.id.rel_my_coupon);
        assertEquals(MyCouponActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());

        click(code, R.id.img_unbind);
        click(dialog().findViewById(R.id.tv_unbind));
        assertEquals("已解除会员卡绑定", lastToast());
        // The default of true means a missing key would fail the check; only an explicit false
        // passes.
        assertFalse(SPUtils.getBoolean(code, "isbind", true));
        assertEquals("", Store.str(backend.store().find("member_cards", "card_no", "8800000001"), "user_id"));
        assertTrue(code.isFinishing());
    }

    @Test
    public void memberCodeFailureOffersARefresh() {
        boundMember();
        // The port is cut out of the base URL: for example host:40123/ gives 40123. The backend
        // can then be started again on the same address. Stopping it before the screen starts
        // makes the first load fail.
        int port = Integer.parseInt(backend.baseUrl().replaceAll(".*:(\\d+)/", "$1"));
        backend.stop();
        MemberCodeActivity code = start(MemberCodeActivity.class);
        assertEquals(View.VISIBLE, code.findViewById(R.id.lin_refersh).getVisibility());
        // ---- stands in the integral field while nothing has loaded.
        assertEquals("----", text(code.findViewById(R.id.tv_supermark_integral)));

        backend.start(port);
        // Tapping the strip reloads from the restarted backend, which hides the strip again and
        // fills the card number.
        click(code, R.id.lin_refersh);
        assertEquals(View.GONE, code.findViewById(R.id.lin_refersh).getVisibility());
        assertEquals("8800000001", text(code.findViewById(R.id.tv_card_code)));
    }

    // --- purchase history ---

    @Test
    public void purchaseHistoryOfTheMonthAndOfAnotherMonth() {
        // The history opens on the current month, with a 48.50 total and two rows, the first from
        // 城西店. Tapping that row opens the detail screen listing its two goods.
        boundMember();
        PayRecordActivity records = start(PayRecordActivity.class);
        assertEquals("共消费 ¥48.50", text(records.findViewById(R.id.tv_amount)));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        advance(100);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("城西店", text(first.findViewById(R.id.tv_deal_no)));

        click(first.findViewById(R.id.rel_info));
        PayRecordInfoActivtiy info = next(records, PayRecordInfoActivtiy.class);
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.rv_goods)).getAdapter().getItemCount());

        // the previous year on the year wheel, then confirm: December of last year
        click(records, R.id.lin_top);
        // The year and month pickers open from lin_top, and advance(500) runs before the wheel is
        // dragged. The result is judged by the year and month params of the last purchase/history
        // request, so the check is about what the app sent. The empty view lin_none shows for that
        // month.
        advance(500);
        View years = records.findViewById(R.id.wheelviewLeft);
        drag(years, 300); // one or more rows down: the year before
        click(records, R.id.tv_confirm);
        assertEquals(CalendarUtil.getCurrentTimeYear() - 1, backend.lastRequest("v2/app/user/member/purchase/history").intParam("year", 0));
        assertEquals(12, backend.lastRequest("v2/app/user/member/purchase/history").intParam("month", 0));
        assertEquals(View.VISIBLE, records.findViewById(R.id.lin_none).getVisibility());
    }

    /**
     * Fakes a finger drag dispatched straight to the view. It goes down at (10,10), moves dy
     * pixels lower 50 ms later, and comes up there 100 ms after the down. With dy 300, the move
     * and up land at y 310, so positive dy drags downwards.
     */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
    }

    // --- printed voucher ---

    @Test
    public void printTheVoucherOfAPurchase() {
        // The voucher screen gets a CarParkTicketModel as its model extra, built by Gson from the
        // store's purchase row T20001. Confirming records a print row with certificate CERT-T20001
        // and opens the print result screen, whose close button finishes it.
        boundMember();
        CarParkTicketModel model = new Gson().fromJson(backend.store().find("member_purchases", "list_no", "T20001"), CarParkTicketModel.class);
        // setAmount replaces whatever the row held, so the price check tests the display of the
        // extra, not the stored data.
        model.setAmount("36.50");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanPayRecordActivity.class).putExtra("model", model);
        ScanPayRecordActivity record = start(ScanPayRecordActivity.class, intent);
        assertEquals("城西店", text(record.findViewById(R.id.tv_deal_no)));
        assertEquals("36.50", text(record.findViewById(R.id.tv_price)));

        click(record, R.id.tv_complet);
        // The first voucher_prints row is taken as the one this print made.
        assertEquals("CERT-T20001", Store.str(backend.store().rows("voucher_prints").get(0), "certificate"));
        DayinResultActivity done = next(record, DayinResultActivity.class);
        click(done, R.id.tv_close);
        assertTrue(done.isFinishing());
    }

    @Test
    public void theVoucherScreenWithoutMembershipOrRecord() {
        // No boundMember here and no model extra. The screen shows the bind prompt as a toast and
        // keeps its main block lin_big hidden.
        loginAs("13800000003");
        ScanPayRecordActivity record = start(ScanPayRecordActivity.class);
        assertEquals("请绑定超市会员后使用该功能", lastToast());
        assertEquals(View.GONE, record.findViewById(R.id.lin_big).getVisibility());
    }

    // --- card bag ---

    @Test
    public void cardBagCountsAndOpensMyCards() {
        // For this user the bag shows 4张 on the shop-card row and 1张 on the other count. The
        // shop-card row opens the card list.
        loginAs("13800000001");
        CardBagActivity bag = start(CardBagActivity.class);
        assertEquals("4张", text(bag.findViewById(R.id.tv_shaop_card_num)));
        assertEquals("1张", text(bag.findViewById(R.id.tv_num)));
        click(bag, R.id.rel_shop_card);
        next(bag, MyShopCardActivity.class);
    }

    @Test
    public void cardBagAsksAGuestToLogIn() {
        // No login at all: as a guest, the shop-card row starts the login screen instead of the
        // card list.
        CardBagActivity bag = start(CardBagActivity.class);
        click(bag, R.id.rel_shop_card);
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(bag).getNextStartedActivity().getComponent().getClassName());
    }
}
