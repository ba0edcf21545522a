/*
 * Drives the gesture-password screens in Robolectric against the in-process backend. It checks
 * what each screen shows and what ends up in the backend's users row and in SPUtils. Every test
 * works as the same user. Most first call gestureOn so that the backend and the SP flag agree a
 * gesture is set. They reach SetHandPwdActivity either by tapping through the screens or directly
 * through checkScreen with a type extra. Patterns are drawn with draw, and each outcome is read
 * back from the status text, the last toast, whether the activity is finishing, and the stored
 * gesture_pwd.
 */
package com.talrevex.huiyun.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ForgetPwdActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.activity.SettingActivity;
import com.talrevex.huiyun.activity.ShopCardCodeActivity;
import com.talrevex.huiyun.activity.handpwd.ForgetHandPwdActivity;
import com.talrevex.huiyun.activity.handpwd.HandPwdActivity;
import com.talrevex.huiyun.activity.handpwd.SafeSetActivity;
import com.talrevex.huiyun.activity.handpwd.SetHandPwdActivity;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.view.newhandpwd.LockPatternView;

import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The gesture password from settings -> security, patterns drawn by touch.
 */
public class GestureTest extends WalletCase {

    /**
     * Every test here logs in with this number, so it must match a seeded row in the backend's
     * users table keyed by mobile.
     */
    private static final String PHONE = "13800000001";

    /**
     * Looks the row up again on each call, so assertions see whatever the app's requests have
     * written since.
     */
    private JsonObject user() {
        return backend.store().find("users", "mobile", PHONE);
    }

