/*
 * Shows a goods detail page in a web view and runs the bean-exchange checkout from it. Goods
 * fields and the chosen quantity are read from the page's script through evaluateJavascript
 * (detail.getParmas and detail.getNum). initPop then checks whether the shared bean balance covers
 * quantity × bean price, and if it does not, turns the shortfall into cash and shows a payment-way
 * row. The store and payment-way pickers report back through onActivityResult using codes 1001 and
 * 1002. pay() posts one buy request, and the response type follows payType: Alipay reports through
 * mHandler, WeChat goes through IWXAPI, and bean-only orders open the result screen directly.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ChinaBean;
import com.talrevex.huiyun.model.GoodsAliPayModel;
import com.talrevex.huiyun.model.GoodsWXPayModel;
import com.talrevex.huiyun.model.JSGoodsModel;
import com.talrevex.huiyun.model.OrderStrPayModel;
import com.talrevex.huiyun.model.PayWayModel;
import com.talrevex.huiyun.model.SendGoodsPayModel;
import com.talrevex.huiyun.model.TakeStoreListModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.PayResult;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.utils.X5WebView;
import com.talrevex.huiyun.view.pop.PopShare;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsInfoActivity extends BaseActivity {
    private IWXAPI api;


    private TranslateAnimation mShowAction;//动画View
    private TranslateAnimation mCloseAction;//动画消失
    TextView tv_need_bean, tv_pay, tv_my_bean;
    RelativeLayout rel_big, rel_pay_way, rel_take_store, rel_process;
    LinearLayout popup_anima;
    TextView tv_exchange;
    View view_line;
    public List<PayWayModel> list_pay;
    TextView tv_pay_type, tv_store, tv_cash_way;
    /**
     * Payment mode: 0 means beans only, and 1, 2 and 3 are the stored-value card, WeChat and
     * Alipay labels set in initCashWay; pay() branches on 2 and 3 and treats every other value as
     * beans only.
     */
    private int payType = 0;
    //兑换商品数量
    private int goods_count;
    /**
     * goodsBean holds the per-item bean price as text and stays null until getParmas fills it, so
     * every Integer.valueOf(goodsBean) throws before then; needCash is the two-decimal shortfall
     * string built by initPop.
     */
    private String goodsSn, getStartDate, getEndDate, goodsName, goodsImg, goodsBean, needCash, shareUrl, shopCode;
    private double goodsPrice;
    /**
     * True when the bean balance falls short; goToChooiseCard uses it to decide whether a card
     * payment needs the separate card screen.
     */
    private boolean isMustCash;
    X5WebView webView;

    private PopShare popShare;
    /**
     * Pick-up stores loaded once by getTakeStores; goToTakeStores refuses to open the picker while
     * this is empty.
     */
    public List<ChinaBean> list = new ArrayList();
    public String orderNo;

    public static GoodsInfoActivity goodsInfoActivity;
    /**
     * Comes from the page; value 2 means no pick-up store is needed, so the store row is hidden,
     * pay is enabled at once and pay() sends "K001" as the shop.
     */
    private int type_id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_info;
    }

    @Override
    protected String setBarTitle() {
        return "商品详情";
    }

    @Override
    public void initCreat() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        goodsSn = getIntent().getStringExtra("goodsSn");
        // Holds the most recently created instance until it is destroyed.
        goodsInfoActivity = this;
        // Default quantity until the page's getNum result replaces it in showPop.
        goods_count = 1;
        setBarShare();
        setAnimation();
        initCashWay();
        // goodsBean is still null here, so initPop only sets the store row and balance text and
        // then lands in its catch; the real figures come when showPop runs it again.
        initPop();
        initPayway();
        initWebView();
        getTakeStores();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_share:
                // Sharing re-reads the goods fields first, and the share popup opens from inside
                // that callback.
                getParmas(true);
                break;
            case R.id.tv_exchange:


                // An empty user id means nobody is logged in, so the login screen opens instead of
                // the exchange popup.
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                } else {
                    showPop();
                }
                break;
            case R.id.rel_big:
                closePop();
                break;
            case R.id.popup_anima:
                LogUtil.E("popup_anima");
                break;
            case R.id.rel_take_store:
                goToTakeStores();
                break;
            case R.id.rel_pay_way:
                goToPayWays();
                break;
            case R.id.tv_pay:
                goToChooiseCard();
                break;
            case R.id.rel_cancel:
                closePop();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The store picker is matched on result code 1001, and the payment-way picker on
            // request code 1002; picking a store enables tv_pay, which goToChooiseCard needs
            // together with a non-null shopCode.
            if (resultCode == 1001) {
                String stisNeedWuliucode = data.getStringExtra("shopCode");
                String shopName = data.getStringExtra("shopName");
                shopCode = stisNeedWuliucode;
                tv_store.setText(shopName);
                tv_store.setTextColor(ContextCompat.getColor(ct, R.color.tv_333));
                tv_pay.setBackgroundResource(R.drawable.select_btn_blue);
                tv_pay.setEnabled(true);
            } else if (requestCode == 1002) {
                // A missing extra falls back to 0; initCashWay then refreshes only the label.
                payType = data.getIntExtra("payType", 0);
                initCashWay();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (goodsInfoActivity == this) {
            goodsInfoActivity = null;
        }
        // Clears the flag that openWXPay sets to true.
        SPUtils.saveBoolean(ct, "isGoodsPay", false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the shared balance so any change made while this screen was stopped shows up.
        tv_my_bean.setText(CommonConstans.MYBEANNUM + "豆");
    }

    //初始化支付方式
    private void initCashWay() {
        // For payType 0 the label keeps whatever text it had before.
        if (payType == 1) {
            tv_cash_way.setText("星河储值卡支付");
        } else if (payType == 2) {
            tv_cash_way.setText("微信支付");
        } else if (payType == 3) {
            tv_cash_way.setText("支付宝支付");
        }
    }

    private void initWebView() {
        // The two URLs differ only in isShare; the isShare=1 form is what PopShare receives.
        String url = "https://www.shop.example/app/bean/shop/goods/detail?isShare=0&userId=" + getUserIds() + "&goodsSn=" + goodsSn;
        shareUrl = "https://www.shop.example/app/bean/shop/goods/detail?isShare=1&userId=" + getUserIds() + "&goodsSn=" + goodsSn;
        LogUtil.E("url===" + url);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new MyWebClien());
        // Lets the page call JsInterface.exchangeClick under the name AndroidWebView.
        webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
    }

    public class MyWebClien extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // Hides the loading overlay once the page is done; the catch covers views that are
                // already gone.
                rel_process.setVisibility(View.GONE);
            } catch (Exception e) {
                LogUtil.E("xxx", "onPageFinished NullPointerException");
            }
        }
    }

    private void initPop() {
        try {
            rel_take_store.setVisibility(type_id == 2 ? View.GONE : View.VISIBLE);
            if (type_id == 2) {
                tv_pay.setBackgroundResource(R.drawable.select_btn_blue);
                tv_pay.setEnabled(true);
            }
            tv_my_bean.setText(CommonConstans.MYBEANNUM + "豆");
            // Example: goodsBean "500", goods_count 2 and a balance of 600 give need_bean = 1000 −
            // 600 = 400, so cash is needed.
            int need_bean = Integer.valueOf(goodsBean) * goods_count - CommonConstans.MYBEANNUM;
            if (need_bean > 0) {
                //不足的宽豆换算成价格
                needCash = decimalFormat.format(need_bean * goodsPrice / Integer.valueOf(goodsBean));
                tv_need_bean.setText(CommonConstans.MYBEANNUM + "豆+" + needCash + "元");
                isMustCash = true;
                // A default is chosen only when none is set yet: the saved "ChooisePayType"
                // preference wins, and if it is 0 the card (1) is used, though the list and label
                // are not refreshed in that branch.
                if (payType == 0) {
                    if (SPUtils.getInt(ct, "ChooisePayType", 0) == 0) {
                        payType = 1;
                    } else {
                        payType = SPUtils.getInt(ct, "ChooisePayType", 0);
                        initPayway();
                        initCashWay();
                    }
                }
                tv_pay_type.setText("宽豆+现金支付");
                rel_pay_way.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
            } else {
                // The balance covers the order, so payType is reset to 0, which sends pay() down
                // the bean-only branch.
                tv_need_bean.setText(Integer.valueOf(goodsBean) * goods_count + "豆");
                isMustCash = false;
                payType = 0;
                tv_pay_type.setText("宽豆支付");
                rel_pay_way.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            //捕捉加载页面最后一步出现报错
            LogUtil.E("捕捉在WebView未加载成功时退出页面");
        }

    }

    /**
     * Builds three options in display order card (1), Alipay (3), WeChat (2), and checks the one
     * matching payType; 0 or an unknown value checks the first.
     */
    private void initPayway() {
        list_pay = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            PayWayModel model = new PayWayModel();
            model.setCheck(false);
            if (i == 0) {
                model.setPay_type(1);
            } else if (i == 1) {
                model.setPay_type(3);
            } else {
                model.setPay_type(2);
            }
            list_pay.add(model);
        }
        if (payType == 1) {
            list_pay.get(0).setCheck(true);
        } else if (payType == 2) {
            list_pay.get(2).setCheck(true);
        } else if (payType == 3) {
            list_pay.get(1).setCheck(true);
        } else {
            list_pay.get(0).setCheck(true);
        }
    }

    //查询门店列表
    private void getTakeStores() {
        // The waiting dialog is dismissed in each of the three callbacks, whatever the outcome.
        WaitingUtil.getInstance().show((Activity) ct);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/county/shops"), new ChildResponseCallback<LzyResponse<TakeStoreListModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<TakeStoreListModel> response) {
                WaitingUtil.getInstance().diss();
                // Only a non-empty result is appended, and the list is never cleared, so each call
                // adds to what is already there.
                if (response.data.getChina() != null && response.data.getChina().size() > 0) {
                    list.addAll(response.data.getChina());
                }
            }

            @Override
            public void onError(LzyResponse<TakeStoreListModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }

        });

    }

    public void goToTakeStores() {
        if (list.size() > 0) {
            startActivityForResult(new Intent(ct, TakeStoresActivity.class), 1001);
        } else {
            toast("暂无取货门店列表");
        }

    }


    public void goToPayWays() {
        startActivityForResult(new Intent(ct, ChooisePayWayActivity.class), 1002);
    }

    public void goToChooiseCard() {
        // A missing store blocks checkout unless type_id is 2, which needs no store.
        if (shopCode == null) {
            if (type_id != 2) {
                toast("请选择取货门店");
                return;
            }

        }
        // Only a card payment with a cash shortfall goes to the card screen, carrying every order
        // field; every other case posts the order directly.
        if (isMustCash) {
            if (payType == 1) {
                startActivity(new Intent(ct, ChooiseCardPayActivity.class)
                        .putExtra("getStartDate", getStartDate)
                        .putExtra("getEndDate", getEndDate)
                        .putExtra("goods_bean", Integer.valueOf(goodsBean))
                        .putExtra("goods_count", goods_count)
                        .putExtra("shopCode", shopCode)
                        .putExtra("goodsSn", goodsSn)
                        .putExtra("needCash", needCash)
                        .putExtra("type_id", type_id));
            } else {
                pay();
            }
        } else {
            pay();
        }
    }

    private void showPop() {
        try {
            // exchangeClick calls this from the JavaScript bridge, which is not the UI thread, and
            // evaluateJavascript has to run on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Refreshes the goods fields; the result arrives asynchronously through its
                    // own callback.
                    getParmas(false);
                    //调用js方法getNum()获取弹框时点击数量
                    webView.evaluateJavascript("javascript:detail.getNum()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            //获取到点击数量
                            try {
                                // The script result must parse as an integer; if it does not, the
                                // popup is not shown.
                                goods_count = Integer.valueOf(s);
                            } catch (NumberFormatException e) {
                                LogUtil.E("调用JS异常");
                                return;
                            }
                            //重新配置弹框
                            initPop();
                            // The slide-in starts only when the overlay is hidden, so a repeat tap
                            // does not restart it.
                            if (View.GONE == rel_big.getVisibility()) {
                                rel_big.setVisibility(View.VISIBLE);
                                popup_anima.startAnimation(mShowAction);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            LogUtil.E("调用JS异常");
        }
    }

    /**
     * 调用js方法获取参数
     */
    private void getParmas(boolean isShare) {
        try {
            webView.evaluateJavascript("javascript:detail.getParmas()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // The script returns the JSON as a quoted, escaped string; dropping every
                    // backslash and then the first and last characters leaves the raw object for
                    // Gson, and any backslash inside a value is lost too.
                    s = s.replaceAll("\\\\", "");
                    String ss = s.substring(1, s.length() - 1);
                    LogUtil.E("s====" + ss);
                    try {
                        JSGoodsModel model = new Gson().fromJson(ss, JSGoodsModel.class);
                        goodsName = model.getGoodsName();
                        goodsImg = model.getGoodsImg();
                        getStartDate = model.getGetStartDate();
                        getEndDate = model.getGetEndDate();
                        goodsBean = model.getGoodsBean() + "";
                        goodsPrice = model.getGoodsPrice();
                        type_id = model.getTypeId();
                        LogUtil.E("goodsPrice==" + goodsPrice);
                        // The share popup is built only after the fields arrive, so it uses the
                        // current name and image.
                        if (isShare) {
                            popShare = new PopShare(ct, goodsName, "星河会员积分换购，快来APP体验吧！", goodsImg, shareUrl, 0);
                            popShare.showPopupWindow();
                        }
                    } catch (Exception e) {
                        LogUtil.E("eee====" + e.getMessage());
                    }

                }
            });
        } catch (Exception e) {
            LogUtil.E("调用JS异常");
        }

    }

    public void closePop() {
        // The overlay is hidden only in mCloseAction's end listener, so rel_big stays visible
        // until the slide-out finishes.
        if (rel_big.getVisibility() == View.VISIBLE) {
            //设置View执行的动画
            popup_anima.startAnimation(mCloseAction);
        }
    }

    /**
     * 初始化动画
     */
    public void setAnimation() {
        // Show slides the panel up from one own-height below into place, and close reverses it;
        // fill-after keeps each end position.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(400);
        mShowAction.setFillAfter(true);
        mCloseAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
        mCloseAction.setDuration(400);
        mCloseAction.setFillAfter(true);
        mCloseAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding after the slide-out keeps rel_big's visibility in line with the popup
                // state that showPop and closePop check.
                rel_big.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void pay() {
        WaitingUtil.getInstance().show((Activity) ct);
        SendGoodsPayModel model = new SendGoodsPayModel();
        model.setUser_id(getUserIds());
        model.setGet_start_date(getStartDate);
        model.setGet_end_date(getEndDate);
        model.setGet_shop(type_id == 2 ? "K001" : shopCode);
        model.setGoods_count(goods_count);
        // goodsSn must be numeric, or this throws before any request is sent.
        model.setGoods_sn(Integer.valueOf(goodsSn));
        model.setPay_type(payType);
        // The cash routes spend the whole bean balance plus needCash, so they rely on initPop's
        // shortfall branch having set needCash.
        if (payType == 3) {
            model.setPay_bean(CommonConstans.MYBEANNUM);
            model.setPay_value(Double.valueOf(needCash));
            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/goods/buy"), BaseUtil.getJsonBody(model), new ChildResponseCallback<LzyResponse<GoodsAliPayModel>>(ct) {
                @Override
                public void onSucess(LzyResponse<GoodsAliPayModel> response) {
                    WaitingUtil.getInstance().diss();
                    closePop();
                    // orderNo is kept so mHandler can pass it to the result screen once Alipay
                    // returns.
                    orderNo = response.data.getOrder_sn();
                    alipay(response.data.getSdk().getOrderString());
                }

                @Override
                public void onError(LzyResponse<GoodsAliPayModel> response) {
                    WaitingUtil.getInstance().diss();
                    toast(response.errmsg);
                }

                @Override
                public void onFilure(String msg) {
                    WaitingUtil.getInstance().diss();
                    toast(msg);
                }
            });
        } else if (payType == 2) {
            model.setPay_bean(CommonConstans.MYBEANNUM);
            model.setPay_value(Double.valueOf(needCash));
            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/goods/buy"), BaseUtil.getJsonBody(model), new ChildResponseCallback<LzyResponse<GoodsWXPayModel>>(ct) {
                @Override
                public void onSucess(LzyResponse<GoodsWXPayModel> response) {
                    WaitingUtil.getInstance().diss();
                    closePop();
                    orderNo = response.data.getOrder_sn();
                    openWXPay(response.data.getSdk());
                }

                @Override
                public void onError(LzyResponse<GoodsWXPayModel> response) {
                    WaitingUtil.getInstance().diss();
                    toast(response.errmsg);
                }

                @Override
                public void onFilure(String msg) {
                    WaitingUtil.getInstance().diss();
                    toast(msg);
                }
            });
        } else {
            // Bean-only orders pay quantity × per-item price, for example 2 × 500 = 1000.
            model.setPay_bean(Integer.valueOf(goodsBean) * goods_count);
            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/goods/buy"), BaseUtil.getJsonBody(model), new ChildResponseCallback<LzyResponse<OrderStrPayModel>>(ct) {
                @Override
                public void onSucess(LzyResponse<OrderStrPayModel> response) {
                    WaitingUtil.getInstance().diss();
                    // The local balance is reduced by the same amount that was sent, not fetched
                    // again from the server.
                    CommonConstans.MYBEANNUM -= Integer.valueOf(goodsBean) * goods_count;
                    tv_my_bean.setText(CommonConstans.MYBEANNUM + "豆");
                    closePop();
                    startActivity(new Intent(ct, GoodsPayResultActivity.class).putExtra("orderNo", response.data.getOrder_sn()));
                }

                @Override
                public void onError(LzyResponse<OrderStrPayModel> response) {
                    WaitingUtil.getInstance().diss();
                    toast(response.errmsg);
                }

                @Override
                public void onFilure(String msg) {
                    WaitingUtil.getInstance().diss();
                    toast(msg);
                }
            });
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map is
     * posted to mHandler as message 1.
     */
    public void alipay(String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsInfoActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                android.os.Message msg = new android.os.Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Two decimal places with at least one integer digit, so 8.0 becomes "8.00" and 0.5 becomes
     * "0.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Created during construction, so it is bound to the main looper, and handleMessage can touch
     * views.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        CommonConstans.MYBEANNUM = 0;
                        // The balance is set to zero just above because the cash route put the
                        // whole bean balance into the order (setPay_bean with MYBEANNUM in pay()).
                        tv_my_bean.setText(CommonConstans.MYBEANNUM + "豆");
                        closePop();
                        finish();
                        startActivity(new Intent(ct, GoodsPayResultActivity.class).putExtra("orderNo", orderNo));
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        toast("请安装支付宝客户端");
                    } else {
                        toast("交易失败");
                    }
                    break;
                }

            }
        }
    };


    /**
     * Bridge object for the page; its exchange hook does the same login check as tapping
     * tv_exchange.
     */
    private class JsInterface {

        private Context mContext;

        public JsInterface(Context mContext) {
            this.mContext = mContext;
        }


        @JavascriptInterface
        public void exchangeClick() {
            if (getUserIds().equals("")) {
                startActivity(new Intent(ct, LoginRegisterActivity.class));
            } else {
                showPop();
            }
        }
    }

    /**
     * Copies the server-signed fields into a PayReq and hands it to WeChat; the result does not
     * come back here, and "isGoodsPay" is saved as true after the request is sent.
     */
    private void openWXPay(GoodsWXPayModel.SDKModel sdk) {
        PayReq req = new PayReq();
        req.appId = sdk.getAppid();
        req.partnerId = sdk.getPartnerid();
        req.prepayId = sdk.getPrepayid();
        req.nonceStr = sdk.getNoncestr();
        req.timeStamp = sdk.getTimestamp();
        req.packageValue = sdk.getPackageX();
        req.sign = sdk.getPaySign();
        req.extData = "app data"; // optional
        api.sendReq(req);
        SPUtils.saveBoolean(ct, "isGoodsPay", true);
    }


}
