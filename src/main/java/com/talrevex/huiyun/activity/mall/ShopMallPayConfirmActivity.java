/*
 * Runs the payment confirmation screen for a bean-mall order, which can come from one of three
 * sources given by the "isGoodsInfoIn" extra: a cart order, a single goods item, or a third-party
 * goods item. updateBean works out the beans and cash owed and the price label. When cash is owed
 * it loads the user's stored-value cards; otherwise it locks the screen to a bean-only payment.
 * Submit posts the order to an endpoint chosen by the source. Depending on payType it then
 * finishes at once, launches WeChat Pay through its SDK, or runs the Alipay SDK on a background
 * thread whose result returns through a Handler. EventBus OrderEvent messages report the WeChat
 * result and bean balance changes, and a balance change triggers a recompute. The fields item,
 * sendThirdGoodsBuyModel, choiseCardNo and payType carry the user's choices between these steps.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.event.OrderEvent;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.AliPayModel;
import com.talrevex.huiyun.model.GoodsAliPayModel;
import com.talrevex.huiyun.model.GoodsWXPayModel;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.model.NewShopCardModel;
import com.talrevex.huiyun.model.OrderStrPayModel;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 支付确认页
 */
public class ShopMallPayConfirmActivity extends BaseActivity {

    /**
     * Set in initCreat and cleared in onDestroy only while it still points at that instance, so an
     * older instance being destroyed never clears a newer one.
     */
    public static ShopMallPayConfirmActivity shopMallPayConfirmActivity;
    /**
     * Created once in initCreat; both openWXPay overloads send their requests through it.
     */
    private IWXAPI api;

