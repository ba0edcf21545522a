/*
 * Confirmation dialog for linking a member card. When isExist is true, the bind button opens the
 * bind screen. Otherwise it registers a new offline member with the given phone and name, then
 * opens the success screen. The same constructor flag picks the texts set in initData and the
 * branch the bind button takes. Both branches cast the context to Activity to finish the host
 * screen, so callers must pass an Activity.
 */
package com.talrevex.huiyun.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.BindCardActivity;
import com.talrevex.huiyun.activity.member.SuccessMemberCardRegisterActivity;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.MemberCardRegsiterModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ToastUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

public class MemberCardExistDialog extends BaseDialog {

    /**
     * Used to start activities and cast to Activity in onClick and bind, so it must be an
     * Activity.
     */
    private Context context;
    /**
     * Chosen by the caller. True means the phone number already has a card, so the dialog only
     * links and never registers.
     */
    private boolean isExist;
    private String phone,name;

    public MemberCardExistDialog(Context context,boolean isExist,String phone,String name) {
        super(context);
        this.isExist = isExist;
        this.context = context;
        this.phone = phone;
        this.name = name;
    }

    TextView tv_tips,tv_bind;

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
        // Both texts switch on isExist, so the tip and the button label always match the branch
        // onClick takes.
        tv_tips.setText(isExist ? "该手机号已注册示例超市会员，直接绑定即可，是否前往绑定？" : "注册会员成功后，将会自动绑定会员信息，可通过电子会员页面查询详情，是否立即注册并绑定会员？");
        tv_bind.setText(isExist ? "前往绑定" : "注册及绑定");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // Existing card: opens the bind screen and finishes the host activity without
                // calling dismiss first.
                if(isExist){//去绑定
                    context.startActivity(new Intent(context, BindCardActivity.class));
                    ((Activity)context).finish();
                }else {
                    bind();
                }

                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Posts mobile, full_name and the saved userid, sending an empty string when none is saved, to
     * the register endpoint. The waiting indicator opened here is closed in each of the three
     * callbacks.
     */
    private void bind(){
        WaitingUtil.getInstance().show((Activity)context);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("full_name", name);
        map.put("user_id", SPUtils.getString(context,"userid",""));

        HttpLoader.getInstance(context).post(BaseUtil.getUrL("v2/app/user/offline/member/register"), map, new ChildResponseCallback<LzyResponse<MemberCardRegsiterModel>>(context) {
            @Override
            public void onSucess(LzyResponse<MemberCardRegsiterModel> response) {
                WaitingUtil.getInstance().diss();
                // Saves the returned card number under userCardNo before leaving. On error or
                // failure only a toast shows and the dialog stays open.
                SPUtils.saveString(context,"userCardNo",response.data.getMember_card());
                dismiss();
                context.startActivity(new Intent(context, SuccessMemberCardRegisterActivity.class));
                ((Activity)context).finish();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                ToastUtils.showShortToast(context, response.errmsg);
            }

            @Override
            public void onFilure(String message) {
                WaitingUtil.getInstance().diss();
                ToastUtils.showShortToast(context, message);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_member_card_exist_tips;
    }
}
