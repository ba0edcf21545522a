/*
 * Asks the user to confirm turning off the hand password. It changes nothing itself. Confirming
 * dismisses the dialog and opens SetHandPwdActivity with type 1, and that screen handles the
 * change.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.handpwd.SetHandPwdActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class CloseHandPwdDialog extends BaseDialog {

    private Context context;

    public CloseHandPwdDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_close_hand_pwd;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
    }

    /**
     * A touch outside also dismisses the dialog, the same as tv_cancel, because initData allows
     * it.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_close:
                close();
                break;

        }
    }

    /**
     * The type extra 1 is the only input SetHandPwdActivity gets from here. The dialog is
     * dismissed first so that it does not stay on top of the new screen.
     */
    private void close() {
        dismiss();
        context.startActivity(new Intent(context, SetHandPwdActivity.class).putExtra("type",1));
    }
}
