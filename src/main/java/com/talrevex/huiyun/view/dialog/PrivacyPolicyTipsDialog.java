/*
 * Gates first launch on the privacy policy. It loads the policy page into a WebView and blocks
 * outside taps and the back key, so the user must choose one of the two buttons. Agreeing saves
 * isFirstPrivacyPolicy as true and calls sure() on the static SplashActivity.splashActivity.
 * Declining exits the app through AppManager.
 */
package com.talrevex.huiyun.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.SplashActivity;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

public class PrivacyPolicyTipsDialog extends BaseDialog {

    private Context ct;
    private String tips;

    public PrivacyPolicyTipsDialog(Context context) {
        super(context);

        ct = context;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(false);

        webView.loadUrl("https://mall.example/web/user/privacy/policy/");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_privacy_policy_tips;
    }

    /**
     * Must be set before initData, which loads the page into it without a null check.
     */
    WebView webView;
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();

                // Declining ends the whole app, not just this dialog.
                AppManager.getAppManager().AppExit(ct);
                break;
            case R.id.tv_iknow:
                // The flag is saved before calling SplashActivity, whose static instance is used
                // unguarded and so must be set while this dialog shows.
                SPUtils.saveBoolean(ct,"isFirstPrivacyPolicy",true);
                dismiss();
                SplashActivity.splashActivity.sure();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void sure() {
        WaitingUtil.getInstance().show((Activity) ct);

        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("update_type", 2);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/user/privacy/clause/update"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                dismiss();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String message) {
                WaitingUtil.getInstance().diss();
                toast(message);
            }
        });
    }
}
