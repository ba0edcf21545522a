/*
 * Hosts a product detail web page and connects it to native screens and requests. initCreat reads
 * the intent, builds the web view and fetches pickup stores in the background. The page calls
 * native methods through JsInterface for login, cart, buying, address and store selection. Native
 * code pushes the cart count and the chosen store back into the page by evaluating page functions.
 * The cart count is requested only after the page finishes loading, from MyWebClien, because it is
 * written into the page through the web view.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ChinaBean;
import com.talrevex.huiyun.model.SendSingleGoodsModel;
import com.talrevex.huiyun.model.ShopMallCarNumModel;
import com.talrevex.huiyun.model.TakeStoreListModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.X5WebView;
import com.talrevex.huiyun.view.pop.PopShare;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * 新版商品详情
 */

public class NewGoodsInfoActivity extends BaseActivity {

    /**
     * Points at the latest created instance; onDestroy clears it only if it still refers to the
     * instance being destroyed.
     */
    public static NewGoodsInfoActivity newGoodsInfoActivity;

    @BindView(R.id.rel_lay)RelativeLayout rel_lay;

    private X5WebView webView;
    private RelativeLayout ic_rel;
    private ProgressBar progressBar;
    private String goodsSn;
    private int selfSupport;
    private String shareImg;
    private String shareTitle;
    private String shareUrl;
    /**
     * The cart count last pushed to the page; it is set from the server, then raised locally after
     * each successful add.
     */
    private int cartNum;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_goods_info;
    }

    @Override
    protected String setBarTitle() {
        return "商品详情";
    }


    public List<ChinaBean> list=new ArrayList<>();

    @Override
    public void initCreat() {
        newGoodsInfoActivity=this;
        setBarShare();
        // initData must run before initWebView, because the page address is built from goodsSn and
        // selfSupport, which initData reads.
        initData();
        initWebView();

        // The store list is loaded up front so that goToTakeStores can decide at once whether the
        // picker has anything to show.
        getTakeStores();
    }

    private PopShare popShare;
    public void onClick(View v) {
        if (v.getId()==R.id.img_share){
            // shareUrl is only set in initWebView, which initCreat runs before any click can
            // arrive.
            popShare = new PopShare(ct, shareTitle,"示例会员积分换购，快来APP体验吧！", shareImg, shareUrl, 0);
            popShare.showPopupWindow();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is reset before the reload, so one setting of the flag causes exactly one
        // rebuild on returning to this screen.
        if (SPUtils.getBoolean(ct,"isRefershWebView",false)){
            SPUtils.saveBoolean(ct,"isRefershWebView",false);
            initWebView();
        }

    }

    @Override
    protected void onDestroy() {
        if (newGoodsInfoActivity==this){
            newGoodsInfoActivity=null;
        }
        if (webView!=null){
            // The container is emptied before destroy so the web view is detached from the layout
            // when it is torn down.
            rel_lay.removeAllViews();
            webView.destroy();
            webView=null;
        }
        super.onDestroy();
    }


    private void initData(){

        goodsSn=getIntent().getStringExtra("goodsSn");
        selfSupport=getIntent().getIntExtra("selfSupport",0);
        shareImg=getIntent().getStringExtra("shareImg");
        shareTitle=getIntent().getStringExtra("shareTitle");

        // Only a selfSupport of 0, which is also the default when the extra is missing, shows the
        // supplier button and wires it to jumpToBusic.
        if (selfSupport==0){
            setBarBusic();
            img_busic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToBusic();
                }
            });
        }

    }

    /** 跳转到供应商店铺 */
    private void jumpToBusic(){
        //调用js方法
        try {
            // evaluateJavascript hands back the result JSON-encoded, so a string result arrives
            // wrapped in double quotes, and replaceAll strips them; for example, "S100" with its
            // quotes becomes S100 before it is passed as busiSn.
            webView.evaluateJavascript("javascript:getShopSn()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtil.E("getShopSn=="+s.replaceAll("\"",""));
                    startActivity(new Intent(ct,ShopMallBusiGoodsActivity.class).putExtra("busiSn",s.replaceAll("\"","")));
                }
            });
        } catch (Exception e) {
            LogUtil.E("调用JS异常");
        }
    }

    public void initWebView(){
        // Each call throws away the previous web view and inflates a new one, so calling this
        // again gives a full reload with a new client and bridge.
        rel_lay.removeAllViews();
        if (webView!=null){
            webView.destroy();
        }
        ic_rel = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_webview,rel_lay,false);
        webView=ic_rel.findViewById(R.id.webView);
        progressBar=ic_rel.findViewById(R.id.progressBar);
        rel_lay.addView(ic_rel);
        String url="https://api.mallapp.example/h5/#/detail?goodsSn="+goodsSn+"&selfSupport="+selfSupport+"&userid="+ getUserIds();

        // The share link is the page address plus isShare=1, using the same goodsSn, selfSupport
        // and user id.
        shareUrl="https://api.mallapp.example/h5/#/detail?goodsSn="+goodsSn+"&selfSupport="+selfSupport+"&userid="+ getUserIds()+"&isShare=1";
        LogUtil.E("url==="+url);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new MyWebClien());
        // Registers JsInterface under the name AndroidWebView, so page script calls its methods as
        // AndroidWebView.method(...).
        webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
    }

    public void goToTakeStores() {
        // list is filled only by getTakeStores, so while that request is pending, or if it
        // returned no stores, the user sees the toast instead of the picker.
        if (list.size()>0){
            Intent it=new Intent(ct, TakeStoresActivity.class);
            startActivityForResult(it,1001);
        }else {
            toast("暂无取货门店列表");
        }

    }

    private String shopCode;
    private  String shopName;
    private String shopTel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null){
            // The match is on resultCode 1001, not on requestCode; the three returned store fields
            // are then written into the page by jsSetUpShopInfo.
            if (resultCode == 1001) {
                //传回门店shopCode码
                shopCode=data.getStringExtra("shopCode");;
                //传回门店shopName名字
                shopName=data.getStringExtra("shopName");;
                //传回门店shopTel电话号码
                shopTel=data.getStringExtra("shopTel");;
                jsSetUpShopInfo();
            }
        }

    }
    /**
     * 获取门店列表
     */
    private void getTakeStores() {
        HttpLoader.getInstance(ct).post(
                BaseUtil.getUrL("v2/app/bean/shop/county/shops"),
                new ChildResponseCallback<LzyResponse<TakeStoreListModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<TakeStoreListModel> response) {
                        if (response.data.getChina()!=null&&response.data.getChina().size()>0){
                            // Appends without clearing; initCreat is the only caller, so the list
                            // holds a single load.
                            list.addAll(response.data.getChina());
                        }
                    }

                    @Override
                    public void onError(LzyResponse<TakeStoreListModel> response) {
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                        toast(msg);
                    }
                });
    }
    /**给JS传值 在商品详情传值类型 */
    private void jsSetUpShopInfo(){
        //调用js方法，参数转为JS字符串字面量
        try {
            // JSONObject.quote turns each value into a double-quoted, escaped JavaScript string,
            // so a store name such as a"b arrives as "a\"b", and String.valueOf turns a missing
            // value into the text null rather than failing.
            webView.evaluateJavascript("javascript:setUpShopInfo(" +JSONObject.quote(String.valueOf(shopCode))+","+JSONObject.quote(String.valueOf(shopName))+","+JSONObject.quote(String.valueOf(shopTel))+ ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        } catch (Exception e) {
            LogUtil.E("调用JS异常");
        }
    }



    /** 获取购物车数量 */
    public void getCarNum(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v1/app/beanmall/third/cart/goods/sum"), map, new ChildResponseCallback<LzyResponse<ShopMallCarNumModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<ShopMallCarNumModel> response) {
                        // The count is kept so that httpAddCart can bump it locally without asking
                        // the server again.
                        cartNum=response.data.getGoods_sum();
                        jsSetUpCartNum(cartNum);
                    }

                    @Override
                    public void onError(LzyResponse<ShopMallCarNumModel> response) {
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                        toast(msg);
                    }
                });
    }
    private void jsSetUpCartNum(int cartNum){
        //调用js方法
        try {
            // The count is sent as a single-quoted string, so a count of 3 becomes
            // setUpCartNum('3').
            webView.evaluateJavascript("javascript:setUpCartNum('" + cartNum+ "\')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtil.E("setUpCartNum=="+s);
                }
            });
        } catch (Exception e) {
            LogUtil.E("调用JS异常");
        }
    }

    private void httpAddCart(String str) {
        // An empty user id means no one is signed in, so the login screen opens and no request is
        // sent.
        if (getUserIds().equals("")){
            startActivity(new Intent(ct, LoginRegisterActivity.class));
            return;
        }
        LogUtil.E("str==="+str);
        HashMap<String, Object> map = new HashMap<>();
        // If the page's JSON cannot be parsed, the exception is only printed and the request is
        // still posted with whatever fields were set before the failure.
        try {
            map.put("user_id", getUserIds());
            JSONObject js = new JSONObject(str);
            map.put("sku_sn", js.getString("skuSn")+"");//SKU编码
            map.put("goods_count", js.getInt("buyCount"));//数量
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v1/app/beanmall/third/cart/add"), map, new ChildResponseCallback<LzyResponse>(ct) {
                    @Override
                    public void onSucess(LzyResponse response) {
                        toast("加入购物车成功");
                        ((Activity)ct).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Adds one to the local count and pushes it into the page, posted
                                // to the UI thread because it touches the web view.
                                cartNum+=1;
                                jsSetUpCartNum(cartNum);
                            }
                        });
                    }

                    @Override
                    public void onError(LzyResponse response) {
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                    }
                });
    }

    /** 定义JavaScript方法 */
    private class JsInterface {
        private Context mContext;
        public JsInterface(Context mContext){
            this. mContext = mContext;
        }

        /**
         * Each annotated method here can be called from page script; the ones that need a user
         * check for an empty user id and open login instead.
         */
        @JavascriptInterface
        public void addAddress(){
            startActivity(new Intent(ct, ShopMallAdressManagerActivity.class));
        }
        @JavascriptInterface
        public void needLogin(){
            startActivity(new Intent(ct, LoginRegisterActivity.class));
        }
        @JavascriptInterface
        public void selShop(){
            goToTakeStores();
        }
        @JavascriptInterface
        public void exchangeClick(String str){
            if (getUserIds().equals("")){
                startActivity(new Intent(ct, LoginRegisterActivity.class));

                return;
            }
            LogUtil.E("str==="+str);
            Gson gson=new Gson();
            // The page's JSON is mapped straight onto SendSingleGoodsModel and handed to the
            // pay-confirm screen, together with isGoodsInfoIn set to 1.
            SendSingleGoodsModel sendSingleGoodsModel=gson.fromJson(str,SendSingleGoodsModel.class);
            startActivity(new Intent(ct, NewShopMallPayConfirmActivity.class)
                    .putExtra("goodsSn",goodsSn)
                    .putExtra("isGoodsInfoIn",1)
                    .putExtra("SendSingleGoodsModel",sendSingleGoodsModel));
        }


        @JavascriptInterface
        public void shopingCart(){
            if (getUserIds().equals("")){
                startActivity(new Intent(ct, LoginRegisterActivity.class));
                return;
            }
            startActivity(new Intent(ct, ShopMallCarActivity.class));
        }
        @JavascriptInterface
        public void addCart(String str){
            httpAddCart(str);
        }

        @JavascriptInterface
        public void buyNow(String str){
            if (getUserIds().equals("")){
                startActivity(new Intent(ct, LoginRegisterActivity.class));
                return;
            }
            LogUtil.E("buyNow==="+str);
            try {
                // The page must send skuSn and buyCount; if either is missing or the text is
                // malformed, the exception is printed and no screen opens.
                JSONObject js = new JSONObject(str);
                startActivity(new Intent(ct,ShopMallSubmitOrderActivity.class)
                        .putExtra("skuSn",js.getString("skuSn"))
                        .putExtra("buyCount",js.getInt("buyCount")));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Once the page finishes loading, this client hides the spinner and, for a selfSupport of 0
     * with a signed-in user, fetches the cart count that is then pushed into the page.
     */
    public class MyWebClien extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Any exception here, for example from views that are already gone, is caught and
            // logged so that a late page callback cannot crash the screen.
            try {

                LogUtil.E("xxx","onPageFinished--");
                progressBar.setVisibility(View.GONE);
                if (selfSupport==0){
                    if (!getUserIds().equals("")){
                        getCarNum();
                    }
                }
            } catch (Exception e) {
                LogUtil.E("xxx","onPageFinished NullPointerException");
            }

        }
    }


}
