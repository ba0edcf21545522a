/*
 * Shows the consumption record detail screen using only its layout and title; initCreat does no
 * setup, so nothing is loaded here.
 */
package com.talrevex.huiyun.activity;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class RecordInfoActivity extends BaseActivity {
    @Override
    public void initCreat() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_record_info;
    }

    @Override
    protected String setBarTitle() {
        return "消费记录详情";
    }
}
