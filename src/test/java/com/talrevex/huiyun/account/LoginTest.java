/*
 * Drives the phone login screen through SMS code login, the register page with its clause dialog,
 * password login and password reset. Each test fills fields with type, clicks, and checks either
 * the last toast or the effects: stored preferences, rows in the test backend's store, and which
 * screens finish or start next. Validation cases are walked in the order the screens check them,
 * ending with a call that reaches the backend.
 */
package com.talrevex.huiyun.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ForgetPwdActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.PwdLoginActivity;
import com.talrevex.huiyun.activity.SuccessStatueActivity;
import com.talrevex.huiyun.utils.SPUtils;

import backend.CoreApi;

import org.junit.Test;

/** The login screen (SMS code, register page), password login and reset password. */
public class LoginTest extends AccountTestCase {

    @Test
    public void smsCodeLoginSavesTheLogin() {
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        type(login, R.id.edit_phone, "13800000002");
        click(login, R.id.tv_send_sms);
        // The countdown text starts with "(5", a count in the fifties just after sending, and the
        // button stops taking clicks while it runs.
        assertTrue("the send button counts down", text(login, R.id.tv_send_sms).startsWith("(5"));
        assertFalse(login.findViewById(R.id.tv_send_sms).isClickable());

        // The backend hands out the code it issued for this phone under the login purpose. The
        // register, reset and cancel tests ask with their own purpose names.
        type(login, R.id.edit_code, backend.smsCode("13800000002", "vCodeLogin"));
        click(login, R.id.tv_login);
        assertEquals("10002", sp("userid"));
        assertEquals("13800000002", sp("userPhone"));
        assertEquals("KRUGKIDROVUWG2ZA", sp("userOtpToken"));
        // A successful login stores the user id, phone and OTP token, raises the loginRefersh flag
        // and finishes the login screen.
        assertTrue(SPUtils.getBoolean(login, "loginRefersh", false));
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeLoginChecksItsFieldsAndTheCode() {
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        click(login, R.id.tv_send_sms);
        // Validation runs before any network call. An empty phone is reported even for the send
        // button, a seven-digit number fails the format check, and a valid phone with no code
        // fails on the code. The null lastRequest below shows that none of these reached the send
        // endpoint.
        assertEquals(string(R.string.phone_empty), lastToast());
        type(login, R.id.edit_phone, "1380000");
        click(login, R.id.tv_login);
        assertEquals(string(R.string.phone_unvali), lastToast());
        type(login, R.id.edit_phone, "13800000002");
        click(login, R.id.tv_login);
        assertEquals(string(R.string.code_empty), lastToast());
        assertNull("nothing sent yet", backend.lastRequest("v2/app/sms/send3"));

        type(login, R.id.edit_code, "000000");
        click(login, R.id.tv_login);
        // A wrong code only shows the server's message: nothing is stored and the screen stays
        // open.
        assertEquals("验证码错误", lastToast());
        assertEquals("", sp("userid"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerPageShowsTheClauseAndDecliningGoesBack() {
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        click(login, R.id.tv_tab_register);
        // Opening the register tab first shows a clause dialog whose text names the privacy
        // policy. Cancelling it closes the dialog and returns the pager to page 0.
        Dialog clause = latestDialog();
        assertTrue(clause.isShowing());
        String tips = ((android.widget.TextView) clause.findViewById(R.id.tv_tips)).getText().toString();
        assertTrue(tips, tips.contains("《隐私政策》"));
        clause.findViewById(R.id.tv_cancel).performClick();
        settle();
        assertFalse(clause.isShowing());
        assertEquals(0, login.viewPager.getCurrentItem());
    }

    @Test
    public void registeringStoresTheUserAndOffersPasswordLogin() {
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        click(login, R.id.tv_tab_register);
        // Accepting the clause with tv_iknow keeps the register page open for the steps below.
        latestDialog().findViewById(R.id.tv_iknow).performClick();
        type(login, R.id.edit_reg_phone, "13900000009");
        click(login, R.id.tv_reg_send_sms);
        type(login, R.id.edit_reg_code, backend.smsCode("13900000009", "register"));
        type(login, R.id.edit_reg_pwd, "abcdef");
        click(login, R.id.tv_register);
        // An all-letter password is refused before registering. "abc123" then passes because it
        // holds both letters and digits.
        assertEquals("必须同时包含字母及数字", lastToast());
        type(login, R.id.edit_reg_pwd, "abc123");
        click(login, R.id.tv_register);

        JsonObject user = backend.store().find("users", "mobile", "13900000009");
        // The backend keeps the password as the MD5 of the typed text with "kg" appended, so
        // "abc123" is stored as md5("abc123kg").
        assertEquals(CoreApi.md5("abc123kg"), user.get("password").getAsString());
        SuccessStatueActivity done = next(login, SuccessStatueActivity.class);
        click(done, R.id.lin_pwd_login);
        next(done, PwdLoginActivity.class);
    }

    @Test
    public void passwordLoginChecksThenLogsInAndClosesBothScreens() {
        // Gives seeded user 13800000002 a known password directly in the store, in the same
        // md5(text + "kg") form.
        backend.store().find("users", "mobile", "13800000002").addProperty("password", CoreApi.md5("pass123kg"));
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        click(login, R.id.tv_pwd_login);
        PwdLoginActivity pwd = next(login, PwdLoginActivity.class);
        // The checks come in order: empty phone, then phone format (a leading 2 fails), then empty
        // password, then the server's wrong-password reply for "pass124".
        click(pwd, R.id.tv_complet);
        assertEquals(string(R.string.phone_empty), lastToast());
        type(pwd, R.id.edit_phone, "23800000002");
        click(pwd, R.id.tv_complet);
        assertEquals(string(R.string.phone_unvali), lastToast());
        type(pwd, R.id.edit_phone, "13800000002");
        click(pwd, R.id.tv_complet);
        assertEquals(string(R.string.pwd_empty), lastToast());
        type(pwd, R.id.edit_pwd, "pass124");
        click(pwd, R.id.tv_complet);
        assertEquals("密码错误", lastToast());

        type(pwd, R.id.edit_pwd, "pass123");
        click(pwd, R.id.tv_complet);
        assertEquals("10002", sp("userid"));
        // A successful password login finishes both the password screen and the login screen
        // behind it.
        assertTrue(pwd.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetPasswordChangesTheStoredOneSoTheNewOneLogsIn() {
        // Starts on the password screen and keeps hold of it, so the new password can be tried
        // there after the reset.
        PwdLoginActivity pwd = start(PwdLoginActivity.class);
        click(pwd, R.id.tv_mima);
        ForgetPwdActivity forget = next(pwd, ForgetPwdActivity.class);
        type(forget, R.id.edit_phone, "13800000001");
        click(forget, R.id.tv_send_sms);
        assertTrue(text(forget, R.id.tv_send_sms).startsWith("(5"));
        // Advancing the clock a full minute ends the countdown, and the button shows its retry
        // text again.
        advance(60000);
        assertEquals("重新获取验证码", text(forget, R.id.tv_send_sms));

        click(forget, R.id.tv_complet);
        assertEquals(string(R.string.code_empty), lastToast());
        type(forget, R.id.edit_code, backend.smsCode("13800000001", "resetPwd"));
        // Password rules are checked in order: "ab12" fails the length rule, "12345678" has the
        // length but no letters, and "newpass88" satisfies both.
        type(forget, R.id.edit_pwd, "ab12");
        click(forget, R.id.tv_complet);
        assertEquals(string(R.string.pwd_length), lastToast());
        type(forget, R.id.edit_pwd, "12345678");
        click(forget, R.id.tv_complet);
        assertEquals("必须同时包含字母及数字", lastToast());
        type(forget, R.id.edit_pwd, "newpass88");
        click(forget, R.id.tv_complet);
        assertEquals("修改成功", lastToast());
        assertTrue(forget.isFinishing());
        // The success screen learns from its "type" extra that this was a password change.
        assertEquals("change", next(forget, SuccessStatueActivity.class).getIntent().getStringExtra("type"));

        // Back on the earlier password screen, the new password logs in user 10001, which shows
        // the reset reached the stored user.
        type(pwd, R.id.edit_phone, "13800000001");
        type(pwd, R.id.edit_pwd, "newpass88");
        click(pwd, R.id.tv_complet);
        assertEquals("10001", sp("userid"));
    }
}
