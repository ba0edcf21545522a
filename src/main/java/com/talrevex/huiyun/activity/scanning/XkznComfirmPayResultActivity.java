/*
 * Shows a payment-success screen with the amount from the "amount" extra. The amount is suffixed
 * "豆" when the "payType" extra is 3 and "元" otherwise; tapping tv_back_main closes the screen.
 */
package com.talrevex.huiyun.activity.scanning;

import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

/**
 * 支付成功
 */
public class XkznComfirmPayResultActivity extends BaseActivity{

    private String amount;
    private int payType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xkzn_comfirm_pay_result;
    }

    @Override
    protected String setBarTitle() {
        return "支付成功";
    }

    @Override
    public void initCreat() {
        amount = getIntent().getStringExtra("amount");
        // Defaults to 0 when the extra is absent, so the amount then gets "元". A missing "amount"
        // extra is concatenated as null and shows as "null元".
        payType = getIntent().getIntExtra("payType",0);
        if(payType == 3){
            tv_amount.setText(amount+"豆");
        }else {
            tv_amount.setText(amount+"元");
        }
    }

    public void onClick(View v){
        if(v.getId() == R.id.tv_back_main)
            finish();
    }

    TextView tv_amount;
}
