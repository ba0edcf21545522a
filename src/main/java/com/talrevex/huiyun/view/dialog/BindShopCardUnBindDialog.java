/*
 * Confirmation dialog for unbinding a stored-value card, identified by cardId. If the
 * "is_use_hand_pwd" preference is set, confirming opens SetHandPwdActivity with type 4 and the
 * cardId. Otherwise it posts the unbind request directly. A reply with errcode 0 shows a toast,
 * sets "bindrefersh" and finishes the host Activity; any other outcome only shows the message.
 */
package com.talrevex.huiyun.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.handpwd.SetHandPwdActivity;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

public class BindShopCardUnBindDialog extends BaseDialog {
    private Context ct;
    private String cardId;

    /**
     * The context must be an Activity, because unbind casts it both to show the waiting view and
     * to finish it.
     */
    public BindShopCardUnBindDialog(@NonNull Context context, String cardId) {
        super(context);
        this.ct = context;
        this.cardId = cardId;
    }


    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_shopcard_unbind_tips;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.img_cancel, R.id.tv_cancel, R.id.tv_unbind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_unbind:
                // The dialog is dismissed before either path runs, so it is already gone while the
                // other screen or the request runs.
                dismiss();
                //解绑
                if (SPUtils.getBoolean(ct, "is_use_hand_pwd", false)) {
                    ct.startActivity(new Intent(ct, SetHandPwdActivity.class).putExtra("type", 4)
                    .putExtra("cardId",cardId));
                } else {
                    unbind();
                }
                break;
        }
    }

    private void unbind() {
        WaitingUtil.getInstance().show((Activity) ct);

        HashMap<String, Object> params = new HashMap<>();
        // The user id comes from BaseDialog's getUserIds rather than from a preference read here.
        params.put("user_id",getUserIds());
        params.put("card_id",cardId);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/entity_unbind"), params, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                // Even the success callback checks errcode, and only 0 is treated as a completed
                // unbind. Any other code shows the server's errmsg and leaves the Activity open.
                if(response.errcode==0){
                    toast("储值卡解绑成功");
                    // The flag is saved before the Activity finishes, so it is already in place
                    // when another screen reads "bindrefersh".
                    SPUtils.saveBoolean(ct,"bindrefersh",true);
                    ((Activity)ct).finish();
                }else {
                    toast(response.errmsg);
                }
            }

            @Override
            public void onError(LzyResponse response) {
                // Every callback hides the waiting view first, so it never stays on screen after a
                // reply or a failed request.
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
