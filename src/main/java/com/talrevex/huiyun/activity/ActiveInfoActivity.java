/*
 * Shows a poster article's detail page in an X5WebView and lets the user share it. initCreat first
 * reports the click through read(), which can mark the tapped item in ActiveFragment as read. It
 * then calls getInfo(), which fetches the article, builds the share popup and swaps a freshly
 * inflated web view into rel_lay. The page calls back through a JavaScript bridge that opens
 * login, prize record or bean exchange screens. The bean exchange path sets the "isRefershWebView"
 * preference, which onRestart consumes to run getInfo() again. onKeyDown handles the back key: it
 * leaves a custom view, lets ImageBrowser take the press, or destroys the web view and finishes.
 */
package com.talrevex.huiyun.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallExchangeRecordActivity;
import com.talrevex.huiyun.adapter.MainCouponAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonJump;
import com.talrevex.huiyun.fragment.ActiveFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ActiveInfoAModel;
import com.talrevex.huiyun.model.ChouJiangModel;
import com.talrevex.huiyun.model.MessageInfoAModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.X5WebView;
import com.talrevex.huiyun.view.pop.PopShare;

import java.util.HashMap;

import valdarix.ImageBrowser;

public class ActiveInfoActivity extends BaseActivity implements MainCouponAdapter.OnCouponClickListener {
    private X5WebView webView;
    private PopShare popShare;
    RelativeLayout rel_lay;
    /**
     * Launch mode read from the "type" extra, 0 when absent; only the value 3 changes behaviour,
     * by giving the share link ?isShare=1 instead of the user id.
     */
    private int type;
    private FrameLayout mVideoContainer;
    private ProgressBar progressBar;
    /**
     * Callback stored by the most recent onShowCustomView; onKeyDown and onHideCustomView call it
     * to leave the custom view.
     */
    private WebChromeClient.CustomViewCallback mCallBack;

