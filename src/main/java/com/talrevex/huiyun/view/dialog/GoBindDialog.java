/*
 * Prompt that sends the user to the card-binding screen. The bind button starts BindCardActivity
 * from the stored context and then dismisses; the cancel icon or an outside tap just dismisses.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.BindCardActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class GoBindDialog extends BaseDialog {

    private Context ct;

    public GoBindDialog(Context ct) {
        super(ct);
        this.ct = ct;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_gobind;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                dismiss();
                break;
            case R.id.tv_bind:
                // The screen is started before dismiss(), so if startActivity throws, the dialog
                // stays open.
                ct.startActivity(new Intent(ct, BindCardActivity.class));
                dismiss();
                break;
        }
    }
}
