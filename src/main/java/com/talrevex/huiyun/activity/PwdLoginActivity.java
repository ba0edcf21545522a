/*
 * Logs a user in with a mobile number and password. The phone field is prefilled from
 * getUserPhone, and the confirm button runs login, which checks the input, hashes the password and
 * posts the credentials together with push and device identifiers. On success the response data is
 * stored through SaveUtils, and both this screen and LoginRegisterActivity are closed. Errors only
 * show a toast.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.UserIdModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.SaveUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

import org.xutils.common.util.MD5;

import butterknife.BindView;
import butterknife.OnClick;

public class PwdLoginActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText edit_phone;

    @BindView(R.id.edit_pwd)
    EditText edit_pwd;

    @Override
    public void initCreat() {
        edit_phone.setText(getUserPhone());
    }

    @OnClick({R.id.tv_complet, R.id.tv_mima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complet:
                login();
                break;

            case R.id.tv_mima:
                startActivity(new Intent(ct, ForgetPwdActivity.class).putExtra("type", 1));
                break;
        }
    }

    //登录
    private void login() {
        String phone = edit_phone.getText().toString();
        String pwd = edit_pwd.getText().toString();
        // The checks run in order: empty phone, phone format, then empty password. The first
        // failure shows its message and returns, so no request is sent.
        if (phone.equals("")) {
            toast(getString(R.string.phone_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            toast(getString(R.string.phone_unvali));
            return;
        }
        if (pwd.equals("")) {
            toast(getString(R.string.pwd_empty));
            return;
        }
        // The waiting dialog opened here is dismissed in each of the three callbacks.
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phone);
        // Only an MD5 digest of the password joined with a fixed suffix is sent, so changing the
        // suffix changes every digest the server receives.
        paramsMap.put("password", MD5.md5(pwd + "kg"));
        paramsMap.put("jpush_id", getJPId());
        paramsMap.put("device_id", BaseUtil.getUniqueID());
        paramsMap.put("device_type", 2);//2安卓
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/login2"), paramsMap, new ChildResponseCallback<LzyResponse<UserIdModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<UserIdModel> response) {
                WaitingUtil.getInstance().diss();
                // Saving comes before finish, so the stored login data is in place before the
                // screens close.
                SaveUtils.saveLoginSuccessData(ct, response.data);
                finish();
                AppManager.getAppManager().finishActivity(LoginRegisterActivity.class);
            }

            @Override
            public void onError(LzyResponse<UserIdModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                toast(error);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pwd_login;
    }

    @Override
    protected String setBarTitle() {
        return "密码登录";
    }
}
