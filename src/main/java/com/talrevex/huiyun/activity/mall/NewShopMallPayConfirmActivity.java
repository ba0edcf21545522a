/*
 * Confirms payment for a bean-mall order and carries it through one of several payment routes. The
 * intent extra isGoodsInfoIn picks the mode. Mode 0 is a cart order with cart ids. Mode 1 is a
 * single goods item, which is first submitted to the server to get its price and pay-type list.
 * Mode 2 is a third-party goods purchase. updateBean renders the amount due for the mode, and the
 * pay paths post to the server and then either finish directly or hand a signed request to the
 * Alipay or WeChat SDK. Outcomes converge on paySuccess or payFail, and OrderEvent messages,
 * registered in initCreat and unregistered in onDestroy, deliver WeChat results and bean-balance
 * refreshes.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.adapter.ShopMallPayTypeAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.event.OrderEvent;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CardListBean;
import com.talrevex.huiyun.model.GoodsAliPayModel;
import com.talrevex.huiyun.model.GoodsWXPayModel;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.model.NewAliPayModel;
import com.talrevex.huiyun.model.NewPaymentFixShopCardModel;
import com.talrevex.huiyun.model.NewShopOderSubmitModel;
import com.talrevex.huiyun.model.NewWXPayModel;
import com.talrevex.huiyun.model.OrderStrPayModel;
import com.talrevex.huiyun.model.PayTypeListBean;
import com.talrevex.huiyun.model.SendGoodsPayModel;
import com.talrevex.huiyun.model.SendPayConfirmModel;
import com.talrevex.huiyun.model.SendSingleGoodsModel;
import com.talrevex.huiyun.model.SendThirdGoodsBuyModel;
import com.talrevex.huiyun.model.ShopMallOrderConfirmModel;
import com.talrevex.huiyun.model.WXPayModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.PayResult;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.ShopMallPayComfirmTipsDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 购物车支付确认
 */
public class NewShopMallPayConfirmActivity extends BaseActivity {

    /**
     * WeChat API handle created in initCreat; both openWXPay overloads send through it, so neither
     * may run before initCreat.
     */
    private IWXAPI api;

    TextView tv_my_bean;
    /**
     * Cart item ids read from the intent in mode 0; getOrdersAmount sends them as cart_id_list.
     */
    private List<Integer> ids;
    RecyclerView recyclerView;

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Pay options from the mode-1 submit response; the adapter and its click listener share this
     * list, and the checked entry decides newPayType.
     */
    private List<PayTypeListBean> mPaytypeList;

    /**
     * Request body for mode-1 purchases: updateBean fills the order fields and goodsInfoPay adds
     * pay_type, pay_bean, pay_value and pay_type_id before posting it.
     */
    private SendGoodsPayModel sendSingleMo = new SendGoodsPayModel();

    public List<InUseBean> list = new ArrayList<>();

    /**
     * Card number sent as card_no or pay_type_id; onRestart copies its current value into the mode
     * 0 or mode 2 model each time the screen comes back.
     */
    public String choiseCardNo = null;
    /**
     * Cash and bean amounts from the mode-1 submit response, sent unchanged as pay_value and
     * pay_bean by orderPaymentFix.
     */
    public double newNeedCash ;
    /**
     * Kept as text from the order model and parsed with Double.valueOf wherever a number is
     * needed, so it must hold a parseable decimal.
     */
    public String needCash="0";// 需要花费的现金
    public int newPayBean;
    /**
     * Counts pay-type taps; only the listener built in updateUI increments it.
     */
    public int clickAdapter=0;
    /**
     * orderPaymentFix also accepts 5, sent like a card payment but without card_no; the default 0
     * means beans until a row is tapped.
     */
    public int newPayType=0; // 0 宽广豆，1 卡付，2 微信支付，3 支付宝支付
    /**
     * Mode selector from the intent extra, 0 when absent; the branches in this class read it to
     * pick models, endpoints and the failure path.
     */
    private int isGoodsInfoIn;
    private String goodsSn;// 商品编号
    private ShopMallPayTypeAdapter mShopMallPayTypeAdapter;
    /**
     * Static reference to the live instance, set in initCreat and cleared in onDestroy only while
     * it still points at this one.
     */
    public static NewShopMallPayConfirmActivity shopMallPayConfirmActivity;

