/*
 * Lets a logged-in user request an SMS code and then delete their account after confirming in a
 * warning dialog. When a user id is stored, the phone field is filled from the stored user and
 * locked. sendSms and delete both check that the field is non-empty and matches the mobile format
 * before posting. A successful deletion empties the stored user id, sets two refresh flags to
 * true, and closes this screen and MemberInfoActivity.
 */
package com.talrevex.huiyun.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CountDownTimerUtils;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.DestoryTipsDialog;

import java.util.HashMap;

public class AccountDestoryActivity extends BaseActivity {

    EditText edit_phone;
    EditText edit_code;
    TextView tv_send_sms;

    @Override
    public void initCreat() {
        // An empty user id leaves the phone field editable and blank.
        if(!getUserIds().equals("")){
            edit_phone.setText(getUserPhone());
            edit_phone.setTextColor(ContextCompat.getColor(ct,R.color.tv_999));
            edit_phone.setEnabled(false);
        }
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complet:
                // The dialog is created once and reused. Its confirm listener is set again on each
                // show, replacing the previous one, so each confirm tap runs delete once.
                if (destoryTipsDialog == null) {
                    destoryTipsDialog = new DestoryTipsDialog(ct);
                }
                destoryTipsDialog.show();
                destoryTipsDialog.tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delete();
                    }
                });
                break;
            case R.id.tv_send_sms:
                sendSms();
                break;
        }
    }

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
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("action", "userCancel");
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/sms/send3"), params, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                // The 60-second countdown, ticking every second, starts only after the server
                // accepts the send, so a failed send can be retried straight away.
                new CountDownTimerUtils(tv_send_sms, 60 * 1000, 1000).start();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String str) {
                WaitingUtil.getInstance().diss();
                toast(str);
            }
        });
    }

    private DestoryTipsDialog destoryTipsDialog;

    private void delete() {
        String phone = edit_phone.getText().toString();
        String code = edit_code.getText().toString();
        if (phone.equals("")) {
            toast(getString(R.string.phone_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            toast(getString(R.string.phone_unvali));
            return;
        }
        // Only emptiness is checked here; whether the code is correct is left to the server.
        if (code.equals("")) {
            toast(getString(R.string.code_empty));
            return;
        }
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> params = new HashMap<>();
        // The request identifies the user by the stored id and phone, not by the field's text; the
        // field only gates the checks above.
        params.put("user_id", getUserIds());
        params.put("mobile", getUserPhone());
        params.put("code", code);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/user/delete"), params, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast("用户注销成功");
                // Writing an empty user id matches the empty check in initCreat, so the app treats
                // the user as no longer logged in.
                SPUtils.saveString(ct, "userid", "");
                SPUtils.saveBoolean(ct, "loginRefersh", true);
                SPUtils.saveBoolean(ct, "loginRefershShopCard", true);
                finish();
                // MemberInfoActivity is closed as well, so that screen is not left open behind the
                // finished one.
                AppManager.getAppManager().finishActivity(MemberInfoActivity.class);
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String str) {
                WaitingUtil.getInstance().diss();
                toast(str);
            }
        });
    }

    @Override
    protected String setBarTitle() {
        return "用户注销";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_destory;
    }
}
