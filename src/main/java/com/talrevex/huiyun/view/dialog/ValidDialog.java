/*
 * Hosts a bundled local HTML page in an X5 web view inside a dialog and acts on data the page's
 * script sends back. initData calls initWebView, which loads the page, installs the scrolling
 * client and registers JsInterface under the name AndroidWebView. When a page finishes loading,
 * MyWebClien waits 800 ms and then scrolls the content to its centre. When the script calls
 * get_data, the string goes to itemOnClickInterface one second later on the main looper, and the
 * dialog is then dismissed.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ValidDialog extends BaseDialog {


    X5WebView webView;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * Receives the string the page passes to get_data.
     */
    public interface ItemOnClickInterface{
        void onItemClick(String data);
    }

    /**
     * May stay null; get_data then only dismisses the dialog.
     */
    public ItemOnClickInterface itemOnClickInterface;

    private int type;
    private Context ct;

    public ValidDialog(Context ct) {
        super(ct);
        this.ct=ct;
        this.type=type;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.dialog_valid;
    }

    @Override
    protected void initData() {
        initWebView();

    }

    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    public void initWebView(){
        webView.loadUrl("file:///android_asset/html/simple.html");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new MyWebClien());
        webView.addJavascriptInterface(new JsInterface(ct), "AndroidWebView");//添加js监听 这样html就能调用客户端
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(false); // 缩放至屏幕的大小
        webSettings.setSupportZoom(false);  //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webView.setWebContentsDebuggingEnabled(true);
        webSettings.setUseWideViewPort(true);
        // This call comes after the earlier setUseWideViewPort and setLoadWithOverviewMode(false)
        // lines, so overview mode ends up on.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript has to be enabled for the page's script to reach the AndroidWebView bridge
        // registered above.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setInitialScale(190);

    }

    public class MyWebClien extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url){
            //webview finished 完成时回调这个方法
            super.onPageFinished(view, url);

            // 获取webview中心坐标（webview可能有大片的空白区域）
            webView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Centres the viewport on the content. With content 1200 wide and a view 1080
                    // wide, x is (1200-1080)/2 = 60. Narrower content gives a negative offset,
                    // which Math.max clamps to 0 before scrollTo.
                    int contentWidth = webView.getContentWidth();
                    int contentHeight = webView.getContentHeight();

                    int width =  webView.getWidth();
                    int height = webView.getHeight();


                    // 滑动坐标（X,Y）以左上角为原点
                    int x = (contentWidth - width) / 2;
                    int y = (contentHeight - height) / 2;
                    LogUtil.D("dong2","onPageFinished contentWidth="+contentWidth+" contentHeight="+contentHeight+" viewWidth="+width+" viewHeight="+height+" Math.max(0, scrollX)="+Math.max(0, x)+" Math.max(0, scrollY)="+Math.max(0, y));
                    webView.scrollTo(Math.max(0, x), Math.max(0, y));

                }
            }, 800);
        }
    }
    private class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void get_data(final String data){//js调用安卓本地方法
            // Script calls arrive on the bridge thread, so the delay runs on the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the delayed task runs, so a listener set within
                    // that second still gets the data. dismiss follows whether or not a listener
                    // exists.
                    if(itemOnClickInterface!=null){
                        itemOnClickInterface.onItemClick(data);

                    }
                    dismiss();
                }
            },1000);
        }
    }
}