    public SendSingleGoodsModel singleItem;
    public List<CardListBean> shopCarList = new ArrayList<>();

    @Override
    protected String setBarTitle() {
        return "支付确认";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_shopmall_pay_confirm;
    }

    @Override
    public void initCreat() {
        shopMallPayConfirmActivity = this;
        api = WXAPIFactory.createWXAPI(this, null);
        // Paired with unregister in onDestroy; without it the OrderEvent messages for WeChat
        // results and bean updates would not reach this screen.
        EventBus.getDefault().register(this);
        isGoodsInfoIn = getIntent().getIntExtra("isGoodsInfoIn",0);
        // Must follow the read of isGoodsInfoIn, since updateBean branches on it.
        updateBean();
    }
    private boolean isOnlyBeanPay;
    /**
     * Local pay-route code read by goodsInfoPay: 4 Alipay, 3 WeChat, 1 or 2 beans or card.
     * updateBean sets it to 1 when no cash is due. This numbering differs from the server codes in
     * newPayType.
     */
    private int payType;
    /**
     * Bean cost copied from the mode-0 model; goodsInfoPay sends it and passes it to
     * BaseUtil.initMyBeanNum after a bean or card purchase.
     */
    private int needBean;// 需要花费的宽广豆
    private SendThirdGoodsBuyModel sendThirdGoodsBuyModel;
    public SendPayConfirmModel item;
    TextView tv_price;
    TextView tv_order_amount;
    /**
     * Renders the amount due for the current mode. Modes 0 and 2 read their model from the intent
     * only once and reuse it afterwards, so a refresh from getOrdersAmount shows the updated
     * amounts. Mode 1 rebuilds its request and asks the server for the price and pay types.
     */
    private void updateBean() {
        if (isGoodsInfoIn == 0) {

            if (item == null) {
                item = (SendPayConfirmModel) getIntent().getSerializableExtra("SendPayConfirmModel");
                ids = (List<Integer>) getIntent().getSerializableExtra("ids");
            }
            // The price text joins beans and cash. pay_bean 100 with pay_amount "5.00" gives
            // "100宽豆+5.00元". 0 with "5.00" gives "5.00元", and 100 with "0" gives "100宽豆". When
            // both are zero the label is empty.
            String str1 = item.getPay_bean() == 0 ? "" : item.getPay_bean() + "宽豆";
            String str2 = Double.valueOf(item.getPay_amount()) <= 0 ? "" : ((str1.equals("")?"" : "+")+item.getPay_amount() + "元");
            needCash=item.getPay_amount();
            needBean=item.getPay_bean();
            tv_price.setText(str1 + str2);

            // Any cash amount of zero or below counts as bean-only, which forces payType 1 and
            // writes it into the model.
            isOnlyBeanPay = Double.valueOf(item.getPay_amount()) > 0 ? false : true;

            tv_my_bean.setText(CommonConstans.MYBEANNUM+"");
            if (isOnlyBeanPay) {
                payType = 1;
                item.setPay_type(payType);
                screenAllPayType();
            }

        } else if(isGoodsInfoIn==1){
            if (goodsSn==null) {
                goodsSn=getIntent().getStringExtra("goodsSn");
            }
            if (singleItem==null) {
                singleItem = (SendSingleGoodsModel) getIntent().getSerializableExtra("SendSingleGoodsModel");
            }
            sendSingleMo.setUser_id(getUserIds());
            sendSingleMo.setGet_end_date(singleItem.getGetEndDate());
            sendSingleMo.setGet_shop(singleItem.getShopCode());
            sendSingleMo.setGet_start_date(singleItem.getGetStartDate());
            sendSingleMo.setGoods_count(singleItem.getGoodsNum());
            // goodsSn must be a numeric string; Integer.valueOf throws NumberFormatException
            // otherwise.
            sendSingleMo.setGoods_sn(Integer.valueOf(goodsSn));
            // Mode 1 renders nothing locally; the price, bean balance and pay options arrive
            // through updateUI.
            newOderSubmit();

        }else if(isGoodsInfoIn==2) {
             if (sendThirdGoodsBuyModel==null){
                 sendThirdGoodsBuyModel = (SendThirdGoodsBuyModel) getIntent().
                         getSerializableExtra("SendThirdGoodsBuyModel");
             }

            String str1 = sendThirdGoodsBuyModel.getPay_bean() == 0 ? "" : sendThirdGoodsBuyModel.getPay_bean() + "宽豆";
            String str2 = Double.valueOf(sendThirdGoodsBuyModel.getPay_amount()) <= 0 ? "" : ((str1.equals("")?"" : "+")+sendThirdGoodsBuyModel.getPay_amount() + "元");
            tv_price.setText(str1 + str2);

            // Unlike mode 0, this branch leaves needBean unchanged.
            isOnlyBeanPay = Double.valueOf(sendThirdGoodsBuyModel.getPay_amount()) > 0 ? false : true;
            needCash=sendThirdGoodsBuyModel.getPay_amount();
            tv_my_bean.setText(CommonConstans.MYBEANNUM+"");
            //是否只用宽广豆全额支付
            if (isOnlyBeanPay) {
                payType = 1;
                sendThirdGoodsBuyModel.setPay_type(payType);
                screenAllPayType();
            }
        }
    }

