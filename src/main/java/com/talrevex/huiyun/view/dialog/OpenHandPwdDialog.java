/*
 * Asks whether to turn on the hand password. Confirming closes the dialog and opens
 * SetHandPwdActivity; cancelling or tapping outside only closes it.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.handpwd.SetHandPwdActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class OpenHandPwdDialog extends BaseDialog {

    private Context context;

    public OpenHandPwdDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://Close
                dismiss();
                break;
            case R.id.tv_set:
                open();
                break;
        }
    }

    /**
     * Dismisses first, then launches SetHandPwdActivity from the stored context. The host activity
     * is not finished.
     */
    private void open(){
        dismiss();
        //open
        context.startActivity(new Intent(context, SetHandPwdActivity.class));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_open_hand_pwd;
    }
}
