package com.talrevex.huiyun.activity;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.utils.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;

import butterknife.BindView;

public class ShareH5Activity extends BaseActivity {

    @BindView(R.id.web_view)
    X5WebView webView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shareh5;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    @Override
    public void initCreat() {
        // The user id goes to the page as its userid parameter, as the app's other pages take it.
        webView.loadUrl("https://www.share-site.example/huiyun/active/share/index?userid=" + getUserIds());
        // Uses the X5 SDK's default WebChromeClient.
        webView.setWebChromeClient(new WebChromeClient());

    }
}