    /**
     * Handles taps from the layout; the pay button reads singleItem, which only the mode-1 branch
     * of updateBean fills from the intent.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_bean://充值

                startActivity(new Intent(ct, ExchangeBeanActivity.class));

                break;

            case R.id.tv_submit://支付

                String shopInfo = singleItem.getShopName();
                // Builds the pickup window from the start and end date strings. Each string loses
                // its first five characters and has its dashes turned into slashes, and the two
                // are joined with a dash.
                String fetchTime = singleItem.getGetStartDate().substring(5).replaceAll("-", "/") +
                        "-" + singleItem.getGetEndDate().substring(5).replaceAll("-", "/");
                new ShopMallPayComfirmTipsDialog(ct,singleItem.getGoodsName(),
                        singleItem.getGoodsNum()+"",shopInfo,fetchTime).show();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // updateBean assigns only the model of the current mode, so one branch applies; item is
        // checked first if both exist.
        if (item!=null){
            item.setCard_no(choiseCardNo);
        }else if (sendThirdGoodsBuyModel!=null){
            sendThirdGoodsBuyModel.setCard_no(choiseCardNo);
        }
        // the adapter only exists once the pay type list has been loaded
        if (mShopMallPayTypeAdapter != null) {
            mShopMallPayTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the mode-1 submit response. need_pay becomes the price label and the returned bean
     * balance is shown. pay_value and pay_bean are kept for orderPaymentFix.
     */
    private void updateUI(NewShopOderSubmitModel data) {
        tv_price.setText(data.getNeed_pay());
        tv_my_bean.setText(data.getUser_bean() + "");
        newNeedCash=data.getPay_value();
        newPayBean=data.getPay_bean();
        if (data.getOrder_desc() != null && data.getOrder_desc().length() > 0) {
            tv_order_amount.setText(data.getOrder_desc());
        }
        // The list and adapter are rebuilt only when the response has entries; otherwise any
        // earlier adapter stays, and on a first load none exists, which is why onRestart checks
        // for null.
        if (data.getPay_type_list() != null && data.getPay_type_list().size() > 0) {
            mPaytypeList = new ArrayList<>();
            mPaytypeList .addAll(data.getPay_type_list());
            mShopMallPayTypeAdapter = new ShopMallPayTypeAdapter(ct, mPaytypeList);
            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
            recyclerView.setAdapter(mShopMallPayTypeAdapter);
            mShopMallPayTypeAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    clickAdapter++;
                    // Single choice: every option is unchecked before the tapped one is checked,
                    // and that option's server pay_type becomes newPayType for orderPaymentFix.
                    for (PayTypeListBean payType : mPaytypeList) {
                        payType.isCheck = false;
                    }
                    mPaytypeList.get(position).isCheck = true;
                    newPayType=mPaytypeList.get(position).getPay_type();
                    mShopMallPayTypeAdapter.notifyDataSetChanged();
                }
            });
        }

    }
    /**
     * Submits the mode-1 order to get its pricing. The waiting dialog shown first is dismissed in
     * each of the three callback outcomes.
     */
    private void newOderSubmit() {
        HashMap<String, Object> params = new HashMap<>();
        WaitingUtil.getInstance().show((Activity) ct);
        params.put("user_id", getUserIds());
        params.put("get_shop", singleItem.getShopCode());
        params.put("goods_count",singleItem.getGoodsNum());
        params.put("goods_sn",Integer.valueOf(goodsSn));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/order/submit"), params, new ChildResponseCallback<LzyResponse<NewShopOderSubmitModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<NewShopOderSubmitModel> data) {
                WaitingUtil.getInstance().diss();
                updateUI(data.data);
            }

            @Override
            public void onError(LzyResponse<NewShopOderSubmitModel> info) {
                WaitingUtil.getInstance().diss();
                toast(info.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * Pays the mode-1 order at the amounts from the submit response. All routes post the shared
     * parameters to one endpoint; newPayType only decides the extra fields and how the reply is
     * read. For example, 1 adds card_no and finishes on success, while 3 expects an Alipay order
     * string.
     */
    public void orderPaymentFix() {
        HashMap<String, Object> params = new HashMap<>();
        WaitingUtil.getInstance().show((Activity) ct);
        params.put("user_id", getUserIds());
        params.put("get_shop", singleItem.getShopCode());
        params.put("goods_count",singleItem.getGoodsNum());
        params.put("goods_sn",Integer.valueOf(goodsSn));
        params.put("pay_type", newPayType);
        params.put("pay_bean", newPayBean);
        params.put("pay_value", newNeedCash);
        if (newPayType==0){
            fixBeanPay(params);
        }else if (newPayType==1){
            params.put("card_no", choiseCardNo);
            fixShopCardPay(params);
        }else if (newPayType==2){
            fixWechatPay(params);
        }else if (newPayType==3){
            fixAliPay(params);
        }else if(newPayType==5){
            fixShopCardPay(params);
        }

    }

    /**
     * Bean-only payment; success goes straight to the result page without reading the response
     * body.
     */
    private void fixBeanPay(HashMap<String, Object> params) {
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/order/payment/fixed"), params, new ChildResponseCallback<LzyResponse<NewPaymentFixShopCardModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<NewPaymentFixShopCardModel> data) {
                WaitingUtil.getInstance().diss();
                paySuccess();
            }

            @Override
            public void onError(LzyResponse<NewPaymentFixShopCardModel> info) {
                WaitingUtil.getInstance().diss();
                toast(info.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * 宽广豆+卡付
     */
    private void fixShopCardPay(HashMap<String, Object> params ) {
        // Serves newPayType 1 and 5; only success or failure matters, the response body is not
        // read.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/order/payment/fixed"), params, new ChildResponseCallback<LzyResponse<NewPaymentFixShopCardModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<NewPaymentFixShopCardModel> data) {
                WaitingUtil.getInstance().diss();
                paySuccess();
            }

            @Override
            public void onError(LzyResponse<NewPaymentFixShopCardModel> info) {
                WaitingUtil.getInstance().diss();
                toast(info.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * The server returns signed WeChat parameters in sdk. This screen finishes only when the
     * wx_pay_success OrderEvent arrives.
     */
    private void fixWechatPay(HashMap<String, Object> params) {
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/order/payment/fixed"), params, new ChildResponseCallback<LzyResponse<NewWXPayModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<NewWXPayModel> data) {
                WaitingUtil.getInstance().diss();
                openWXPay(data.data.getSdk());

            }

            @Override
            public void onError(LzyResponse<NewWXPayModel> info) {
                WaitingUtil.getInstance().diss();
                toast(info.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }
    /**
     * The server returns an Alipay order string that alipay hands to the SDK; the outcome comes
     * back through mHandler.
     */
    private void fixAliPay(HashMap<String, Object> params) {
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/order/payment/fixed"), params, new ChildResponseCallback<LzyResponse<NewAliPayModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<NewAliPayModel> data) {
                WaitingUtil.getInstance().diss();
                alipay(data.data.getSdk().getOrderString());

            }

            @Override
            public void onError(LzyResponse<NewAliPayModel> info) {
                WaitingUtil.getInstance().diss();
                toast(info.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * 宽广豆+卡付
     */
    private void beanAndCardPay() {
        WaitingUtil.getInstance().show((Activity) ct);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(isGoodsInfoIn == 0 ?
                        "v1/app/beanmall/third/cart/buy" : "v1/app/beanmall/third/goods/buy"),
                BaseUtil.getJsonBody(isGoodsInfoIn == 0 ? item : sendThirdGoodsBuyModel),
                new ChildResponseCallback<LzyResponse<WXPayModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<WXPayModel> data) {
                WaitingUtil.getInstance().diss();
                // Hands the bean amount of the model just paid to BaseUtil.initMyBeanNum before
                // leaving the screen.
                BaseUtil.initMyBeanNum(isGoodsInfoIn==0? item.getPay_bean():sendThirdGoodsBuyModel.getPay_bean());
                paySuccess();
            }

            @Override
            public void onError(LzyResponse<WXPayModel> info) {
                WaitingUtil.getInstance().diss();
                toast(info.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    // 支付宝支付
    public void alipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The result map is
        // posted back as message 1 rather than touching views here.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(NewShopMallPayConfirmActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);//支付
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update views and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySuccess();
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    toast("请安装支付宝客户端");
                } else {
                    toast("交易失败");
                    payFail();
                }
            }
        }
    };

    //微信支付
    private void openWXPay(NewWXPayModel.SDKModel info) {
        // Copies the server-signed fields into PayReq unchanged, and extData is a fixed marker.
        // The two overloads differ only in the model type they read.
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.partnerId = info.getPartnerid();
        request.prepayId = info.getPrepayid();
        request.nonceStr = info.getNoncestr();
        request.timeStamp = info.getTimestamp();
        request.packageValue = info.getPackageX();
        request.sign = info.getPaySign();
        request.extData = "app data";
        api.sendReq(request);
    }

    //微信支付
    private void openWXPay(GoodsWXPayModel.SDKModel info) {
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.partnerId = info.getPartnerid();
        request.prepayId = info.getPrepayid();
        request.nonceStr = info.getNoncestr();
        request.timeStamp = info.getTimestamp();
        request.packageValue = info.getPackageX();
        request.sign = info.getPaySign();
        request.extData = "app data";
        api.sendReq(request);
    }

    /**
     * Buys a mode-1 item through the single-goods endpoint, mapping the local payType to the
     * server code. 4 sends 3 and 3 sends 2. 1 or 2 sends 0 when no cash is due and 1 otherwise.
     * Other payType values post nothing.
     */
    private void goodsInfoPay() {
        WaitingUtil.getInstance().show((Activity) ct);
        if (payType == 4) {
            sendSingleMo.setPay_type(3);
            // For Alipay and WeChat the whole bean balance in CommonConstans.MYBEANNUM is offered
            // as pay_bean, with needCash as the cash part.
            sendSingleMo.setPay_bean(CommonConstans.MYBEANNUM);
            sendSingleMo.setPay_value(Double.valueOf(needCash));
            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/goods/buy"), BaseUtil.getJsonBody(sendSingleMo), new ChildResponseCallback<LzyResponse<GoodsAliPayModel>>(ct) {
                @Override
                public void onSucess(LzyResponse<GoodsAliPayModel> data) {
                    WaitingUtil.getInstance().diss();
                    alipay(data.data.getSdk().getOrderString());
                }

                @Override
                public void onError(LzyResponse<GoodsAliPayModel> info) {
                    WaitingUtil.getInstance().diss();
                    toast(info.errmsg);
                }

                @Override
                public void onFilure(String msg) {
                    WaitingUtil.getInstance().diss();
                    toast(msg);
                }
            });

        } else if (payType == 3) {//微信支付
            sendSingleMo.setPay_type(2);
            sendSingleMo.setPay_bean(CommonConstans.MYBEANNUM);
            sendSingleMo.setPay_value(Double.valueOf(needCash));
            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/goods/buy"), BaseUtil.getJsonBody(sendSingleMo), new ChildResponseCallback<LzyResponse<GoodsWXPayModel>>(ct) {
                @Override
                public void onSucess(LzyResponse<GoodsWXPayModel> data) {
                    WaitingUtil.getInstance().diss();
                    openWXPay(data.data.getSdk());

                }

                @Override
                public void onError(LzyResponse<GoodsWXPayModel> info) {
                    WaitingUtil.getInstance().diss();
                    toast(info.errmsg);
                }

                @Override
                public void onFilure(String msg) {
                    WaitingUtil.getInstance().diss();
                    toast(msg);
                }
            });
        } else if (payType == 1||payType == 2) {
            // needCash "0.00" parses to 0.0 and also counts as zero, giving pay_type 0.
            if (Double.valueOf(needCash) == 0) {
                sendSingleMo.setPay_type(0);
            } else {
                sendSingleMo.setPay_type(1);
            }
            sendSingleMo.setPay_value(Double.valueOf(needCash));
            sendSingleMo.setPay_bean(needBean);
            sendSingleMo.setPay_type_id(choiseCardNo);

            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/goods/buy"), BaseUtil.getJsonBody(sendSingleMo), new ChildResponseCallback<LzyResponse<OrderStrPayModel>>(ct) {
                @Override
                public void onSucess(LzyResponse<OrderStrPayModel> data) {
                    WaitingUtil.getInstance().diss();
                    // Ends like paySuccess, after first passing needBean to
                    // BaseUtil.initMyBeanNum.
                    BaseUtil.initMyBeanNum(needBean);
                    startActivity(new Intent(ct, ShopMallPayResultActivity.class).putExtra("priceText", tv_price.getText().toString()));
                    finish();
                }

                @Override
                public void onError(LzyResponse<OrderStrPayModel> info) {
                    WaitingUtil.getInstance().diss();
                    toast(info.errmsg);
                }

                @Override
                public void onFilure(String msg) {
                    WaitingUtil.getInstance().diss();
                    toast(msg);
                }
            });
        }
    }

    @Subscribe
    public void onEventMainThread(OrderEvent event) {
        String message = event.getMessage();
        LogUtil.E("message==" + message);
        if (message.equals(getString(R.string.wx_pay_success))) {//支付成功回调
            paySuccess();
        } else if (message.equals(getString(R.string.my_bean_update))) {
            // Modes 0 and 2 ask the server to recompute the order first; mode 1 goes through
            // updateBean, which resubmits the order.
            if (isGoodsInfoIn == 0||isGoodsInfoIn == 2)
                getOrdersAmount();
            else
                updateBean();
        } else {//支付失败回调
            toast(message);
            payFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The check keeps a newer instance's static reference intact when an older instance is
        // destroyed later.
        if (shopMallPayConfirmActivity == this) {
            shopMallPayConfirmActivity = null;
        }
    }

    /**
     * Common exit for a completed payment on the bean, card, Alipay and WeChat paths. The
     * priceText forwarded is whatever updateBean or updateUI last rendered.
     */
    private void paySuccess(){
        startActivity(new Intent(ct, ShopMallPayResultActivity.class).putExtra("priceText", tv_price.getText().toString()));
        finish();
    }

    private void payFail() {
        // Mode 1 stays on this screen after a failure; modes 0 and 2 move to WaitPayActivity and
        // close.
        if (isGoodsInfoIn!=1){
            startActivity(new Intent(ct, WaitPayActivity.class));
            finish();
        }
    }

    /**
     * 刷新order接口
     */
    public void getOrdersAmount() {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", getUserIds());
        if (isGoodsInfoIn == 2) {
            params.put("sku_sn", sendThirdGoodsBuyModel.getSku_sn());
            params.put("goods_count", sendThirdGoodsBuyModel.getGoods_count());
            params.put("user_address_id", sendThirdGoodsBuyModel.getAddress_id());
        } else {
            // Any mode other than 2 is treated as a cart order here, so item and ids must already
            // be loaded.
            params.put("cart_id_list", ids);
            params.put("user_address_id", item.getAddress_id());
        }
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(isGoodsInfoIn == 2 ? "v1/app/beanmall/third/goods/order/fix" :
                        "v1/app/beanmall/third/cart/order/fix"), params,
                new ChildResponseCallback<LzyResponse<ShopMallOrderConfirmModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ShopMallOrderConfirmModel> data) {
                WaitingUtil.getInstance().diss();
                if (isGoodsInfoIn == 2) {
                    sendThirdGoodsBuyModel.setPay_bean(data.data.getPay_info().getPay_bean());
                    sendThirdGoodsBuyModel.setPay_amount(data.data.getPay_info().getPay_amount());
                } else {
                    item.setPay_bean(data.data.getPay_info().getPay_bean());
                    item.setPay_amount(data.data.getPay_info().getPay_amount());
                }
                updateBean();
            }

            @Override
            public void onError(LzyResponse<ShopMallOrderConfirmModel> info) {
                WaitingUtil.getInstance().diss();
                toast(info.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    private void screenAllPayType() {
    }

}
