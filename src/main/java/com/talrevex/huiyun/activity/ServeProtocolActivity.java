package com.talrevex.huiyun.activity;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class ServeProtocolActivity extends BaseActivity {

    @Override
    public void initCreat() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_serve_protocol;
    }

    @Override
    protected String setBarTitle() {
        return "服务条款";
    }
}
