/*
 * Shows a rules or help page in a WebView, picking the page from the "barTitle" extra, which also
 * becomes the bar title. The same title chooses the page name that onResume and onPause pass to
 * PageUtils.JPageRecord, with 1 on resume and 2 on pause.
 */
package com.talrevex.huiyun.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.utils.PageUtils;

public class UseRuleActivity extends BaseActivity {
    WebView webView;
    private String barTitle;

    @Override
    public void initCreat() {
        // The extra is required, because every later comparison calls equals on it.
        barTitle = getIntent().getStringExtra("barTitle");
        setBarTitle(barTitle);
        // Titles must match exactly. Any title not listed here, including a misspelt one, falls to
        // the final else and loads the last page.
        if (barTitle.equals("帮助说明")) {
            webView.loadUrl("https://h5.example/web/coupon/help");
        } else if (barTitle.equals("宽豆使用规则")) {
            webView.loadUrl("https://h5.example/web/bean/use/rules");
        } else if (barTitle.equals("电子储值卡使用规则")) {
            webView.loadUrl("https://h5.example/web/user/stored/card/rules");
        } else if (barTitle.equals("电子储值卡赠送规则")) {
            webView.loadUrl("https://h5.example/web/value/card/gift/help/");
        } else if (barTitle.equals("宽豆退还积分规则")) {
            webView.loadUrl("https://h5.example/web/bean/refund/rules/");
        } else {
            webView.loadUrl("https://h5.example/web/user/member/card/rules");
        }
        // Once any WebViewClient is set, links tapped in the page load inside this WebView rather
        // than being handed to another app. The only override just calls the superclass.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only three titles get their own suffix. Every other title, including the gift and refund
        // rule pages, is recorded under the bare class name.
        if (barTitle.equals("帮助说明")){
            PageUtils.JPageRecord(ct,getClass().getSimpleName()+"-bzsm",1);
        }else if (barTitle.equals("电子储值卡使用规则")){
            PageUtils.JPageRecord(ct,getClass().getSimpleName()+"-dzczksy",1);
        }else if (barTitle.equals("宽豆使用规则")){
            PageUtils.JPageRecord(ct,getClass().getSimpleName()+"-kdsygz",1);
        }else {
            PageUtils.JPageRecord(ct,getClass().getSimpleName(),1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These branches must mirror onResume so that each page name gets both its 1 and its 2
        // call.
        if (barTitle.equals("帮助说明")){
            PageUtils.JPageRecord(ct,getClass().getSimpleName()+"-bzsm",2);
        }else if (barTitle.equals("电子储值卡使用规则")){
            PageUtils.JPageRecord(ct,getClass().getSimpleName()+"-dzczksy",2);
        }else if (barTitle.equals("宽豆使用规则")){
            PageUtils.JPageRecord(ct,getClass().getSimpleName()+"-kdsygz",2);
        }else {
            PageUtils.JPageRecord(ct,getClass().getSimpleName(),2);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_use_rule;
    }

    @Override
    protected String setBarTitle() {
        return "";
    }
}
