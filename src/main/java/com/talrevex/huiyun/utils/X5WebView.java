/*
 * Wraps the X5 SDK WebView so that clicked links open inside this view, with JavaScript and DOM
 * storage enabled. Both constructors run initWebViewSettings, so the same client and settings
 * apply whether the view is built in code or inflated from a layout.
 */
package com.talrevex.huiyun.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 内核 WebView：页面在本控件内打开，脚本和本地存储已开启，
 * 所以调用方只需 loadUrl 和 addJavascriptInterface("AndroidWebView")。
 */
public class X5WebView extends WebView {

    /**
     * Keeps link navigation in this view; a caller's own WebViewClient replaces it.
     */
    private final WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url here and returning true keeps the navigation from leaving this view.
            view.loadUrl(url);
            return true;
        }
    };

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        setWebViewClient(client);
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
    }
}
