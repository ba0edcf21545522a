/*
 * Shows a success screen whose panels, message and bar title depend on the "type" string extra:
 * "reg", "change", "bind" or "feedback". initCreat reads that extra into the type field and sets
 * up the views. onResume and onPause then report the page to PageUtils.JPageRecord, but only for
 * "reg" and "change". onClick closes the screen, and after registration it also opens the password
 * login screen.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.utils.PageUtils;

public class SuccessStatueActivity extends BaseActivity {
    /**
     * Filled from the intent in initCreat and compared with equals in every later method, so the
     * caller must always supply the "type" extra.
     */
    private String type;
    LinearLayout lin_changepwd;
    LinearLayout lin_bind;
    LinearLayout lin_feedback;
    TextView tv_pwd_des;

    @Override
    public void initCreat() {
        type = getIntent().getStringExtra("type");
        // "reg" and "change" use the same panel setup and differ only in their message and bar
        // title. A value that matches no branch leaves the layout as it was inflated.
        if (type.equals("reg")) {
            lin_changepwd.setVisibility(View.VISIBLE);
            lin_bind.setVisibility(View.GONE);
            tv_pwd_des.setText("注册成功");
            setBarTitle("注册成功");
        } else if (type.equals("change")){
            lin_changepwd.setVisibility(View.VISIBLE);
            lin_bind.setVisibility(View.GONE);
            tv_pwd_des.setText("已成功修改密码");
            setBarTitle("修改成功");
        }else if (type.equals("bind")){
            lin_changepwd.setVisibility(View.GONE);
            lin_bind.setVisibility(View.VISIBLE);
            setBarTitle("绑定成功");
        }else if (type.equals("feedback")){
            lin_feedback.setVisibility(View.VISIBLE);
            lin_bind.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each name suffix sent here with 1 is sent again from onPause with 2, so the two methods
        // must keep the same branches. Other types record nothing.
        if (type.equals("change")){
            PageUtils.JPageRecord(ct,getClass().getSimpleName()+"-change",1);
        }else if (type.equals("reg")){
            PageUtils.JPageRecord(ct,getClass().getSimpleName()+"-reg",1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (type.equals("change")){
            PageUtils.JPageRecord(ct,getClass().getSimpleName()+"-change",2);
        }else if (type.equals("reg")){
            PageUtils.JPageRecord(ct,getClass().getSimpleName()+"-reg",2);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_success_statue;
    }

    @Override
    protected String setBarTitle() {
        return "";
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_bac:
                finish();
                break;
            // The screen always closes; only the registration case goes on to PwdLoginActivity.
            case R.id.lin_pwd_login:
                finish();
                if (type.equals("reg")) {
                    startActivity(new Intent(ct, PwdLoginActivity.class));
                }
                break;
            case R.id.lin_feed_bac:
                finish();
                break;
        }
    }
}
