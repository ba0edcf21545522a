/*
 * Lists the user's unpaid mall orders and lets each one be paid again. getOrders posts user_id and
 * shows either the order list or an empty image. Tapping pay posts a SendAgainPayModel to the
 * again/pay endpoint. Pay type 3 opens WeChat through openWXPay, and any other type runs Alipay's
 * PayTask on a background thread whose result comes back through mHandler. WeChat outcomes arrive
 * as an OrderEvent over EventBus, which is registered in initCreat and unregistered in onDestroy.
 * Either success path sets the isWaitPayRefersh preference and closes the screen.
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
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.WaitPayAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.event.OrderEvent;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.AliPayModel;
import com.talrevex.huiyun.model.NoPayOrderListBean;
import com.talrevex.huiyun.model.SendAgainPayModel;
import com.talrevex.huiyun.model.WXPayModel;
import com.talrevex.huiyun.model.WaitPayModel;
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

public class WaitPayActivity extends BaseActivity {

    private WaitPayAdapter adapter;

    /**
     * One list instance is handed to the adapter and then cleared and refilled on each load, so
     * the adapter and click listeners always index the current data.
     */
    private List<NoPayOrderListBean> list = new ArrayList<>();

    @Override
    public void initCreat() {
        // Creates the WeChat API that openWXPay sends through, so it must exist before any order
        // is paid.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        EventBus.getDefault().register(this);
        getOrders();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before reloading, so each time it is set it causes a single refresh.
        if(SPUtils.getBoolean(ct,"isRefreshShopmallRecord",false)){
            SPUtils.saveBoolean(ct,"isRefreshShopmallRecord",false);
            // Stays true from here on, so later loads reuse the existing adapter whenever one
            // exists.
            isBackRefersh =true ;
            getOrders();
        }
    }
    private boolean isBackRefersh ;
    public void getOrders() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/pending/order/list"), map, new ChildResponseCallback<LzyResponse<WaitPayModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<WaitPayModel> result) {
                // A null or empty order list hides the recycler view and shows img_none instead.
                if (result.data.getNo_pay_order_list() != null&&result.data.getNo_pay_order_list().size()>0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    img_none.setVisibility(View.GONE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                    list.clear();
                    // the adapter only exists once a non-empty list has been shown
                    if(isBackRefersh && adapter != null){
                        // Refreshes in place: the same list is refilled, passed to setData, and
                        // redrawn.
                        list.addAll(result.data.getNo_pay_order_list());
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                    }else {
                        // First non-empty load: builds the adapter and attaches both click
                        // listeners. The listeners look orders up in list by position when
                        // clicked, so they see later refills.
                        list.addAll(result.data.getNo_pay_order_list());
                        adapter = new WaitPayAdapter(ct, list);
                        recyclerView.setAdapter(adapter);

                        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) {
                                // Opens the record detail in waitPay mode, passing the order's
                                // pay_order_sn under the key getMail_order_sn.
                                startActivity(new Intent(ct, ShopMallRecordInfoActivity.class)
                                        .putExtra("isStoreUse", "waitPay")
                                        .putExtra("getMail_order_sn", list.get(i).getPay_order_sn()));
                            }
                        });
                        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                switch (view.getId()) {
                                    case R.id.tv_pay:
                                        // The re-pay request carries the order's amount, pay order
                                        // number and original pay type.
                                        SendAgainPayModel sendAgainPayModel = new SendAgainPayModel();
                                        sendAgainPayModel.setPay_amount(list.get(i).getOrder_amount());
                                        sendAgainPayModel.setPay_order_sn(list.get(i).getPay_order_sn());
                                        sendAgainPayModel.setPay_type(list.get(i).getPay_type());
                                        // Only pay type 3 goes to WeChat; every other value goes
                                        // to Alipay, so type 2, for example, calls aliPay.
                                        if (sendAgainPayModel.getPay_type() == 3) {
                                            wxPay(sendAgainPayModel);
                                        } else {
                                            aliPay(sendAgainPayModel);
                                        }
                                        break;
                                }
                            }
                        });
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    img_none.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onError(LzyResponse<WaitPayModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    private void wxPay(SendAgainPayModel model) {
        // Shows a waiting dialog that each of the three callbacks dismisses. ct must be an
        // Activity for this cast.
        WaitingUtil.getInstance().show((Activity) ct);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/order/again/pay"), BaseUtil.getJsonBody(model), new ChildResponseCallback<LzyResponse<WXPayModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<WXPayModel> response) {
                WaitingUtil.getInstance().diss();
                // Passes the returned sdk parameters straight into a WeChat PayReq.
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

    private void aliPay(SendAgainPayModel model) {
        WaitingUtil.getInstance().show((Activity) ct);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/order/again/pay"), BaseUtil.getJsonBody(model), new ChildResponseCallback<LzyResponse<AliPayModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<AliPayModel> response) {
                WaitingUtil.getInstance().diss();
                // Only the signed orderString from the response's sdk block is needed to start
                // Alipay.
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
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted to mHandler as what=1.
     */
    public void alipay(String orderInfo) {
        final String orderInfos = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(WaitPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfos, true);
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
     * Created with the activity on the main thread, so handleMessage runs there and can toast and
     * finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Status 9000 calls paySuccess, status 4000 shows the install prompt, and any
                    // other status shows a failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        toast("请安装支付宝客户端");
                    } else {
                        toast("交易失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_wait_pay;
    }

    RecyclerView recyclerView;
    ImageView img_none;

    @Override
    protected String setBarTitle() {
        return "待支付订单";
    }



    @Subscribe
    public void onEventMainThread(OrderEvent event) {
        String message = event.getMessage();
        LogUtil.E("message==" + message);
        if (message.equals(getString(R.string.wx_pay_success))) {
            paySuccess();
        } else {
            toast(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initCreat so the bus drops this activity when it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private IWXAPI api;

    /**
     * Copies each signing field from the server's sdk block into the request. sendReq returns
     * without the outcome, and this screen learns of WeChat success through onEventMainThread.
     */
    private void openWXPay(WXPayModel.SDKModel sdk) {
        PayReq req = new PayReq();
        req.appId = sdk.getAppid();
        req.partnerId = sdk.getPartnerid();
        req.prepayId = sdk.getPrepayid();
        req.nonceStr = sdk.getNoncestr();
        req.timeStamp = sdk.getTimestamp();
        req.packageValue = sdk.getPackageX();
        req.sign = sdk.getPaySign();
        req.extData = "app data";
        api.sendReq(req);
    }

    /**
     * Both the Alipay and the WeChat success paths end here, storing isWaitPayRefersh as true in
     * preferences before closing.
     */
    private void paySuccess() {
        toast("支付成功");
        SPUtils.saveBoolean(ct,"isWaitPayRefersh",true);
        finish();
    }

}
