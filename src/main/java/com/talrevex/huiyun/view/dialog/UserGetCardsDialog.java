/*
 * Shows a dialog built from dialog_user_get_cards. Its close image only dismisses it, while its
 * get button dismisses it and then opens the gift record screen with the boolean extra isNotify
 * set to true.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.gift.GiftRecordActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class UserGetCardsDialog extends BaseDialog {


    /**
     * Kept so the get button can start the next activity from the context the dialog was created
     * with.
     */
    private Context context;

    public UserGetCardsDialog(Context context) {
        super(context);
        this.context=context;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.dialog_user_get_cards;
    }

    @Override
    protected void initData() {
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_get:
                dismiss();
                context.startActivity(new Intent(context, GiftRecordActivity.class).putExtra("isNotify",true));
                break;
        }
    }
}
