/*
 * Lets a logged-in user register an offline member card: it shows the login phone masked and
 * read-only, takes a full name, and asks the server whether a card already exists for that phone
 * and name. initCreat fills the phone field and opens the privacy tips dialog. The bind button
 * runs checkCardInfo, which validates the input locally, shows the waiting dialog, posts the
 * request and passes the result to MemberCardExistDialog. Every callback path dismisses the
 * waiting dialog.
 */
package com.talrevex.huiyun.activity.member;

import android.view.View;
import android.widget.EditText;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.MemberCardExist;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.BindPrivacyTipsDialog;
import com.talrevex.huiyun.view.dialog.MemberCardExistDialog;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class MemberCardRegisterActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;


    @Override
    public void initCreat() {
        // The field shows only the masked number plus a not-editable note; checkCardInfo reads the
        // phone from getUserPhone, never from this field.
        edit_phone.setText(changeUserPhone(getUserPhone())+"（登录账号不可修改）");
        new BindPrivacyTipsDialog(ct,this).show();
    }

    /**
     * Keeps the first three characters and everything from index 8, with four asterisks between,
     * so 13812345678 becomes 138****678. The input must have at least 8 characters or substring
     * throws.
     */
    private String changeUserPhone(String userPhone) {
        String temp =  userPhone.substring(0,3)+"****"+userPhone.substring(8);
        return temp;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_member_card_register;
    }

    @Override
    protected String setBarTitle() {
        return "会员卡注册";
    }

    @OnClick({
            R.id.tv_bind
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind:
                checkCardInfo();
                break;
        }
    }

    private void checkCardInfo() {
        String phone = getUserPhone();
        String name = edit_name.getText().toString().trim();
        // Checks run in order: empty phone, phone format, empty name. The first failure shows a
        // toast and returns before any request is sent.
        if (phone.equals("")) {
            toast(getString(R.string.phone_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            toast(getString(R.string.phone_unvali));
            return;
        }

        if (name.equals("")) {
            toast(getString(R.string.name_empty));
            return;
        }
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("full_name", name);
        map.put("user_id", getUserIds());
        // Sends the raw phone, trimmed name and user id; the waiting dialog shown just above is
        // dismissed first in each of the three callbacks.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/offline/member/exist"), map, new ChildResponseCallback<LzyResponse<MemberCardExist>>(ct) {
            @Override
            public void onSucess(LzyResponse<MemberCardExist> data) {
                WaitingUtil.getInstance().diss();
                // The server's is_exist flag and the same phone and name that passed validation go
                // to MemberCardExistDialog, which takes the next step.
                new MemberCardExistDialog(ct,data.data.isIs_exist(),phone,name).show();
            }

            @Override
            public void onError(LzyResponse response) {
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
