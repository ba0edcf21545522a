/*
 * Shows the privacy policy by loading the fixed Constants.Share.PRIVACYPOLICY URL into the
 * layout's WebView. The BaseActivity hooks supply the layout and the bar title.
 */
package com.talrevex.huiyun.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.Constants;

/**
 * 隐私政策页
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public void initCreat() {
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps link navigation inside this WebView rather than handing links to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.Share.PRIVACYPOLICY);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected String setBarTitle() {
        return "隐私政策";
    }
}
