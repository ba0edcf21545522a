/*
 * Binds a mobile number to the unionid carried in the launching Intent and registers the account.
 * Tapping send validates the number and opens a ValidDialog; the dialog calls back into
 * onItemClick, which posts the SMS request and, on success, starts a 60-second countdown on the
 * send button. Tapping complete runs login(), which checks the number and code again and posts the
 * registration. On success it saves the returned user id and phone, then closes both this screen
 * and LoginRegisterActivity.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.UserIdModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CountDownTimerUtils;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.ValidDialog;

import java.util.HashMap;

/**
 * 绑定手机号码
 */
public class BindPhoneActivity extends BaseActivity implements ValidDialog.ItemOnClickInterface{

    EditText edit_phone,edit_code;
    /**
     * Besides being the send button, tv_send_sms is the view that CountDownTimerUtils drives after
     * a successful send.
     */
    TextView tv_send_sms;

    /**
     * A new dialog is built on each valid send tap, so this field only holds the latest one.
     */
    private ValidDialog validDialog;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                //发送验证码
                String phone = edit_phone.getText().toString();
                // The empty check runs before the format check so each case gets its own message;
                // an empty string never reaches RegexUtils.
                if (phone.equals("")){
                    toast(getString(R.string.phone_empty));
                    return;
                }
                boolean mobileExact = RegexUtils.isMobileExact(phone);
                if (!mobileExact){
                    toast(getString(R.string.phone_unvali));
                    return;
                }
                // This activity registers itself as the dialog's listener, so the dialog's result
                // comes back through onItemClick, which starts the SMS request.
                validDialog = new ValidDialog(ct);
                validDialog.setItemOnClickInterface(this);
                validDialog.show();
                break;
            case R.id.tv_complet:
                //完成
                login();
                break;
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.actiivty_bind_phone;
    }

    @Override
    protected String setBarTitle() {
        return "绑定手机";
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onItemClick(String dataStr) {
        // The string the dialog hands back is sent unchanged as the "param" field of the SMS
        // request.
        httpSendSms(dataStr);
    }

    private void httpSendSms(String dataStr) {
        LogUtil.E("dataStr===" + dataStr);
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map=new HashMap<>();
        // The phone field is read again here rather than passed in, so the number sent is whatever
        // the field holds when the dialog answers.
        map.put("mobile",edit_phone.getText().toString());
        map.put("param",dataStr);
        map.put("action","register");
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/sms/send3"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(final LzyResponse response) {
                WaitingUtil.getInstance().diss();
                // The countdown touches a view, so it is posted to the UI thread whatever thread
                // the HTTP callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 60000 ms total with 1000 ms steps gives 60 ticks on the button before it
                        // resets.
                        new CountDownTimerUtils(tv_send_sms, 60000, 1000).start();
                    }
                });
            }

            @Override
            public void onError(LzyResponse response) {
                // Every branch of this callback and of login's callback dismisses the waiting
                // indicator, so it never stays up after a reply or a failure.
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

    /**
     * 注册,
     */
    private void login() {
        // Repeats the send-time phone checks because the field may have been edited after the code
        // was sent, then adds the code check.
        String phone = edit_phone.getText().toString();
        String code = edit_code.getText().toString();

        if (phone.equals("")){
            toast(getString(R.string.phone_empty));
            return;
        }

        boolean mobileExact = RegexUtils.isMobileExact(phone);
        if (!mobileExact){
            toast(getString(R.string.phone_unvali));
            return;
        }

        if (code.equals("")){
            toast(getString(R.string.code_empty));
            return;
        }

        WaitingUtil.getInstance().show((Activity) ct);

        HashMap<String, Object> map=new HashMap<>();
        // The unionid, nickname and avatar come from the Intent extras "unionid", "getUserName"
        // and "getUserIcon", so the caller must put them there.
        map.put("unionid",getIntent().getStringExtra("unionid"));
        map.put("mobile", phone);//手机号
        map.put("code", code);//验证码
        map.put("jpush_id",getJPId());//极光jpid
        map.put("device_id",BaseUtil.getUniqueID());//唯一标识符
        // The device type is sent as the fixed value 2.
        map.put("device_type",2);//设备类型
        map.put("nickname",getIntent().getStringExtra("getUserName"));
        map.put("headimgurl",getIntent().getStringExtra("getUserIcon"));

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/register/wx2"), map, new ChildResponseCallback<LzyResponse<UserIdModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<UserIdModel> data) {
                WaitingUtil.getInstance().diss();
                // The returned user id and mobile are stored under "userid" and "userPhone".
                SPUtils.saveString(ct,"userid",data.data.getUser_id());
                SPUtils.saveString(ct,"userPhone",data.data.getMobile());
                // Finishes this screen and also the LoginRegisterActivity below it, so the user
                // returns past the whole login flow.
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

}
