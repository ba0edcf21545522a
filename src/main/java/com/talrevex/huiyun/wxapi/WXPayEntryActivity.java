/*
 * Receives the payment result the WeChat SDK sends back. It turns the error code into one of three
 * string resources, posts it as an OrderEvent on the default EventBus for whichever subscriber
 * waits for it, and then closes.
 */
package com.talrevex.huiyun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.common.Constants;
import com.talrevex.huiyun.event.OrderEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：微信支付完成后打开本页，结果以 OrderEvent 交给等待它的页面
 * （成功为 R.string.wx_pay_success，其余为提示文字）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the SDK's extras and routes a result to onResp.
        api = WXAPIFactory.createWXAPI(this, Constants.WXAPPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored and, unlike onResp, leave the page open.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment answers post an event; any other answer type posts nothing but still
        // reaches finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new OrderEvent(getString(R.string.wx_pay_success)));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                EventBus.getDefault().post(new OrderEvent(getString(R.string.wx_pay_cancel)));
            } else {
                EventBus.getDefault().post(new OrderEvent(getString(R.string.wx_pay_fail)));
            }
        }
        finish();
    }
}
