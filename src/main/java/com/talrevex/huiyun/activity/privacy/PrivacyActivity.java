package com.talrevex.huiyun.activity.privacy;

import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    TextView tv_notification;

    public void onClick(View view) {
    }

    @Override
    public void initCreat() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected String setBarTitle() {
        return "隐私设置";
    }
}
