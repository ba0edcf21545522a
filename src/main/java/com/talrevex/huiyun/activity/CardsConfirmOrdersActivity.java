/*
 * Confirms a stored-value card purchase and pays for it. initCreat merges the two card lists from
 * the Intent for display, sums the savings and builds the SendCardBuy list. The submit button
 * posts the order using whichever of WeChat Pay or Alipay is selected. Alipay runs payV2 on a
 * worker thread and sends the result to mHandler. WeChat Pay hands a PayReq to the WeChat SDK, and
 * its outcome comes back later as an OrderEvent through EventBus. Both routes finish in
 * paySuccess, which reads the static orderNo set when the order request succeeded.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.CardsConfirmOrdersAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.event.OrderEvent;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.AliPayModel;
import com.talrevex.huiyun.model.MainCardsModel;
import com.talrevex.huiyun.model.SendCardBuy;
import com.talrevex.huiyun.model.WXPayModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.PayResult;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.util.MD5;

/*确认购卡的订单*/
public class CardsConfirmOrdersActivity extends BaseActivity {

    RecyclerView recyclerView;
    private CardsConfirmOrdersAdapter adapter;
    private String totalAmount;
    /**
     * sendList and sendListSale come from the Intent; allList is their concatenation, in that
     * order, and backs the adapter.
     */
    private List<MainCardsModel> sendList,sendListSale,allList;
    TextView tv_total_price,tv_less_price;
    /**
     * Running sum of discount_money times count over both lists, accumulated from zero in
     * initCreat.
     */
    private float totalLessAmount;
    ImageView img_check_wechat,img_check_alipay;
    /**
     * 1 selects WeChat Pay and 2 selects Alipay. Any value other than 1 takes the Alipay route on
     * submit.
     */
    private int payFlag=1;//微信

    @Override
    protected String setBarTitle() {
        return "确认订单";
    }

    @Override
    public void initCreat() {
        allList=new ArrayList<>();
        // The IWXAPI is created here and used only by openWXPay to send the payment request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        totalAmount=getIntent().getStringExtra("totalAmount");
        // Both list extras are required, since their contents are added to allList straight away.
        sendList= (List<MainCardsModel>) getIntent().getSerializableExtra("sendList");
        sendListSale= (List<MainCardsModel>) getIntent().getSerializableExtra("sendListSale");
        allList.addAll(sendList);
        allList.addAll(sendListSale);
        adapter=new CardsConfirmOrdersAdapter(allList);
        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        tv_total_price.setText("合计："+totalAmount+"元");

        // Each card in either list adds its saving to the total and becomes one SendCardBuy with
        // count, denomination and price. For example, discounts 5×2 and 3×1 give a total of 13.
        for (MainCardsModel m:sendList){
            totalLessAmount+=m.getDiscount_money()*m.getCount();
            SendCardBuy sendCardBuy=new SendCardBuy();
            sendCardBuy.setCount(m.getCount());
            sendCardBuy.setAmount(m.getDenomination());
            sendCardBuy.setPrice(m.getPrice());
            sendCardBuys.add(sendCardBuy);
        }
        for (MainCardsModel m:sendListSale){
            totalLessAmount+=m.getDiscount_money()*m.getCount();
            SendCardBuy sendCardBuy=new SendCardBuy();
            sendCardBuy.setCount(m.getCount());
            sendCardBuy.setAmount(m.getDenomination());
            sendCardBuy.setPrice(m.getPrice());
            sendCardBuys.add(sendCardBuy);
        }
        // The savings total is formatted through BaseUtil.twoPointValue before it is shown.
        tv_less_price.setText("(共省"+ BaseUtil.twoPointValue(totalLessAmount)+"元)");
        // Registered here and unregistered in onDestroy, so the WeChat payment result can reach
        // onEventMainThread while the screen is alive.
        EventBus.getDefault().register(CardsConfirmOrdersActivity.this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_wechat: //微信支付
                payFlag=1;
                changePayFlag();
                break;
            case R.id.rel_alipay://支付宝支付
                payFlag=2;
                changePayFlag();
                break;
            case R.id.tv_submit://提交
                // Only the method chosen at tap time is used. Both paths post the same fields to
                // the same endpoint and differ only in how the reply is parsed.
                if (payFlag==1){
                  wechatBuy();
                }else {
                    alipayBuy();
                }
                break;
        }
    }

    /**
     * Swaps the two check icons so exactly one payment row looks selected.
     */
    private void changePayFlag() {
        if (payFlag==1){
            img_check_wechat.setImageResource(R.mipmap.icon_order_check_t);
            img_check_alipay.setImageResource(R.mipmap.icon_order_check_f);
        }else {
            img_check_wechat.setImageResource(R.mipmap.icon_order_check_f);
            img_check_alipay.setImageResource(R.mipmap.icon_order_check_t);
        }
    }