    /**
     * Request body for the cart source (0). checkPayType, getCards and onRestart write the pay
     * type and card number into it before submit.
     */
    public SendPayConfirmModel item;
    /**
     * Cart ids read from the intent once; getOrdersAmount sends them when it refetches amounts for
     * the cart source.
     */
    private List<Integer> ids;
    private String goodsSn;
    /**
     * Single-goods data for source 1; updateBean copies it into sendSingleMo.
     */
    public SendSingleGoodsModel singleItem;
    private SendThirdGoodsBuyModel sendThirdGoodsBuyModel;
    /**
     * True when no cash is owed. checkPayType then ignores every selection, so payType stays 1.
     */
    private boolean isOnlyBeanPay;
    /**
     * Beans this payment spends. For source 1 it is capped at the user's balance.
     */
    private int needBean;
    /**
     * Cards in use as returned by the server; getCards sets isCheck on the first card whose
     * balance covers the cash.
     */
    public List<InUseBean> list = new ArrayList<>();
    /**
     * Payment mode: 1 beans only, 2 stored-value card, 3 WeChat Pay, 4 Alipay. It starts at 0, and
     * for sources 0 and 2 submit does nothing with 0.
     */
    private int payType;
    /**
     * Formats the source-1 cash amount with two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private int isGoodsInfoIn;//进入支付的来源：0购物车 1商品详情 2第三方商品
    /**
     * Purchase body for source 1. updateBean fills the goods fields and goodsInfoPay adds the pay
     * fields at submit.
     */
    private SendGoodsPayModel sendSingleMo = new SendGoodsPayModel();
    /**
     * Null means cards have not been fetched yet, so getCards sends its request. "" means cards
     * were fetched and none was suitable. Otherwise it holds the chosen card number, which
     * onRestart copies into the request.
     */
    public String choiseCardNo = null;//选中的卡
    /**
     * Decimal text, parsed with Double.valueOf wherever a number is needed.
     */
    public String needCash = "0";//需支付的现金

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_pay_confirm;
    }

    @Override
    protected String setBarTitle() {
        return "支付确认";
    }

    @Override
    public void initCreat() {
        shopMallPayConfirmActivity = this;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");//初始化api接口
        // Pairs with the unregister in onDestroy; onEventMainThread receives OrderEvent messages
        // only while registered.
        EventBus.getDefault().register(this);
        // A missing extra means the cart source (0).
        isGoodsInfoIn = getIntent().getIntExtra("isGoodsInfoIn", 0);
        updateBean();
    }

    /**
     * Rebuilds the amounts, price label and payment options from the current state. Intent extras
     * are read only while their fields are null, so amounts that getOrdersAmount has written into
     * the request are not overwritten when it calls back here.
     */
    private void updateBean() {
        if (isGoodsInfoIn == 0) {
            if (item == null) {
                item = (SendPayConfirmModel) getIntent().getSerializableExtra("SendPayConfirmModel");
                ids = (List<Integer>) getIntent().getSerializableExtra("ids");
            }
            // Builds the price label as "<beans>宽豆+<cash>元". Either part is left empty when it is
            // zero, and the "+" only joins two parts.
            String bean = item.getPay_bean() == 0 ? "" : item.getPay_bean() + "宽豆";
            String cash = Double.valueOf(item.getPay_amount()) <= 0 ? "" : (bean.equals("") ? "" : "+") + item.getPay_amount() + "元";
            needCash = item.getPay_amount();
            needBean = item.getPay_bean();
            tv_price.setText(bean + cash);
            // Bean-only when pay_amount is zero or negative, e.g. "0.00".
            isOnlyBeanPay = Double.valueOf(item.getPay_amount()) > 0 ? false : true;
            tv_my_bean.setText("" + CommonConstans.MYBEANNUM);
            // When cash is owed, getCards picks a payment row. Otherwise payType is forced to 1
            // and every row is greyed out.
            if (!isOnlyBeanPay) {
                getCards();
            } else {
                payType = 1;
                // Written directly because checkPayType returns early in bean-only mode and would
                // not set it.
                item.setPay_type(payType);
                screenAllPayType();
            }
        } else if (isGoodsInfoIn == 1) {
            if (goodsSn == null) {
                goodsSn = getIntent().getStringExtra("goodsSn");
            }
            if (singleItem == null) {
                singleItem = (SendSingleGoodsModel) getIntent().getSerializableExtra("SendSingleGoodsModel");
            }
            // Fills the purchase body. goodsSn goes through Integer.valueOf, so it must be numeric
            // text.
            sendSingleMo.setUser_id(getUserIds());
            sendSingleMo.setGet_end_date(singleItem.getGetEndDate());
            sendSingleMo.setGet_shop(singleItem.getShopCode());
            sendSingleMo.setGet_start_date(singleItem.getGetStartDate());
            sendSingleMo.setGoods_count(singleItem.getGoodsNum());
            sendSingleMo.setGoods_sn(Integer.valueOf(goodsSn));

            tv_my_bean.setText("" + CommonConstans.MYBEANNUM);
            // Total bean price is count times the per-item bean price.
            needBean = singleItem.getGoodsNum() * singleItem.getGoodsBean();
            // Beans short of the balance. Each missing bean is charged price/goodsBean in cash.
            // For example, 3 items at 100 beans and price "10" with a balance of 250 gives
            // needBean 300 and overBean 50; needBean becomes 250, cash is 50×10/100 = 5.0, and the
            // label reads "250宽豆+5.00元".
            int overBean = needBean - CommonConstans.MYBEANNUM;
            if (overBean > 0) {
                needBean = CommonConstans.MYBEANNUM;
                double c = overBean * Double.valueOf(singleItem.getGoodsPrice()) / Integer.valueOf(singleItem.getGoodsBean());
                needCash = decimalFormat.format(c);
                // With a zero balance the label shows only the cash part.
                String bean = needBean == 0 ? "" : needBean + "宽豆+";
                tv_price.setText(bean + needCash + "元");
                isOnlyBeanPay = false;
            } else {
                // The balance covers everything, so no cash is owed and the label shows only
                // beans.
                isOnlyBeanPay = true;
                needCash = "0";
                tv_price.setText(needBean + "宽豆");
            }
            if (!isOnlyBeanPay) {
                getCards();
            } else {
                payType = 1;
                // sendSingleMo gets no pay type here; goodsInfoPay sets it from payType at submit.
                screenAllPayType();
            }
        } else if (isGoodsInfoIn == 2) {
            if (sendThirdGoodsBuyModel == null) {
                sendThirdGoodsBuyModel = (SendThirdGoodsBuyModel) getIntent().getSerializableExtra("SendThirdGoodsBuyModel");
            }
            // Same label rule as the cart branch, applied to the third-party request.
            String bean = sendThirdGoodsBuyModel.getPay_bean() == 0 ? "" : sendThirdGoodsBuyModel.getPay_bean() + "宽豆";
            String cash = Double.valueOf(sendThirdGoodsBuyModel.getPay_amount()) <= 0 ? "" :
                    (bean.equals("") ? "" : "+") + sendThirdGoodsBuyModel.getPay_amount() + "元";
            tv_price.setText(bean + cash);
            isOnlyBeanPay = Double.valueOf(sendThirdGoodsBuyModel.getPay_amount()) > 0 ? false : true;
            needCash = sendThirdGoodsBuyModel.getPay_amount();
            tv_my_bean.setText("" + CommonConstans.MYBEANNUM);
            if (!isOnlyBeanPay) {
                getCards();
            } else {
                payType = 1;
                sendThirdGoodsBuyModel.setPay_type(payType);
                screenAllPayType();
            }
        }
    }

    /**
     * One handler for the bean-exchange link, the card chooser, the three payment rows and submit.
     */
    @OnClick({R.id.tv_submit, R.id.tv_choise_card_no, R.id.rel_check1, R.id.rel_check2, R.id.rel_check3, R.id.lin_bean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_bean:
                startActivity(new Intent(ct, ExchangeBeanActivity.class));
                break;
            case R.id.tv_choise_card_no:
                startActivity(new Intent(ct, ShopMallChooiseCardPayActivity.class));
                break;
            case R.id.rel_check1:
                checkPayType(0);
                break;
            case R.id.rel_check2:
                checkPayType(1);
                break;
            case R.id.rel_check3:
                checkPayType(2);
                break;
            case R.id.tv_submit:
                // Source 1 has its own endpoint and body, so it skips the payType dispatch below.
                if (isGoodsInfoIn == 1) {
                    goodsInfoPay();
                    return;
                }
                // Types 1 and 2 both post the order without a third-party SDK.
                if (payType == 1 || payType == 2) {
                    beanAndCardPay();
                } else if (payType == 3) {//微信
                    wxPay();
                } else if (payType == 4) {//支付宝
                    aliPay();
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After returning from another screen, such as the card chooser, the current choiseCardNo
        // is copied into whichever request exists. Source 1 reads choiseCardNo directly at submit.
        if (item != null) {
            item.setCard_no(choiseCardNo);
        } else if (sendThirdGoodsBuyModel != null) {
            sendThirdGoodsBuyModel.setCard_no(choiseCardNo);
        }
    }

    /**
     * Bean-only layout: the card row is hidden through noneShopCardType, the other two rows are
     * disabled, and all icons and checks are greyed. The checkPayType(1) inside noneShopCardType
     * returns early because isOnlyBeanPay is already true.
     */
    private void screenAllPayType() {
        noneShopCardType();
        rel_check2.setEnabled(false);
        rel_check3.setEnabled(false);
        img_shopcard.setImageResource(R.mipmap.icon_shopcard_grey);
        img_alipay.setImageResource(R.mipmap.icon_alipay_grey);
        img_wxpay.setImageResource(R.mipmap.icon_wxpay_grey);
        img_check1.setImageResource(R.mipmap.icon_order_check_f);
        img_check2.setImageResource(R.mipmap.icon_order_check_f);
        img_check3.setImageResource(R.mipmap.icon_order_check_f);
    }

    private void getCards() {

        // A card was already chosen or the lookup found none, so a recompute keeps that state
        // without a second request.
        if (choiseCardNo != null) {

        } else {
            // The waiting dialog is dismissed in each of the three callbacks.
            WaitingUtil.getInstance().show((Activity) ct);
            HashMap<String, Object> maps1 = new HashMap<>();
            maps1.put("user_id", getUserIds());
            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/cards"), maps1, new ChildResponseCallback<LzyResponse<NewShopCardModel>>(ct) {
                @Override
                public void onSucess(LzyResponse<NewShopCardModel> response) {
                    WaitingUtil.getInstance().diss();
                    // Cleared before refilling so a repeated fetch does not duplicate cards.
                    list.clear();
                    if (response.data.getIn_use() != null && response.data.getIn_use().size() > 0) {
                        list.addAll(response.data.getIn_use());
                        // Cash owed for the current source; source 1 uses the needCash value that
                        // updateBean computed.
                        String pay_amount = isGoodsInfoIn == 0 ? item.getPay_amount() :
                                isGoodsInfoIn == 1 ? needCash :
                                        isGoodsInfoIn == 2 ? sendThirdGoodsBuyModel.getPay_amount() : "";
                        // Picks the first card, in server order, whose balance covers the cash.
                        // For cash 50 and balances 30, 80, 100, the 80 card is chosen.
                        for (InUseBean bean : list) {
                            if (bean.getBalance() >= Double.valueOf(pay_amount)) {
                                choiseCardNo = bean.getCard_no();
                                bean.isCheck = true;
                                break;
                            }
                        }
                        // "" instead of null makes later getCards calls skip the request and keeps
                        // the card row disabled.
                        if (choiseCardNo == null) {
                            choiseCardNo = "";
                            noneShopCardType();
                        } else {
                            // For source 1 both requests are null, so only the field and label
                            // record the card.
                            if (item != null) {
                                item.setCard_no(choiseCardNo);
                            } else if (sendThirdGoodsBuyModel != null) {
                                sendThirdGoodsBuyModel.setCard_no(choiseCardNo);
                            }
                            tv_choise_card_no.setVisibility(View.VISIBLE);
                            tv_choise_card_no.setText(choiseCardNo);
                            // The card row is enabled and selected, which sets payType 2.
                            rel_check1.setEnabled(true);
                            checkPayType(0);
                        }
                    } else {
                        // No card in use: the card row is disabled and Alipay becomes the default.
                        noneShopCardType();
                    }

                }

                @Override
                public void onError(LzyResponse<NewShopCardModel> response) {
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
     * Disables and hides the card option, then selects row index 1, which means Alipay (payType 4)
     * unless the screen is bean-only.
     */
    private void noneShopCardType() {
        rel_check1.setEnabled(false);
        tv_choise_card_no.setVisibility(View.GONE);
        tv_none_card.setText("无可用储值卡      ");
        img_shopcard.setImageResource(R.mipmap.icon_shopcard_grey);
        checkPayType(1);
    }


    private void checkPayType(int index) {
        // In bean-only mode row taps change nothing, so payType stays 1.
        if (isOnlyBeanPay) {
            return;
        }
        //0 1 2 对应 2 4 3
        if (index == 0) {
            img_check1.setImageResource(R.mipmap.icon_order_check_t);
            img_check2.setImageResource(R.mipmap.icon_order_check_f);
            img_check3.setImageResource(R.mipmap.icon_order_check_f);
            payType = 2;
        } else if (index == 1) {
            img_check1.setImageResource(R.mipmap.icon_order_check_f);
            img_check2.setImageResource(R.mipmap.icon_order_check_t);
            img_check3.setImageResource(R.mipmap.icon_order_check_f);
            payType = 4;
        } else if (index == 2) {
            img_check1.setImageResource(R.mipmap.icon_order_check_f);
            img_check2.setImageResource(R.mipmap.icon_order_check_f);
            img_check3.setImageResource(R.mipmap.icon_order_check_t);
            payType = 3;
        }
        // The request body for source 0 or 2 carries the pay type to the server. Source 1 keeps it
        // only in payType.
        if (item != null) {
            item.setPay_type(payType);
        } else if (sendThirdGoodsBuyModel != null) {
            sendThirdGoodsBuyModel.setPay_type(payType);
        }
    }

    /**
     * ButterKnife view bindings: v1 to v3 are the check marks of the card, Alipay and WeChat rows.
     */
    @BindView(R.id.v1)
    ImageView img_check1;
    @BindView(R.id.v2)
    ImageView img_check2;
    @BindView(R.id.v3)
    ImageView img_check3;
    @BindView(R.id.img_shopcard)
    ImageView img_shopcard;
    @BindView(R.id.img_alipay)
    ImageView img_alipay;
    @BindView(R.id.img_wxpay)
    ImageView img_wxpay;
    @BindView(R.id.tv_none_card)
    TextView tv_none_card;
    @BindView(R.id.tv_choise_card_no)
    public TextView tv_choise_card_no;
    @BindView(R.id.tv_my_bean)
    TextView tv_my_bean;
    @BindView(R.id.rel_check1)
    RelativeLayout rel_check1;
    @BindView(R.id.rel_check2)
    RelativeLayout rel_check2;
    @BindView(R.id.rel_check3)
    RelativeLayout rel_check3;
    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * Posts the order with beans and, for type 2, the chosen card. On success it passes the beans
     * spent to BaseUtil.initMyBeanNum and opens the result screen.
     */
    private void beanAndCardPay() {
        WaitingUtil.getInstance().show((Activity) ct);
        // Source 0 posts to the cart endpoint and other sources to the goods endpoint; wxPay and
        // aliPay choose the same way.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(isGoodsInfoIn == 0 ? "v1/app/beanmall/third/cart/buy" : "v1/app/beanmall/third/goods/buy"),
                BaseUtil.getJsonBody(isGoodsInfoIn == 0 ? item : sendThirdGoodsBuyModel),
                new ChildResponseCallback<LzyResponse<WXPayModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<WXPayModel> response) {
                        WaitingUtil.getInstance().diss();
                        BaseUtil.initMyBeanNum(isGoodsInfoIn == 0 ? item.getPay_bean() : sendThirdGoodsBuyModel.getPay_bean());
                        paySuccess();
                    }

                    @Override
                    public void onError(LzyResponse<WXPayModel> response) {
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


    /**
     * Same order post as beanAndCardPay, but the response carries signed WeChat fields for
     * openWXPay. The outcome arrives later as an OrderEvent.
     */
    private void wxPay() {
        WaitingUtil.getInstance().show((Activity) ct);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(isGoodsInfoIn == 0 ? "v1/app/beanmall/third/cart/buy" : "v1/app/beanmall/third/goods/buy"),
                BaseUtil.getJsonBody(isGoodsInfoIn == 0 ? item : sendThirdGoodsBuyModel),
                new ChildResponseCallback<LzyResponse<WXPayModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<WXPayModel> response) {
                        WaitingUtil.getInstance().diss();
                        openWXPay(response.data.getSdk());
                    }

                    @Override
                    public void onError(LzyResponse<WXPayModel> response) {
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

    /**
     * Same order post, but the response's order string is handed to alipay.
     */
    private void aliPay() {
        WaitingUtil.getInstance().show((Activity) ct);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(isGoodsInfoIn == 0 ? "v1/app/beanmall/third/cart/buy" : "v1/app/beanmall/third/goods/buy"),
                BaseUtil.getJsonBody(isGoodsInfoIn == 0 ? item : sendThirdGoodsBuyModel),
                new ChildResponseCallback<LzyResponse<AliPayModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<AliPayModel> response) {
                        WaitingUtil.getInstance().diss();
                        alipay(response.data.getSdk().getOrderString());
                    }

                    @Override
                    public void onError(LzyResponse<AliPayModel> response) {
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

    /**
     * PayTask.payV2 blocks until the user finishes, so it runs on a new thread. The true argument
     * lets the SDK show its loading view, and the result map goes to mHandler as message 1.
     */
    public void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopMallPayConfirmActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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
     * Created with the no-argument constructor on the thread that builds the activity, the main
     * thread, so toasts and navigation in handleMessage run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        toast("请安装支付宝客户端");
                    } else {
                        // Any other status is shown as a failure and passed to payFail.
                        toast("交易失败");
                        payFail();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Copies the server-signed fields into a PayReq and hands it to the WeChat client.
     * onEventMainThread treats the wx_pay_success message as the result.
     */
    private void openWXPay(WXPayModel.SDKModel sdk) {
        PayReq request = new PayReq();
        request.appId = sdk.getAppid();
        request.partnerId = sdk.getPartnerid();
        request.prepayId = sdk.getPrepayid();
        request.nonceStr = sdk.getNoncestr();
        request.timeStamp = sdk.getTimestamp();
        request.packageValue = sdk.getPackageX();
        request.sign = sdk.getPaySign();
        request.extData = "app data"; // optional
        api.sendReq(request);
    }

    /**
     * Same as the overload above, for the single-goods response model; the compile-time type of
     * getSdk() picks the overload.
     */
    private void openWXPay(GoodsWXPayModel.SDKModel sdk) {
        PayReq request = new PayReq();
        request.appId = sdk.getAppid();
        request.partnerId = sdk.getPartnerid();
        request.prepayId = sdk.getPrepayid();
        request.nonceStr = sdk.getNoncestr();
        request.timeStamp = sdk.getTimestamp();
        request.packageValue = sdk.getPackageX();
        request.sign = sdk.getPaySign();
        request.extData = "app data"; // optional
        api.sendReq(request);
    }

    /**
     * Source-1 submit: every branch posts sendSingleMo to the same endpoint. The server pay_type
     * codes differ from payType: Alipay sends 3, WeChat sends 2, and beans or card send 0 or 1.
     */
    private void goodsInfoPay() {
        WaitingUtil.getInstance().show((Activity) ct);
        if (payType == 4) {//商品支付宝
            sendSingleMo.setPay_type(3);
            // SDK payments only happen when cash is owed, and then updateBean has capped needBean
            // at the balance, so the full balance is spent as beans.
            sendSingleMo.setPay_bean(CommonConstans.MYBEANNUM);
            sendSingleMo.setPay_value(Double.valueOf(needCash));
            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/goods/buy"), BaseUtil.getJsonBody(sendSingleMo), new ChildResponseCallback<LzyResponse<GoodsAliPayModel>>(ct) {
                @Override
                public void onSucess(LzyResponse<GoodsAliPayModel> response) {
                    WaitingUtil.getInstance().diss();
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
        } else if (payType == 3) {//商品微信
            sendSingleMo.setPay_type(2);
            sendSingleMo.setPay_bean(CommonConstans.MYBEANNUM);
            sendSingleMo.setPay_value(Double.valueOf(needCash));
            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/goods/buy"), BaseUtil.getJsonBody(sendSingleMo), new ChildResponseCallback<LzyResponse<GoodsWXPayModel>>(ct) {
                @Override
                public void onSucess(LzyResponse<GoodsWXPayModel> response) {
                    WaitingUtil.getInstance().diss();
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
        } else if (payType == 1 || payType == 2) {//商品卡加宽豆
            // 0 means beans only and 1 means beans plus card. The exact comparison works because
            // the bean-only case stores the literal "0".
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
                public void onSucess(LzyResponse<OrderStrPayModel> response) {
                    WaitingUtil.getInstance().diss();
                    // Same result-screen navigation as paySuccess, done inline after passing
                    // needBean to BaseUtil.initMyBeanNum.
                    BaseUtil.initMyBeanNum(needBean);
                    startActivity(new Intent(ct, ShopMallPayResultActivity.class).putExtra("priceText", tv_price.getText().toString()));
                    finish();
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

    @Subscribe
    public void onEventMainThread(OrderEvent orderEvent) {
        String message = orderEvent.getMessage();
        LogUtil.E("message==" + message);
        // WeChat success goes straight to the result screen.
        if (message.equals(getString(R.string.wx_pay_success))) {//微信支付结果回调
            paySuccess();
        } else if (message.equals(getString(R.string.my_bean_update))) {
            // A bean balance change refetches amounts from the server for sources 0 and 2. Source
            // 1 recomputes locally from the new balance.
            if (isGoodsInfoIn == 0 || isGoodsInfoIn == 2) {
                getOrdersAmount();
            } else {
                updateBean();
            }
        } else {
            // Any other message is shown and handled as a failed payment.
            toast(message);
            payFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (shopMallPayConfirmActivity == this) {
            shopMallPayConfirmActivity = null;
        }
    }

    /**
     * Passes the current price label to the result screen and closes this one.
     */
    private void paySuccess() {
        startActivity(new Intent(ct, ShopMallPayResultActivity.class).putExtra("priceText", tv_price.getText().toString()));
        finish();
    }

    private void payFail() {
        // Source 1 stays on this screen after a failure; the other sources open WaitPayActivity
        // and close.
        if (isGoodsInfoIn == 1) {
        } else {
            startActivity(new Intent(ct, WaitPayActivity.class));
            finish();
        }
    }

    /**
     * 重新获取订单应付的宽豆和金额
     */
    public void getOrdersAmount() {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("user_id", getUserIds());//user_id integer 用户id
        // The third-party source is identified by sku, count and address; the cart by its id list
        // and address.
        if (isGoodsInfoIn == 2) {
            maps.put("sku_sn", sendThirdGoodsBuyModel.getSku_sn());//商品编号
            maps.put("goods_count", sendThirdGoodsBuyModel.getGoods_count());//商品数量
            maps.put("user_address_id", sendThirdGoodsBuyModel.getAddress_id());//用户邮寄地址ID
        } else {
            maps.put("cart_id_list", ids);//购物车 id 列表
            maps.put("user_address_id", item.getAddress_id());//用户邮寄地址ID
        }
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(isGoodsInfoIn == 2 ? "v1/app/beanmall/third/goods/order/fix" : "v1/app/beanmall/third/cart/order/fix"), maps
                , new ChildResponseCallback<LzyResponse<ShopMallOrderConfirmModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<ShopMallOrderConfirmModel> response) {
                        WaitingUtil.getInstance().diss();
                        // The new amounts are written into the request and updateBean re-renders
                        // the screen. Because choiseCardNo is already set, getCards does not fetch
                        // the cards again.
                        if (isGoodsInfoIn == 2) {
                            sendThirdGoodsBuyModel.setPay_bean(response.data.getPay_info().getPay_bean());
                            sendThirdGoodsBuyModel.setPay_amount(response.data.getPay_info().getPay_amount());
                        } else {
                            item.setPay_bean(response.data.getPay_info().getPay_bean());
                            item.setPay_amount(response.data.getPay_info().getPay_amount());
                        }
                        updateBean();
                    }

                    @Override
                    public void onError(LzyResponse<ShopMallOrderConfirmModel> response) {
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
