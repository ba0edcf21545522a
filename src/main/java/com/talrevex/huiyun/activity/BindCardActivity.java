/*
 * Binds an offline member card to the logged-in account. The phone field shows the account's
 * masked login number and is not used for input, and a privacy tips dialog opens with the screen.
 * The right bar button opens member card registration instead. Binding checks the login phone and
 * the entered name, then posts them with the user id. It passes the returned card info, with the
 * same phone and name, to BindInfoDialog.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.member.MemberCardRegisterActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CardInfo;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.BindInfoDialog;
import com.talrevex.huiyun.view.dialog.BindPrivacyTipsDialog;

import java.util.HashMap;

public class BindCardActivity extends BaseActivity {
    EditText edit_phone,edit_name;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected String setBarTitle() {
        return "绑定会员卡";
    }

    @Override
    public void initCreat() {
        setBarTitleRight("注册会员");
        // The suffix is display text only; checkCardInfo reads the number from getUserPhone(), not
        // from this field.
        edit_phone.setText(changeUserPhone(getUserPhone()) + "（登录账号不可修改）");
        new BindPrivacyTipsDialog(ct,this).show();
    }

    /**
     * Keeps characters 0-2 and everything from index 8, with "****" in between: "12345678901"
     * becomes "123****901". The phone must be non-null and at least 8 characters long, or
     * substring throws.
     */
    private String changeUserPhone(String phone){
        StringBuilder builder = new StringBuilder();
        builder.append(phone.substring(0,3));
        builder.append("****");
        builder.append(phone.substring(8));
        return builder.toString();
    }


    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_bind:
                checkCardInfo();
                break;
            case R.id.tv_bar_right://注册会员
                startActivity(new Intent(ct, MemberCardRegisterActivity.class));
                break;
        }
    }

    private void checkCardInfo(){
        // Validation order is empty phone, phone format, then empty name, and the first failure
        // shows its toast and stops before any request.
        String phone =  getUserPhone();
        String name = edit_name.getText().toString().trim();
        if(phone.equals("")){
            toast(getString(R.string.phone_empty));
            return;
        }else if (!RegexUtils.isMobileExact(phone)) {
            toast(getString(R.string.phone_unvali));
            return;
        }else if(name.equals("")){
            toast(getString(R.string.name_empty));
            return;
        }
        // The waiting dialog is dismissed in each of the three callbacks before the result is
        // shown.
        WaitingUtil.getInstance().show(BindCardActivity.this);
        HashMap<String ,Object> map = new HashMap<>();
        map.put("mobile",phone);
        map.put("card_user",name);
        map.put("card_source",4);
        map.put("user_id",getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/offline/cardinfo"), map,
                new ChildResponseCallback<LzyResponse<CardInfo>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<CardInfo> response) {
                        WaitingUtil.getInstance().diss();
                        // phone and name are the values checked above, so the dialog shows exactly
                        // what was sent.
                        new BindInfoDialog(ct,response.data,phone,name).show();
                    }

                    @Override
                    public void onError(LzyResponse<CardInfo> response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                        WaitingUtil.getInstance().diss();
                        toast(msg);
                    }
                });
    }
}