    /** The state of a user whose gesture is on: the pattern in the stand-in, the flag info3 leaves in SP. */
    private void gestureOn(String pattern) {
        // The pattern is kept as the digits of the cell indices in drawing order; the app's own
        // save yields the same form ("0125" after drawing 0, 1, 2, 5).
        user().addProperty("gesture_pwd", pattern);
        // Sets the same SP flag the main screen writes from info3, so screens opened without
        // MainActivity still see the gesture as on.
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "is_use_hand_pwd", true);
    }

    /**
     * Opens the check screen directly; the type extra picks its mode, and these tests use 2 for
     * changing and 5 for the check before the wallet.
     */
    private SetHandPwdActivity checkScreen(int type) {
        loginAs(PHONE);
        // The backend's RSA public key goes into SP under rsa_pub before the screen starts, as in
        // the closing test.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "rsa_pub", backend.rsaPublicKey());
        return start(SetHandPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetHandPwdActivity.class).putExtra("type", type));
    }

    @Test
    public void createGestureFromSettings() {
        MainActivity main = myTab(PHONE);
        click(main, R.id.rel_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.lin_safe);
        SafeSetActivity safe = next(setting, SafeSetActivity.class);
        click(safe, R.id.lin_sethand);
        HandPwdActivity hand = next(safe, HandPwdActivity.class);
        // With no gesture set, the switch starts off and the change row stays hidden.
        assertFalse(((SwitchButton) hand.findViewById(R.id.switch_button)).isChecked());
        assertEquals(View.GONE, visibility(hand, R.id.rel_change));

        // The tap goes to view_sb, the view lying over the switch, and it opens the setup screen
        // rather than flipping the switch.
        click(hand, R.id.view_sb);
        SetHandPwdActivity set = next(hand, SetHandPwdActivity.class);
        LockPatternView view = set.findViewById(R.id.lockPatternView);
        // Three cells are rejected as too short. draw puts each cell at the centre of a 3×3 grid,
        // e.g. cell 2 at x = width·5/6, y = height·1/6.
        draw(view, 0, 1, 2);
        assertEquals(set.getString(R.string.create_gesture_less_error), text(set, R.id.tv_hand_type));
        // The first valid pattern is held as the one the next draw must repeat.
        draw(view, 0, 1, 2, 5);
        assertEquals(set.getString(R.string.create_gesture_correct), text(set, R.id.tv_hand_type));
        // A different second pattern gives the confirm error, and nothing has been sent yet, so
        // gesture_pwd is still blank.
        draw(view, 0, 1, 2, 4);
        assertEquals(set.getString(R.string.create_gesture_confirm_error), text(set, R.id.tv_hand_type));
        assertTrue(Store.str(user(), "gesture_pwd").isEmpty());

        // The first pattern is still held after the confirm error, so repeating 0-1-2-5 completes
        // setup, saves it and turns the SP flag on.
        draw(view, 0, 1, 2, 5);
        assertEquals("手势密码设置成功", lastToast());
        assertTrue(set.isFinishing());
        assertEquals("0125", Store.str(user(), "gesture_pwd"));
        assertTrue(SPUtils.getBoolean(set, "is_use_hand_pwd", false));
    }

    @Test
    public void securityRowsAndTrailSwitch() {
        loginAs(PHONE);
        SafeSetActivity safe = start(SafeSetActivity.class);
        click(safe, R.id.lin_setpwd);
        next(safe, ForgetPwdActivity.class);
        click(safe, R.id.lin_destory);
        assertTrue(dialog().findViewById(R.id.tv_ok).isShown());

        // Set after SafeSetActivity is up but before HandPwdActivity starts, because the gesture
        // screen reads this state when it is created.
        gestureOn("0125");
        click(safe, R.id.lin_sethand);
        HandPwdActivity hand = next(safe, HandPwdActivity.class);
        assertTrue(((SwitchButton) hand.findViewById(R.id.switch_button)).isChecked());
        assertShown(hand, R.id.rel_change);
        SwitchButton trail = hand.findViewById(R.id.switch_guiji);
        // The trail switch defaults to on. The tap goes to view_guiji over it, which flips the
        // switch and stores the new value.
        assertTrue(trail.isChecked());
        click(hand, R.id.view_guiji);
        assertFalse(trail.isChecked());
        // The default of true makes a false result prove that a false was written.
        assertFalse(SPUtils.getBoolean(hand, "is_use_hand_guiji", true));
        click(hand, R.id.rel_change);
        // Only the intent is checked, so it is taken from the shadow instead of starting the
        // screen with next.
        Intent change = org.robolectric.Shadows.shadowOf(hand).getNextStartedActivity();
        assertEquals(2, change.getIntExtra("type", 0));
    }

    @Test
    public void closingChecksThePatternAndCountsWrongTries() {
        loginAs(PHONE);
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "rsa_pub", backend.rsaPublicKey());
        gestureOn("0125");
        HandPwdActivity hand = start(HandPwdActivity.class);
        click(hand, R.id.view_sb);
        // view_sb asks first in a dialog; its tv_close leads to the check screen in closing mode.
        click(dialog(), R.id.tv_close);
        SetHandPwdActivity check = next(hand, SetHandPwdActivity.class);
        assertEquals("关闭手势密码", text(check, BAR_TITLE));
        LockPatternView view = check.findViewById(R.id.lockPatternView);

        // The left column and then the bottom middle cell do not match 0-1-2-5, so the stored
        // pattern stays.
        draw(view, 0, 3, 6, 7);
        // One wrong try from a count of zero leaves four chances.
        assertEquals("手势密码不正确，还有4次机会", text(check, R.id.tv_hand_type));
        assertEquals("0125", Store.str(user(), "gesture_pwd"));

        draw(view, 0, 1, 2, 5);
        assertEquals("手势密码已关闭", lastToast());
        assertFalse(SPUtils.getBoolean(check, "is_use_hand_pwd", true));
        // Closing blanks the pattern at the backend as well as the SP flag.
        assertEquals("", Store.str(user(), "gesture_pwd"));
    }

    @Test
    public void changingChecksTheOldPatternFirst() {
        gestureOn("0125");
        SetHandPwdActivity check = checkScreen(2);
        assertEquals("修改手势密码", text(check, BAR_TITLE));
        // Changing first checks the old pattern; once it matches, a second SetHandPwdActivity
        // opens in create mode (type 0).
        draw(check.findViewById(R.id.lockPatternView), 0, 1, 2, 5);
        SetHandPwdActivity create = next(check, SetHandPwdActivity.class);
        assertEquals(0, create.getIntent().getIntExtra("type", 0));
        assertEquals("设置手势密码", text(create, BAR_TITLE));
    }

    @Test
    public void cardsAndWalletOpenAfterTheGestureCheck() {
        gestureOn("0125");
        MainActivity main = myTab(PHONE);
        // gestureOn already set the flag, and myTab waits for info3, so this checks the main
        // screen's answer left it true.
        assertTrue("info3 reports the gesture", SPUtils.getBoolean(main, "is_use_hand_pwd", false));
        click(main, R.id.lin_my_card);
        SetHandPwdActivity cardCheck = next(main, SetHandPwdActivity.class);
        // The card list is guarded by the check screen in mode 3, and a correct draw opens
        // MyShopCardActivity.
        assertEquals(3, cardCheck.getIntent().getIntExtra("type", 0));
        draw(cardCheck.findViewById(R.id.lockPatternView), 0, 1, 2, 5);
        Intent cards = org.robolectric.Shadows.shadowOf(cardCheck).getNextStartedActivity();
        assertEquals(MyShopCardActivity.class.getName(), cards.getComponent().getClassName());

        click(main, R.id.lin_bean);
        SetHandPwdActivity check = next(main, SetHandPwdActivity.class);
        // The wallet guard is mode 5, and it shows the logged-in user's name from the backend.
        assertEquals(5, check.getIntent().getIntExtra("type", 0));
        assertEquals("张晓", text(check, R.id.tv_name));
        draw(check.findViewById(R.id.lockPatternView), 0, 1, 2, 5);
        next(check, KGMoneyActivity.class);
    }

    @Test
    public void unbindingAPhysicalCardAsksForTheGesture() {
        gestureOn("0125");
        myTab(PHONE);
        // Built through a controller so that the test can pause, stop and destroy it at the end.
        ActivityController<ShopCardCodeActivity> controller = Robolectric.buildActivity(ShopCardCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopCardCodeActivity.class)
                        .putExtra("cardId", "7100000001").putExtra("cardType", 1)).setup();
        settle();
        ShopCardCodeActivity code = controller.get();
        // Shows the card number, then tv_card_type opens the dialog holding tv_unbind.
        click(code, R.id.tv_show_no);
        click(code, R.id.tv_card_type);
        click(dialog().findViewById(R.id.tv_unbind));
        SetHandPwdActivity check = next(code, SetHandPwdActivity.class);
        // In this mode the status line is tv_statue rather than tv_hand_type.
        assertEquals("验证手势密码", text(check, R.id.tv_bar_title));
        draw(check.findViewById(R.id.lockPatternView), 6, 7, 8, 5);
        assertEquals("手势密码不正确，还有4次机会", text(check, R.id.tv_statue));
        // A wrong pattern sends no unbind request at all.
        assertNull(backend.lastRequest("v2/app/user/card/entity_unbind"));

        draw(check.findViewById(R.id.lockPatternView), 0, 1, 2, 5);
        assertEquals("储值卡解绑成功", lastToast());
        assertTrue(check.isFinishing());
        // On success both the check screen and the card code screen finish, the bindrefersh SP
        // flag is set, and the card row is gone from user_cards.
        assertTrue(code.isFinishing());
        assertTrue(SPUtils.getBoolean(check, "bindrefersh", false));
        assertNull(backend.store().find("user_cards", "card_no", "7100000001"));
        controller.pause().stop().destroy();
    }

    @Test
    public void lastWrongTryLogsOut() {
        gestureOn("0125");
        // With four failures already counted at the backend, this one wrong draw uses up the last
        // chance.
        user().addProperty("gesture_fails", 4);
        SetHandPwdActivity check = checkScreen(5);
        draw(check.findViewById(R.id.lockPatternView), 6, 7, 8, 5);
        assertEquals("手势密码超出校验次数", lastToast());
        assertTrue(check.isFinishing());
        // The default "x" tells an emptied userid apart from one that was never there, so the user
        // has been logged out.
        assertEquals("", SPUtils.getString(check, "userid", "x"));
        assertFalse(SPUtils.getBoolean(check, "is_use_hand_pwd", true));
    }

    @Test
    public void forgottenGestureIsResetBySms() {
        gestureOn("0125");
        SetHandPwdActivity check = checkScreen(5);
        click(check, R.id.tv_forget);
        ForgetHandPwdActivity forget = next(check, ForgetHandPwdActivity.class);
        // The reset screen fills in the logged-in number and locks the field.
        assertEquals(PHONE, text(forget, R.id.edit_phone));
        assertFalse(forget.findViewById(R.id.edit_phone).isEnabled());

        click(forget, R.id.tv_complet);
        assertEquals(forget.getString(R.string.code_empty), lastToast());
        click(forget, R.id.tv_send_sms);
        // Reads the code the backend issued for this phone under the purpose key used by the
        // forget flow.
        String code = backend.smsCode(PHONE, "gesture:card:forget");
        // Picks a wrong code that is sure to differ from the real one, even when the real one is
        // 000000.
        type(forget, R.id.edit_code, "000000".equals(code) ? "111111" : "000000");
        click(forget, R.id.tv_complet);
        assertEquals("验证码错误", lastToast());

        type(forget, R.id.edit_code, code);
        click(forget, R.id.tv_complet);
        // A correct code resets the gesture: the screen finishes, the SP flag is off and the
        // backend pattern is blank.
        assertEquals("手势密码重置成功", lastToast());
        assertTrue(forget.isFinishing());
        assertFalse(SPUtils.getBoolean(forget, "is_use_hand_pwd", true));
        assertEquals("", Store.str(user(), "gesture_pwd"));
    }
}
