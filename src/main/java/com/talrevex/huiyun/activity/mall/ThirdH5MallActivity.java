/*
 * Hosts a web mall page in an X5WebView. initCreat reads iconKey, targetUrl and iconName from the
 * intent, sets the title and the status-bar spacer, and then initWebView chooses the URL. For the
 * key "xkdj" it builds a mall URL from the user's phone and a token from BaseUtil.md5Token;
 * otherwise it loads targetUrl. MyWebClien hands Alipay, WeChat-pay and tel: links to other apps,
 * and reloads the first ordinary navigation with a Referer header. The back key walks the web
 * history before the activity closes.
 */
package com.talrevex.huiyun.activity.mall;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.X5WebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class ThirdH5MallActivity extends BaseActivity {
    private String platformapiUrl;
    @Override
    public void initCreat() {
        // The intent must carry iconKey, because initWebView calls equals on it.
        iconKey = getIntent().getStringExtra("iconKey");
        targetUrl = getIntent().getStringExtra("targetUrl");
        iconName = getIntent().getStringExtra("iconName");
        tv_h5_bar_title.setText(iconName);
        // Sizes the spacer view to the status bar height so the page content starts below the
        // status bar.
        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseUtil.getStatusBarHeight(ct)));
        initWebView();
    }
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_bar_back:
                finish();
                break;
        }
    }

    public void initWebView() {
        SPUtils.getString(ct, "userName", "");
        String url ="";
        if(iconKey.equals("xkdj")){
            url = "https://m.mall.example/?app_from=KGAPP&name=&mobile=" + getUserPhone() + "&token=" + BaseUtil.md5Token(getUserPhone());
        }else{
            url =targetUrl;
        }
        LogUtil.E("url===" +url);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new MyWebClien());
    }

    /**
     * Removes session cookies and then all cookies, and sets one cookie for url built from
     * CommonConstans.LAT and LNG as "lat=…;lng=…". Any failure is only printed.
     */
    private void syncCookie(String url) {
        try {
            CookieSyncManager.createInstance(ct);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();// 移除
            cookieManager.removeAllCookie();
            cookieManager.setCookie(url, String.format("lat=%s", CommonConstans.LAT) + String.format(";lng=%s", CommonConstans.LNG));
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyWebClien extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.D("shouldOverrideUrlLoading=" + url);
            // Saves the alipays link so a later h5Continue page can reopen it, then launches it.
            // Without Alipay installed it only toasts. Either way it returns false.
            if (url.startsWith("alipays://platformapi/startApp")) {
                if (isAliPayInstalled(ct)) {
                    platformapiUrl = url;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }else{
                    toast("请安装支付宝应用");
                }

            } else if(url.startsWith("https://mclient.alipay.com/h5Continue.htm?")){
                // Relies on platformapiUrl having been saved from an earlier alipays link during
                // this page session.
                if (isAliPayInstalled(ct)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(platformapiUrl));
                    startActivity(intent);
                }else{
                    toast("请安装支付宝应用");
                }

            }else if(url.startsWith("weixin://wap/pay?")) {
                // A failure to start WeChat is only logged. Returning true stops the WebView from
                // trying to load the weixin scheme itself.
                try {
                    LogUtil.E("url==="+url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    LogUtil.E("e="+e.getMessage());
                }
                return true;
            } else if (url.startsWith("tel:")) {
                // Opens the dialer with the number filled in rather than placing the call.
                // NEW_TASK is set because the intent is started through ct.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ct.startActivity(intent);
                return true;
            }else if (!isFirstHeader) {
                isFirstHeader = true;
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://m.mall.example");
                view.loadUrl(url, extraHeaders);


            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // Hides the progress bar once any page finishes; an exception here is only logged.
                progressBar.setVisibility(View.GONE);
                LogUtil.E("xxx", "onPageFinished--");
            } catch (Exception e) {
                LogUtil.E("xxx", "onPageFinished NullPointerException");
            }
        }
    }

    X5WebView webView;
    ProgressBar progressBar;
    private String iconKey;
    private boolean isFirstHeader = false;
    private String targetUrl;
    private String iconName;
    LinearLayout lin_bar_h;
    TextView tv_h5_bar_title;
    View view_home_top;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the web history first and closes the screen only when there is no
        // page to go back to.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when some installed activity resolves an ACTION_VIEW intent for the alipays scheme.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    protected String setBarTitle() {
        // Returns no bar title; this page sets its own title in tv_h5_bar_title from iconName.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_third_h5_mall;
    }
}
