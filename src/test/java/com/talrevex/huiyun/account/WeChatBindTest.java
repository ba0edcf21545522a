/*
 * Simulates WeChat sign-in by handing WXEntryActivity a SendAuth.Resp directly, then follows what
 * the app does with a code the test backend recognises. An unknown code leads to
 * BindPhoneActivity. There, sending the SMS first needs a captcha page in a dialog, and the test
 * plays the page's part by calling its JavaScript bridge. A known code logs in at once, and a
 * cancelled answer just closes the entry screen.
 */
package com.talrevex.huiyun.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.BindPhoneActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** WeChat sign-in (WXEntryActivity), then binding a phone with the captcha page (BindPhoneActivity, ValidDialog). */
public class WeChatBindTest extends AccountTestCase {

    /** WeChat's answer to the app's sign-in request, handed to its entry screen as WeChat would. */
    private WXEntryActivity weChatAnswers(String code) {
        WXEntryActivity entry = start(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // onResp is called directly with the given code. settle then lets the work started by the
        // response finish before the caller inspects the result.
        entry.onResp(resp);
        settle();
        return entry;
    }

    @Test
    public void newWeChatUserBindsAPhoneThroughTheCaptcha() throws Exception {
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        // WeChat is not installed in the test environment, so the WeChat button only shows a
        // toast. Sign-in is then simulated through the entry screen.
        click(login, R.id.img_wx);
        assertEquals("请先安装微信", lastToast());

        // WXCODE_NEW belongs to no bound account. The entry screen finishes and opens the bind
        // screen carrying that account's unionid and name.
        WXEntryActivity entry = weChatAnswers("WXCODE_NEW");
        assertTrue(entry.isFinishing());
        BindPhoneActivity bind = next(entry, BindPhoneActivity.class);
        assertEquals("wx_union_new", bind.getIntent().getStringExtra("unionid"));
        assertEquals("微信新朋友", bind.getIntent().getStringExtra("getUserName"));

        type(bind, R.id.edit_phone, "13900000005");
        click(bind, R.id.tv_send_sms);
        Dialog captcha = latestDialog();
        // The captcha dialog holds a WebView somewhere in its view tree, found by webViewIn. It
        // loads the bundled simple.html, whose script calls AndroidWebView.get_data.
        WebView page = webViewIn(captcha.getWindow().getDecorView());
        assertEquals("file:///android_asset/html/simple.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("html/simple.html")) {
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html.contains("AndroidWebView.get_data("));
        }
        // the page's script, once the captcha is answered
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidWebView");
        // The bridge is called by reflection with the captcha result JSON, as the script would
        // call it. setAccessible allows for a non-public bridge class.
        Method getData = bridge.getClass().getMethod("get_data", String.class);
        getData.setAccessible(true);
        getData.invoke(bridge, "{\"ticket\":\"captcha-4821\",\"randstr\":\"4821\"}");
        // One second on the clock lets the dialog close and the SMS request go out. The request's
        // param is the bridge JSON unchanged, and the send button starts counting down.
        advance(1000);
        assertFalse(captcha.isShowing());
        assertEquals("{\"ticket\":\"captcha-4821\",\"randstr\":\"4821\"}",
                backend.lastRequest("v2/app/sms/send3").param("param"));
        assertTrue(text(bind, R.id.tv_send_sms).startsWith("("));

        click(bind, R.id.tv_complet);
        assertEquals(string(R.string.code_empty), lastToast());
        // Binding uses the register purpose code. The new user row keeps the unionid, the typed
        // phone and WeChat's name as nick, and its id becomes the stored login.
        type(bind, R.id.edit_code, backend.smsCode("13900000005", "register"));
        click(bind, R.id.tv_complet);
        JsonObject user = backend.store().find("users", "unionid", "wx_union_new");
        assertEquals("13900000005", user.get("mobile").getAsString());
        assertEquals("微信新朋友", user.get("nick").getAsString());
        assertEquals(user.get("user_id").getAsString(), sp("userid"));
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeLeavesTheBindScreenFreeToRetry() {
        // After a wrong code, the waiting dialog shown during the request must be dismissed so the
        // user can correct the code and submit again.
        BindPhoneActivity bind = next(weChatAnswers("WXCODE_NEW"), BindPhoneActivity.class);
        type(bind, R.id.edit_phone, "13900000005");
        type(bind, R.id.edit_code, "000000");
        click(bind, R.id.tv_complet);
        assertEquals("验证码错误", lastToast());
        assertFalse("the waiting dialog is gone", latestDialog().isShowing());
    }

    @Test
    public void knownWeChatUserIsLoggedInStraightAway() {
        LoginRegisterActivity login = start(LoginRegisterActivity.class);
        // WXCODE_10003 belongs to an already bound user. The login is stored straight away, the
        // login screen behind closes, and no bind screen is started.
        WXEntryActivity entry = weChatAnswers("WXCODE_10003");
        assertEquals("10003", sp("userid"));
        assertTrue(login.isFinishing());
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void cancelledSignInClosesTheEntryScreen() {
        WXEntryActivity entry = start(WXEntryActivity.class);
        SendAuth.Resp cancelled = new SendAuth.Resp();
        // A cancelled answer only shows a toast and closes the entry screen. Nothing is stored.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertEquals("已取消微信登录", lastToast());
        assertTrue(entry.isFinishing());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when the
     * tree has none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
