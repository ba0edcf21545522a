/*
 * Shows the result of a bean payment: the deducted amount and the remaining balance, both taken
 * from float extras that default to 0. Any click closes the screen.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class BeanCodePayResultActivity extends BaseActivity {
    TextView tv_value,tv_balance;
    private float value,balance;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bean_code_pay_result;
    }

    @Override
    protected String setBarTitle() {
        return "支付结果";
    }

    @Override
    public void initCreat() {
        value = getIntent().getFloatExtra("value",0.0f);
        balance = getIntent().getFloatExtra("balance",0.0f);
        // Floats print with a decimal part, so a value of 5 shows as "-5.0豆".
        tv_value.setText("-" + value + "豆");
        tv_balance.setText(""+balance);
    }

    public void onClick(View view) {
        finish();
    }
}
