package com.talrevex.huiyun.activity;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public void initCreat() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected String setBarTitle() {
        return "隐私政策";
    }
}
