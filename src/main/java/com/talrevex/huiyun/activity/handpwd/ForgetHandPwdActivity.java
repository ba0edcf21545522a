/*
 * Resets a forgotten gesture password through SMS verification. When a user id is present, the
 * phone field is filled from the account and locked. The send button checks the number, requests a
 * code and starts a countdown on itself. The complete button checks the phone and code and posts
 * them with the user id. A successful reset turns the gesture-lock preference off, and in mode 3
 * it goes on to MyShopCardActivity.
 */
package com.talrevex.huiyun.activity.handpwd;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CountDownTimerUtils;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class ForgetHandPwdActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText edit_phone;

    @BindView(R.id.edit_code)
    EditText edit_code;

    @BindView(R.id.tv_send_sms)
    TextView tv_send_sms;

    /**
     * Caller mode from the "type" extra. SetHandPwdActivity forwards its own mode here, and only
     * the value 3 changes anything, in reset().
     */
    private int type=0;
    @Override
    public void initCreat() {
        type=getIntent().getIntExtra("type",0);
        // With a logged-in user, the number comes from the account and the field is disabled and
        // greyed, so the code goes to the account's number.
        if(!getUserIds().equals("")){
            edit_phone.setText(getUserPhone());
            edit_phone.setTextColor(ContextCompat.getColor(ct, R.color.tv_999));
            edit_phone.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_complet,R.id.tv_send_sms})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_send_sms:
                sendSms();
                break;
            case R.id.tv_complet:
                reset();
                break;

        }
    }

    private void sendSms(){
        String mobile=edit_phone.getText().toString();
        // The empty check runs before the format check, so an empty field gets its own message
        // rather than the invalid-number one.
        if (mobile.equals("")) {
            toast(getString(R.string.phone_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            toast(getString(R.string.phone_unvali));
            return;
        }


        // Shown before the post and dismissed in each of the three callbacks: success, error and
        // failure.
        WaitingUtil.getInstance().show(this);
        Map<String,Object> map=new HashMap<>();
        map.put("mobile",mobile);
        // The action value tells the SMS endpoint which flow the code belongs to. The later reset
        // request sends only mobile, code and user_id.
        map.put("action","gesture:card:forget");

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/sms/send3"), map,
                new ChildResponseCallback<LzyResponse>(ct) {
                    @Override
                    public void onSucess(LzyResponse data) {
                        WaitingUtil.getInstance().diss();
                        // The countdown of 60000 ms in 1000 ms steps starts only after the server
                        // accepts the request, so a failed send starts no countdown.
                        new CountDownTimerUtils(tv_send_sms, 60000L, 1000L).start();
                    }

                    @Override
                    public void onError(LzyResponse jsonBase) {
                        WaitingUtil.getInstance().diss();
                        toast(jsonBase.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                        WaitingUtil.getInstance().diss();
                       toast(msg);
                    }
                });



    }

    private void reset(){
        String mobile=edit_phone.getText().toString();
        String code=edit_code.getText().toString();
        if (mobile.equals("")) {
            toast(getString(R.string.phone_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            toast(getString(R.string.phone_unvali));
            return;
        }
        if (code.equals("")) {
            toast(getString(R.string.code_empty));
            return;
        }

        WaitingUtil.getInstance().show(this);
        Map<String,Object> map=new HashMap<>();
        map.put("mobile",mobile);
        map.put("code",code);
        // This is the same getter that initCreat tests, so it is empty when no user id is stored.
        map.put("user_id",getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/login/gesture/verificationcode"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse data) {
                WaitingUtil.getInstance().diss();
                // Setting this flag to false switches the gesture lock off. HandPwdActivity
                // re-reads it in onResume and hides its change rows.
                SPUtils.saveBoolean(ct,"is_use_hand_pwd",false);
                toast("手势密码重置成功");
                finish();
                // Mode 3 came from the shop-card check, so after the reset the user goes straight
                // to MyShopCardActivity instead of drawing a pattern again.
                if(type==3){
                    startActivity(new Intent(ct, MyShopCardActivity.class));
                }
            }

            @Override
            public void onError(LzyResponse jsonBase) {
                WaitingUtil.getInstance().diss();
                toast(jsonBase.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
              toast(msg);
            }
        });
    }



    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_hand_pwd;
    }

    @Override
    protected String setBarTitle() {
        return "重置手势密码";
    }
}
