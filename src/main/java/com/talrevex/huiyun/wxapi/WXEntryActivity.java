/*
 * Handles the login-authorization answer the WeChat SDK delivers to this activity and turns it
 * into an app login. onResp takes the authorization code, and getWxUser exchanges it on the server
 * for a WxUserInfo. wxLogin then posts that user's unionid with device details. The login answer
 * either sends a first-time user to BindPhoneActivity or saves the session and closes the login
 * screen. The page closes in whichever callback ends the chain, and it stays registered with
 * AppManager while it lives.
 */
package com.talrevex.huiyun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.talrevex.huiyun.activity.BindPhoneActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.common.Constants;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.UserIdModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.SaveUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 微信登录回调：微信把授权结果（code）交给本页。用 code 向微信登录服务取用户（unionid、昵称、头像），
 * 再用 unionid 登录；新用户去 BindPhoneActivity 绑定手机（extras unionid、getUserName、getUserIcon）。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI api;

    /** 微信登录服务返回的用户 */
    public static class WxUserInfo {
        private String unionid;
        private String nickname;
        private String headimgurl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // The false argument turns off the SDK's signature check; handleIntent reads the SDK's
        // extras from the launching intent and calls onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, Constants.WXAPPID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the running page is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so AppManager does not keep a destroyed page.
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from the SDK are not handled; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login-authorization answers are handled; any other answer type closes the page at
        // once.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // There is no finish here, so the page stays open while the network calls run.
                // Their callbacks close it.
                getWxUser(((SendAuth.Resp) resp).code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                toast("已取消微信登录");
                finish();
                break;
            default:
                toast("微信授权失败");
                finish();
                break;
        }
    }

    /**
     * 微信登录服务：code 换用户信息
     */
    private void getWxUser(String code) {
        // Success hands the user to wxLogin without finishing, so the page outlives this call;
        // both failure paths show a toast and close it.
        HttpLoader.getInstance(this).get(BaseUtil.getUrL("sns/userinfo?code=" + code), new ChildResponseCallback<LzyResponse<WxUserInfo>>(this) {
            @Override
            public void onSucess(LzyResponse<WxUserInfo> response) {
                wxLogin(response.data);
            }

            @Override
            public void onError(LzyResponse<WxUserInfo> response) {
                toast(response.errmsg);
                finish();
            }

            @Override
            public void onFilure(String error) {
                toast(error);
                finish();
            }
        });
    }

    /**
     * unionid 登录；新用户先绑定手机
     */
    private void wxLogin(final WxUserInfo user) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("unionid", user.unionid);
        // jpush_id is the preference saved under HEADERTOKEN, or an empty string when none is
        // saved; device_type is sent as the number 2.
        map.put("jpush_id", SPUtils.getString(this, Constants.HEADERTOKEN, ""));
        map.put("device_id", BaseUtil.getUniqueID());
        map.put("device_type", 2);
        HttpLoader.getInstance(this).post(BaseUtil.getUrL(Constants.URlS.LOGINWX), map, new ChildResponseCallback<LzyResponse<UserIdModel>>(this) {
            @Override
            public void onSucess(LzyResponse<UserIdModel> response) {
                // A first login must bind a phone first, so the nickname and avatar travel to
                // BindPhoneActivity as extras. Otherwise the answer is saved as the session, and
                // LoginRegisterActivity is closed through AppManager.
                if (response.data.isIs_first_login()) {
                    startActivity(new Intent(WXEntryActivity.this, BindPhoneActivity.class)
                            .putExtra("unionid", user.unionid)
                            .putExtra("getUserName", user.nickname)
                            .putExtra("getUserIcon", user.headimgurl));
                } else {
                    SaveUtils.saveLoginSuccessData(WXEntryActivity.this, response.data);
                    AppManager.getAppManager().finishActivity(LoginRegisterActivity.class);
                }
                // Runs after either branch, so this page closes whether the user goes on to bind a
                // phone or is already logged in.
                finish();
            }

            @Override
            public void onError(LzyResponse<UserIdModel> response) {
                toast(response.errmsg);
                finish();
            }

            @Override
            public void onFilure(String error) {
                toast(error);
                finish();
            }
        });
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
