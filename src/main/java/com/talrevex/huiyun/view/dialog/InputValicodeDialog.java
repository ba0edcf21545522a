/*
 * Asks for a verification code. Once the code is non-empty, it closes and passes the code to
 * getCards on the GiftInfoActivity given at construction; cancel or an outside tap just dismiss.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.gift.GiftInfoActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class InputValicodeDialog extends BaseDialog {

    /**
     * Receives the entered code; it must be non-null when OK is pressed.
     */
    private GiftInfoActivity giftInfoActivity;
    private Context ct;
    EditText edit_valicode;

    public InputValicodeDialog(Context ct, GiftInfoActivity giftInfoActivity) {
        super(ct);
        this.ct = ct;
        this.giftInfoActivity = giftInfoActivity;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_valicode;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // An empty string shows a toast and returns with the dialog still shown.
                if(edit_valicode.getText().toString().equals("")){
                    toast("验证码不能为空");
                    return;
                }

                dismiss();
                giftInfoActivity.getCards(edit_valicode.getText().toString());
                break;
        }
    }
}
