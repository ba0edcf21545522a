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
        // The user id is appended directly to the path, with no separator or query key.
        webView.loadUrl("https://www.share-site.example/huiyun/active/share/index" + getUserIds());
        // Uses the X5 SDK's default WebChromeClient.
        webView.setWebChromeClient(new WebChromeClient());

    }
}
