/*
 * Shows the outcome of a bean exchange and offers two exits. One closes only this screen. The
 * other also has AppManager finish ExchangeBeanActivity, MemberCodeActivity, ComfirmOrderActivity
 * and BeanCodeActivity, so the user leaves the whole exchange flow.
 */
package com.talrevex.huiyun.activity;

import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;

/**
 * 兑换结果
 */
public class ExchangeResultActivity extends BaseActivity {

    @Override
    protected String setBarTitle() {
        return "兑换结果";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exchange_result;
    }

    @Override
    public void initCreat() {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_num:
                finish();
                break;
            case R.id.tv_back_main:
                // The earlier screens are finished before this one so that none of them reappears
                // once this screen closes.
                AppManager.getAppManager().finishActivity(ExchangeBeanActivity.class);
                AppManager.getAppManager().finishActivity(MemberCodeActivity.class);
                AppManager.getAppManager().finishActivity(ComfirmOrderActivity.class);
                AppManager.getAppManager().finishActivity(BeanCodeActivity.class);
                finish();
                break;
        }
    }

}
