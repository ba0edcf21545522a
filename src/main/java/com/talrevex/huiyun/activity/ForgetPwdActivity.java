/*
 * Resets the account password through a two-step SMS flow: sendSms checks the phone number and
 * asks the server for a verification code under the resetPwd action, then reset checks the phone,
 * code and new password and posts them with the password hashed. Each request shows the shared
 * WaitingUtil spinner, and every callback branch dismisses it. When a stored user id exists,
 * initCreat fills in that user's phone and locks the field. The type extra read at creation
 * decides whether a success screen follows a successful reset.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CountDownTimerUtils;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;

/**
 * 重置密码
 */
public class ForgetPwdActivity extends BaseActivity {

    TextView tv_send_sms;
    EditText edit_phone, edit_code, edit_pwd;
    /**
     * Comes from the "type" intent extra and is 0 when the extra is absent; only the value 1 opens
     * SuccessStatueActivity after a successful reset.
     */
    private int type;

    @Override
    public void initCreat() {
        type = getIntent().getIntExtra("type", 0);
        // A non-empty id from getUserIds fixes the phone to the stored number, shown greyed and
        // disabled, so the code and reset go to that number only.
        if (!getUserIds().equals("")) {
            edit_phone.setText(getUserPhone());
            edit_phone.setTextColor(ContextCompat.getColor(ct, R.color.tv_999));
            edit_phone.setEnabled(false);
        }
    }

    /**
     * Dispatches by view id; clicks on any other id fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms://发送验证码 
                sendSms();
                break;
            case R.id.tv_complet://更改
                reset();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        String phone = edit_phone.getText().toString();
        if (phone.equals("")) {
            toast(getString(R.string.phone_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            toast(getString(R.string.phone_unvali));
            return;
        }
        // All three callbacks below dismiss this spinner, so a new callback branch must call diss
        // too.
        WaitingUtil.getInstance().show(this);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("action", "resetPwd");
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/sms/send3"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse data) {
                WaitingUtil.getInstance().diss();
                // The countdown starts only after the server accepts the send, so failed sends
                // leave the button without it; 60000 ms in 1000 ms steps gives 60 ticks.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tv_send_sms, 60000, 1000);
                countDownTimerUtils.start();
            }

            @Override
            public void onError(LzyResponse error) {
                WaitingUtil.getInstance().diss();
                toast(error.errmsg);
            }

            @Override
            public void onFilure(String strErrMsg) {
                WaitingUtil.getInstance().diss();
                toast(strErrMsg);
            }
        });
    }


    /**
     * 修改密码
     */
    private void reset() {
        // Checks stop at the first failure, each with its own toast, in this order: empty phone,
        // bad phone format, empty code, empty password, length, then letters and digits.
        String phone = edit_phone.getText().toString();
        String code = edit_code.getText().toString();
        String pwd = edit_pwd.getText().toString();
        if (phone.equals("")) {
            toast(getString(R.string.phone_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            toast(getString(R.string.phone_unvali));
            return;
        }
        if (code.equals("")) {
            toast(getString(R.string.code_empty));
            return;
        }
        if (pwd.equals("")) {
            toast(getString(R.string.pwd_empty));
            return;
        }

        // The bounds are inclusive: 5 characters fail, 6 and 18 pass, 19 fail.
        if (pwd.length() < 6 || pwd.length() > 18) {
            toast(getString(R.string.pwd_length));
            return;
        }
        if (!BaseUtil.isLetterDigit(pwd)) {
            toast("必须同时包含字母及数字");
            return;
        }
        WaitingUtil.getInstance().show(this);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        // The plain password is never posted; it gets the fixed suffix "kg" appended and is sent
        // as the MD5 of that string.
        map.put("pwd", MD5.md5(pwd + "kg"));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/resetpwd"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse data) {
                WaitingUtil.getInstance().diss();
                toast("修改成功");
                // finish runs before startActivity, which still starts from this context, so with
                // type 1 the success screen takes this screen's place in the back stack.
                finish();
                if (type == 1){
                    startActivity(new Intent(ct, SuccessStatueActivity.class).putExtra("type", "change"));
                }
            }

            @Override
            public void onError(LzyResponse error) {
                WaitingUtil.getInstance().diss();
                toast(error.errmsg);
            }

            @Override
            public void onFilure(String strErrMsg) {
                WaitingUtil.getInstance().diss();
                toast(strErrMsg);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected String setBarTitle() {
        return "重置密码";
    }
}