    private void wechatBuy(){
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap map=new HashMap();
        map.put("user_id",getUserIds());
        map.put("cards",sendCardBuys);
        map.put("pay_method",payFlag);
        // totalAmount is sent as a Float here but as the original string in the label and the
        // sign.
        map.put("order_value",Float.valueOf(totalAmount));
        // The sign is the MD5 of the plain concatenation of the total string, the user id and the
        // flag. For example, "100.00", "u1" and 1 are hashed as "100.00u11".
        map.put("sign",MD5.md5(totalAmount+getUserIds()+payFlag));
        map.put("current_version", BaseUtil.getVersion((Activity)ct));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/card/buy"), map, new ChildResponseCallback<LzyResponse<WXPayModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<WXPayModel> response) {
                WaitingUtil.getInstance().diss();
                // Stores the order id in the static field that paySuccess passes on to
                // PayResultActivity.
                orderNo=response.data.getOrder_id();
                openWXPay(response.data.getSdk());
            }

            @Override
            public void onError(LzyResponse<WXPayModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String error) {
               WaitingUtil.getInstance().diss();
               toast(error);
            }
        });
    }
    private void alipayBuy(){
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap map=new HashMap();
        map.put("user_id",getUserIds());
        map.put("cards",sendCardBuys);
        map.put("pay_method",payFlag);
        map.put("order_value",Float.valueOf(totalAmount));
        map.put("sign",MD5.md5(totalAmount+getUserIds()+payFlag));
        map.put("current_version", BaseUtil.getVersion((Activity)ct));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/card/buy"), map, new ChildResponseCallback<LzyResponse<AliPayModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<AliPayModel> response) {
                WaitingUtil.getInstance().diss();
                orderNo=response.data.getOrder_id();
                alipay(response.data.getSdk().getOrderString());
            }

            @Override
            public void onError(LzyResponse<AliPayModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String error) {
               WaitingUtil.getInstance().diss();
               toast(error);
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_cards_confirm_orders;
    }

    /**
     * Filled in initCreat and sent as the "cards" field. It is initialised at construction, so it
     * exists before initCreat adds to it.
     */
    private List<SendCardBuy> sendCardBuys=new ArrayList<>();

    private static final int SDK_PAY_FLAG = 1;
    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, so the
     * Alipay result is processed there rather than on the pay thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅供参考，不能作为依据。
                     * 建议商户依赖异步通知
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // Status "9000" leads to paySuccess, "4000" shows a prompt to install the
                    // Alipay client, and any other status toasts a failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                       paySuccess();
                    } else if (TextUtils.equals(resultStatus,"4000")){
                        toast("请安装支付宝客户端");
                    }else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        toast("交易失败");

                    }
                    break;
                }

                default:
                    break;
            }
        };
    };

    /**
     * Static, so it holds the last order created by any instance of this screen.
     */
    public static String orderNo;
    /**
     * Saves "loginRefershShopCard" as true, closes this screen and opens PayResultActivity with
     * the order number.
     */
    private void paySuccess() {
        toast("支付成功");
        SPUtils.saveBoolean(ct,"loginRefershShopCard",true);
        finish();
        startActivity(new Intent(ct,PayResultActivity.class).putExtra("orderNo",orderNo));
    }

    public void alipay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread to keep the UI
        // responsive.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CardsConfirmOrdersActivity.this);
                LogUtil.D("alipay version=" + alipay.getVersion());
                Map<String,String> result = alipay.payV2(orderInfo,true);

                Message msg = new Message();
                // The value 1 matches SDK_PAY_FLAG, which is the only case handleMessage acts on.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private IWXAPI api;

    /**
     * Copies the server-signed fields one-to-one into a PayReq. The result of sendReq does not
     * come back here but through an OrderEvent.
     */
    private void openWXPay(WXPayModel.SDKModel sdkModel) {
        PayReq req = new PayReq();

        req.appId = sdkModel.getAppid();  //  APPID
        req.partnerId = sdkModel.getPartnerid();   // 商户号
        req.prepayId = sdkModel.getPrepayid(); // 预支付交易会话ID
        req.nonceStr = sdkModel.getNoncestr();  //随机字符串
        req.timeStamp = sdkModel.getTimestamp(); // 时间戳
        req.packageValue = sdkModel.getPackageX();  //扩展字段
        req.sign = sdkModel.getPaySign();  // 签名
        req.extData = "app data"; // optional
        api.sendReq(req);
    }

    /**
     * Only a message equal to the wx_pay_success string counts as success; any other text is shown
     * as a toast.
     */
    @Subscribe
    public void onEventMainThread(OrderEvent messageEvent) {
        String message = messageEvent.getMessage();
        LogUtil.E("message==" + message);
        if (message.equals(getString(R.string.wx_pay_success))) {
            paySuccess();
        }else {
            toast(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initCreat, so a destroyed screen stops receiving payment
        // events.
        EventBus.getDefault().unregister(this);
    }
}
