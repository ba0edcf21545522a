/*
 * Final screen of card registration, with two exits. tv_back_main asks AppManager to finish
 * MemberInfoActivity and then closes this screen. tv_check opens MemberCodeActivity and also
 * finishes this screen, so in neither case does it stay on the back stack.
 */
package com.talrevex.huiyun.activity.member;

import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MemberCodeActivity;
import com.talrevex.huiyun.activity.MemberInfoActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;

import butterknife.OnClick;

public class SuccessMemberCardRegisterActivity extends BaseActivity {
    /**
     * Nothing to set up; the layout's two buttons are wired through onClick.
     */
    @Override
    public void initCreat() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_success_member_register;
    }

    @Override
    protected String setBarTitle() {
        return "注册成功";
    }

    @OnClick({
            R.id.tv_back_main,R.id.tv_check
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_main:
                AppManager.getAppManager().finishActivity(MemberInfoActivity.class);
                finish();
                break;
            case R.id.tv_check:
                startActivity(new Intent(ct, MemberCodeActivity.class));
                finish();
                break;
        }
    }
}
