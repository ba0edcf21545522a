/*
 * Lets the user pick one of four payment rows for an order, stores the choice in the shared static
 * XkznOrderInfoActivity.payType, and closes. On every resume it posts the user id to
 * "/v2/app/kgcf/qr/code". From the result it shows either the returned balance with a "充值" button
 * or a not-opened state with "开通"; a missing card model also blocks choosing the kgcf row. The
 * bean count comes from the static CommonConstans.MYBEANNUM. The check icons are drawn from
 * payType once, in initCreat.
 */
package com.talrevex.huiyun.activity.scanning;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.activity.kgcf.KGCFRechargeOutActivity;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.UserCardFirstModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;

import java.util.HashMap;

/**
 * 选择支付方式
 */
public class XkznChooisePayActivity extends BaseActivity{

    /**
     * Assigned only in getInfo's success callback. Both the kgcf row and the tv_kgcf_click button
     * test it for null before acting on the card.
     */
    private UserCardFirstModel bean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xkzn_chooise_pay;
    }

    @Override
    protected String setBarTitle() {
        return "选择支付方式";
    }

    @Override
    public void initCreat() {
        // Runs only here and not in onResume, so the icons show payType as it was when the screen
        // opened.
        updateCheckView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the recharge or open screens started in
        // onClick fetches the card state again.
        getInfo();
        // Reads the static count as it is at resume time; nothing in this class changes it.
        tv_bean_num.setText("数量 " + CommonConstans.MYBEANNUM);
    }

    private void getInfo(){
        HashMap<String,Object> map= new HashMap<>();
        map.put("user_id",getUserIds());
        // The only request parameter is user_id from getUserIds; all three callbacks end in
        // updateKgcfView.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/kgcf/qr/code"), map,
                new ChildResponseCallback<LzyResponse<UserCardFirstModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<UserCardFirstModel> response) {
                        // response.data can itself be null, and then the screen shows the same
                        // not-opened state as on failure.
                        bean = response.data;
                        updateKgcfView(bean);
                    }

                    @Override
                    public void onError(LzyResponse response) {
                        // Both failure paths render the not-opened state and toast the message;
                        // onFilure toasts the plain message string instead of errmsg.
                        updateKgcfView(null);
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                        updateKgcfView(null);
                        toast(msg);
                    }
                });
    }

    /**
     * The button text set here doubles as state: onClick compares it with "充值" to choose between
     * the recharge screen and KGMoneyActivity.
     */
    private void updateKgcfView(UserCardFirstModel bean){
        if(bean == null){
            tv_kgcf_state.setText("未开通宽广财付");
            tv_kgcf_click.setText("开通");
        }else{
            tv_kgcf_state.setText("余额：" + bean.getBalance());
            tv_kgcf_click.setText("充值");
        }
    }

    private void updateCheckView(){
        // 0 (wx row), 1 (alipay row), 2 (kgcf row) and 3 (bean row) repaint the icons. Any other
        // value leaves them as the layout set them.
        if(XkznOrderInfoActivity.payType == 0){
            img_check_wx.setImageResource(R.mipmap.icon_order_check_t);
            img_check_alipay.setImageResource(R.mipmap.icon_order_check_f);
            img_check_kgcf.setImageResource(R.mipmap.icon_order_check_f);
            img_check_bean.setImageResource(R.mipmap.icon_order_check_f);
        }else if(XkznOrderInfoActivity.payType == 1){
            img_check_wx.setImageResource(R.mipmap.icon_order_check_f);
            img_check_alipay.setImageResource(R.mipmap.icon_order_check_t);
            img_check_kgcf.setImageResource(R.mipmap.icon_order_check_f);
            img_check_bean.setImageResource(R.mipmap.icon_order_check_f);
        }else if(XkznOrderInfoActivity.payType == 2){
            img_check_wx.setImageResource(R.mipmap.icon_order_check_f);
            img_check_alipay.setImageResource(R.mipmap.icon_order_check_f);
            img_check_kgcf.setImageResource(R.mipmap.icon_order_check_t);
            img_check_bean.setImageResource(R.mipmap.icon_order_check_f);
        }else if(XkznOrderInfoActivity.payType == 3){
            img_check_wx.setImageResource(R.mipmap.icon_order_check_f);
            img_check_alipay.setImageResource(R.mipmap.icon_order_check_f);
            img_check_kgcf.setImageResource(R.mipmap.icon_order_check_f);
            img_check_bean.setImageResource(R.mipmap.icon_order_check_t);
        }
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.rel_check_wx:
                // finish only schedules the close, so the lines after it still run: payType is
                // stored and the icons are repainted before the screen goes away.
                finish();
                XkznOrderInfoActivity.payType = 0;
                updateCheckView();
                break;
            case R.id.rel_check_alipay:
                finish();
                XkznOrderInfoActivity.payType = 1;
                updateCheckView();
                break;
            case R.id.rel_check_kgcf:
                // Without a loaded card model the kgcf row cannot be chosen. payType keeps its old
                // value and the screen stays open.
                if(bean == null){
                    toast("当前支付方式未开通或余额不足");
                    return;
                }
                finish();
                XkznOrderInfoActivity.payType = 2;
                updateCheckView();
                break;
            case R.id.rel_check_bean:
                finish();
                XkznOrderInfoActivity.payType = 3;
                updateCheckView();
                break;
            case R.id.tv_kgcf_click:
                // Opens KGCFRechargeOutActivity with the card number, a recharge flag, the balance
                // as text, and the "KgMoneyNo" preference as kgNo (empty string if unset). In any
                // other state, such as "开通", it opens KGMoneyActivity.
                if(tv_kgcf_click.getText().toString().equals("充值") && bean != null){
                    startActivity(new Intent(ct, KGCFRechargeOutActivity.class)
                            .putExtra("cardNo",bean.getCard_no()).putExtra("isRecharge",true)
                            .putExtra("balanceStr",String.valueOf(bean.getBalance()))
                            .putExtra("kgNo", SPUtils.getString(ct,"KgMoneyNo","")));
                }else{
                    startActivity(new Intent(ct, KGMoneyActivity.class));
                }
                break;
            case R.id.tv_bean_exchange:
                startActivity(new Intent(ct,ExchangeBeanActivity.class));
                break;
        }
    }

    /**
     * Assigned by the binding class, which throws if any of these seven ids is missing from the
     * layout.
     */
    ImageView img_check_wx,img_check_alipay,img_check_kgcf,img_check_bean;
    TextView tv_kgcf_state,tv_kgcf_click,tv_bean_num;
}