    /**
     * Root of the web view layout inflated by the latest successful getInfo(); webView,
     * progressBar and mVideoContainer are all looked up inside it.
     */
    private RelativeLayout ic_rel;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_active_info;
    }

    @Override
    protected String setBarTitle() {
        return "活动详情";
    }

    @Override
    public void initCreat() {
        // Both requests are asynchronous and independent, so the click report and the detail load
        // can complete in either order.
        read();
        type = getIntent().getIntExtra("type", 0);
        LogUtil.E("type===" + type);
        getInfo();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // popShare is created only in getInfo's success callback, so the share button has
            // nothing to show until the detail request has succeeded once.
            case R.id.img_share:
                popShare.showPopupWindow();
                break;
        }
    }

    /**
     * Fetches the article named by the "articleId" extra (0 when absent) for the current user and
     * rebuilds the page from the response; errors and failures only show a toast.
     */
    private void getInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("article_id", getIntent().getIntExtra("articleId", 0));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/poster/article/info"), map,
                new ChildResponseCallback<LzyResponse<ActiveInfoAModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<ActiveInfoAModel> response) {
                        setBarShare();
                        String url;
                        // Share URL by type: for an article URL U and user id 42, type 3 shares
                        // U?isShare=1 and every other type shares U?userid=42.
                        if (type == 3) {
                            url = response.data.getArticle_info().getUrl() + "?isShare=1";
                        } else {
                            url = response.data.getArticle_info().getUrl() + "?userid=" + getUserIds();
                        }
                        popShare = new PopShare(ct
                                , response.data.getArticle_info().getTitle(),
                                response.data.getArticle_info().getDescription(),
                                response.data.getArticle_info().getThumb_img(),
                                url
                                , 0);
                        // Clears and destroys any web view from an earlier load before inflating a
                        // new one, so a reload from onRestart replaces the page instead of
                        // stacking a second web view.
                        rel_lay.removeAllViews();
                        if (webView != null) {
                            webView.destroy();
                        }
                        ic_rel = (RelativeLayout) LayoutInflater.from(ct).inflate(R.layout.item_webview_active, rel_lay, false);
                        webView = (X5WebView) ic_rel.findViewById(R.id.webView);
                        progressBar = (ProgressBar) ic_rel.findViewById(R.id.progressBar);
                        mVideoContainer = (FrameLayout) ic_rel.findViewById(R.id.videoContainer);
                        rel_lay.addView(ic_rel);
                        // The loaded page always carries ?userid=, whatever the type, so only the
                        // shared link differs between types.
                        webView.loadUrl(response.data.getArticle_info().getUrl() + "?userid=" + getUserIds());
                        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());
                        // Page scripts reach JsInterface's annotated methods through the global
                        // name AndroidWebView, for example AndroidWebView.toUserBean().
                        webView.addJavascriptInterface(new JsInterface(ct), "AndroidWebView");
                    }

                    @Override
                    public void onError(LzyResponse<ActiveInfoAModel> response) {
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                        toast(msg);
                    }
                });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when toUserBean set the flag before leaving; clearing it first means each
        // visit to the bean exchange screen triggers a single refresh.
        if (SPUtils.getBoolean(ct, "isRefershWebView", false)) {
            SPUtils.saveBoolean(ct, "isRefershWebView", false);
            getInfo();
        }
    }

    /**
     * Reports the click with poster_type 1. On success, it marks the list item at the "position"
     * extra as read. This happens only when ActiveFragment's static instance exists, its list is
     * non-empty and the caller passed a position (the list's adapter does; other callers do not).
     */
    private void read() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_id", BaseUtil.getUniqueID());
        map.put("user_id", getUserIds());
        map.put("poster_type", 1);
        map.put("id", getIntent().getIntExtra("articleId", 0));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/poster/click"), map,
                new ChildResponseCallback<LzyResponse<MessageInfoAModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<MessageInfoAModel> response) {
                        if (ActiveFragment.activeFragment != null && ActiveFragment.activeFragment.list_active != null && ActiveFragment.activeFragment.list_active.size() > 0 && getIntent().hasExtra("position")) {
                            // The "position" extra is used as an index into the fragment's current
                            // list, so it must still point at the tapped item when this response
                            // arrives.
                            ActiveFragment.activeFragment.list_active.get(getIntent().getIntExtra("position", 0)).setIs_read(true);
                            ActiveFragment.activeFragment.activeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(LzyResponse<MessageInfoAModel> response) {
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                        toast(msg);
                    }
                });
    }

    // 在横屏和竖屏之间切换
    private void fullScreen() {
        int current = this.getResources().getConfiguration().orientation;
        // Any orientation other than portrait, including an undefined one, requests portrait.
        if (current == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super.onKeyDown is never called, so the screen closes only through the
        // explicit finish() below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A hidden web view marks that onShowCustomView is active, and mCallBack was stored at
            // that same moment.
            if (webView != null && webView.getVisibility() == View.GONE) {
                mCallBack.onCustomViewHidden();
            } else if (!ImageBrowser.onBackPressed((FragmentActivity) ct)) {
                if (webView != null) {
                    webView.destroy();
                }
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class CustomWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            webView.loadUrl(webResourceRequest.toString());
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Any exception while hiding the progress bar is only logged, so finishing a page
            // cannot crash the activity.
            try {
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                LogUtil.E("e===" + e.getMessage());
            }
        }
    }

    /**
     * Entering a custom view toggles orientation, hides the web view and action bar and shows the
     * view in mVideoContainer; leaving toggles orientation again and reverses each of those steps.
     */
    private class CustomWebViewChromeClient extends WebChromeClient {
        /*默认全屏的
          方 法
          */
        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            fullScreen();
            webView.setVisibility(View.GONE);
            in_action_bar.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            mVideoContainer.addView(view);
            mCallBack = customViewCallback;
            super.onShowCustomView(view, customViewCallback);
        }

        /*
         *  退出全屏的 方法
         * */
        @Override
        public void onHideCustomView() {
            fullScreen();
            if (null != mCallBack) {
                mCallBack.onCustomViewHidden();
            }
            webView.setVisibility(View.VISIBLE);
            in_action_bar.setVisibility(View.VISIBLE);
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
            super.onHideCustomView();
        }
    }


    private class JsInterface {
        private Context mContext;

        public JsInterface(Context ctx) {
            mContext = ctx;
        }

        @JavascriptInterface
        public void needLogin() {
            startActivity(new Intent(ct, LoginRegisterActivity.class));
        }

        @JavascriptInterface
        public void prizeDetail(String s) {
            LogUtil.E("prizeDetail===" + s);
            // Gson returns null for a null string, and then nothing happens; prizeType 1 opens
            // coupons, 2 the shop card screen, 3 the mall exchange records, and any other value is
            // ignored.
            Gson gson = new Gson();
            ChouJiangModel model = gson.fromJson(s, ChouJiangModel.class);
            if (model != null) {
                if (model.getPrizeType() == 1) {
                    startActivity(new Intent(ct, MyCouponActivity.class));
                } else if (model.getPrizeType() == 2) {
                    CommonJump.jumpToMyShopCardActivity(ct);
                } else if (model.getPrizeType() == 3) {
                    startActivity(new Intent(ct, ShopMallExchangeRecordActivity.class));
                }
            }
        }

        @JavascriptInterface
        public void toUserBean() {
            // Set before leaving so that onRestart reloads the page once the user comes back; the
            // card number comes from the "userCardNo" preference and is empty when unset.
            SPUtils.saveBoolean(ct, "isRefershWebView", true);
            startActivity(new Intent(ct, ExchangeBeanActivity.class)
                    .putExtra("cardNo", SPUtils.getString(ct, "userCardNo", "")));
        }
    }


    private void initWebView() {

    }

    @Override
    public void onReceviceCoupon(String id, String number, int position) {
    }
}
