/*
 * Security settings menu with no state of its own. Each of the three rows starts one flow:
 * HandPwdActivity for the gesture lock, ForgetPwdActivity for the login password, or
 * DestoryTipsDialog1 for the last row.
 */
package com.talrevex.huiyun.activity.handpwd;

import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ForgetPwdActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.view.dialog.DestoryTipsDialog1;

import butterknife.OnClick;

public class SafeSetActivity extends BaseActivity {

    @Override
    public void initCreat () {

    }

    @OnClick({R.id.lin_setpwd,R.id.lin_sethand,R.id.lin_destory})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.lin_sethand:
                startActivity(new Intent(ct,HandPwdActivity.class));
                break;

            case R.id.lin_setpwd:
                // The password row opens ForgetPwdActivity rather than a separate change screen.
                startActivity(new Intent(ct,ForgetPwdActivity.class));
                break;

            case R.id.lin_destory:
                new DestoryTipsDialog1(ct).show();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_safe_set;
    }

    @Override
    protected String setBarTitle() {
        return "安全设置";
    }
}
