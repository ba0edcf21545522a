/*
 * Settings screen for the gesture lock. Each time the screen shows, onResume reads
 * "is_use_hand_pwd", sets the main switch and shows the change and track rows only when the lock
 * is on. Turning the lock on opens SetHandPwdActivity in create mode, and turning it off opens
 * CloseHandPwdDialog. The track switch writes "is_use_hand_guiji" directly.
 */
package com.talrevex.huiyun.activity.handpwd;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.view.dialog.CloseHandPwdDialog;
import com.suke.widget.SwitchButton;

import butterknife.BindView;
import butterknife.OnClick;

public class HandPwdActivity extends BaseActivity {

    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    @BindView(R.id.rel_change)
    RelativeLayout rel_change;

    @BindView(R.id.rel_shoushi)
    RelativeLayout rel_shoushi;

    @BindView(R.id.switch_guiji)
    SwitchButton switch_guiji;



    @Override
    public void initCreat() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is read here rather than in initCreat, so the switch picks up what
        // SetHandPwdActivity saved when the user comes back.
        boolean isUseHandPwd=SPUtils.getBoolean(ct,"is_use_hand_pwd",false);
        switchButton.setChecked(isUseHandPwd);
        initView(isUseHandPwd);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen after getUserIds() has become empty closes it.
        if(getUserIds().equals("")){
            finish();
        }
    }

    @OnClick({R.id.view_sb,R.id.view_guiji,R.id.rel_change})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rel_change:
                // Type 2 makes SetHandPwdActivity check the old pattern first and then reopen
                // itself in create mode.
                startActivity(new Intent(ct,SetHandPwdActivity.class).putExtra("type",2));
                break;

            case R.id.view_guiji:
                // Clicks are handled on view_guiji, not on the switch, so the switch is flipped in
                // code and the new value is saved.
                if(switch_guiji.isChecked()){
                    SPUtils.saveBoolean(ct,"is_use_hand_guiji",false);
                    switch_guiji.setChecked(false);
                }else {
                    SPUtils.saveBoolean(ct,"is_use_hand_guiji",true);
                    switch_guiji.setChecked(true);
                }
                break;

            case R.id.view_sb:
                // The switch is not changed here. It is set only from the preference in onResume.
                if(switchButton.isChecked()){
                    CloseHandPwdDialog closeHandPwdDialog=new CloseHandPwdDialog(ct);
                    closeHandPwdDialog.show();
                }else {
                    startActivity(new Intent(ct,SetHandPwdActivity.class));
                }
                break;

        }
    }

    private void initView(boolean isUseHandPwd){
        // The track setting defaults to on when it was never saved, matching SetHandPwdActivity,
        // which hides the track only when the stored value is false.
        switch_guiji.setChecked(SPUtils.getBoolean(ct,"is_use_hand_guiji",true));
        if(isUseHandPwd){
            rel_change.setVisibility(View.VISIBLE);
            rel_shoushi.setVisibility(View.VISIBLE);
        }else {
            rel_change.setVisibility(View.GONE);
            rel_shoushi.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_hand_pwd;
    }

    @Override
    protected String setBarTitle() {
        return "手势密码";
    }
}
