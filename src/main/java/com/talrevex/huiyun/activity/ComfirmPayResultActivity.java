/*
 * Shows the payment result screen, whose only action is a button that closes this activity and
 * returns to the previous screen.
 */
package com.talrevex.huiyun.activity;

import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

import butterknife.OnClick;

public class ComfirmPayResultActivity extends BaseActivity {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_comfirm_pay_result;
    }

    @Override
    protected String setBarTitle() {
        return "支付结果";
    }

    @Override
    public void initCreat() {

    }

    @OnClick(R.id.tv_back_main)
    public void onClick(View v){
        if (v.getId() == R.id.tv_back_main){
            finish();
        }
    }
}
