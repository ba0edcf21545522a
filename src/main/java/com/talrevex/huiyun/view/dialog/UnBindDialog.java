/*
 * Confirms unbinding a membership card. The unbind button posts the user id, card number and a
 * fixed card source to the card-unbind endpoint while a waiting indicator shows, and the dialog is
 * dismissed without waiting for the reply. On success it stores false under "isbind", toasts and
 * finishes the host activity.
 */
package com.talrevex.huiyun.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ToastUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

public class UnBindDialog extends BaseDialog {




    /**
     * Cast to Activity for the waiting indicator and for finish, so it must be an Activity.
     */
    private Context ct;
    /**
     * Card number sent in the unbind request.
     */
    private String card_no;


    public UnBindDialog(Context context,String card_no) {
        super(context);
        ct=context;
        this.card_no=card_no;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_unbind;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
    }


    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_cancel:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_unbind:
                // The request is asynchronous, so the dismiss below runs before any response
                // arrives.
                unbind();
                dismiss();
                break;



        }
    }

    private void unbind() {

            WaitingUtil.getInstance().show((Activity) ct);
            HashMap<String,Object> map=new HashMap<>();
            // getUserIds is inherited from BaseDialog.
            map.put("user_id",getUserIds());
            map.put("card_no",card_no);
            // Sent as the constant 4 on every unbind.
            map.put("card_source",4);

            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/offline/cardunbind"), map, new ChildResponseCallback<LzyResponse>(ct) {
                @Override
                public void onSucess(LzyResponse response) {
                    WaitingUtil.getInstance().diss();
                    // Stores false under the key isbind through SPUtils, marking the card as
                    // unbound.
                    SPUtils.saveBoolean(ct,"isbind",false);
                    ToastUtils.showShortToast(ct,"已解除会员卡绑定");
                    ((Activity) ct).finish();
                }

                @Override
                public void onError(LzyResponse response) {
                    // Errors close the waiting indicator and toast; the host screen stays open.
                    WaitingUtil.getInstance().diss();
                    ToastUtils.showShortToast(ct,response.errmsg);

                }

                @Override
                public void onFilure(String message) {
                    // Transport failures also close the indicator, toast the failure message and
                    // leave the screen open.
                    WaitingUtil.getInstance().diss();
                    ToastUtils.showShortToast(ct,message);
                }
            });





    }


}
