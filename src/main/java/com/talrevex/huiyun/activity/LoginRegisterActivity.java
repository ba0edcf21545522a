package com.talrevex.huiyun.activity;

import android.support.v4.view.ViewPager;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class LoginRegisterActivity extends BaseActivity {
    public static LoginRegisterActivity loginRegisterActivity;
    public ViewPager viewPager;

    @Override
    public void initCreat() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected String setBarTitle() {
        return "登录";
    }
}
