/*
 * Card-binding notice. Cancel or the close icon just dismisses it. The confirm control dismisses
 * it and then opens KGMoneyActivity from the stored context.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class CardBindTipsDialog extends BaseDialog {
    private Context ct;

    public CardBindTipsDialog(@NonNull Context context) {
        super(context);
        this.ct = context;
    }

    /**
     * Bound from the layout but never changed here, so it keeps the text from the layout.
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_card_bind_tips;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.img_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
            case R.id.tv_cancel:
                dismiss();
                break;
            // The dialog is dismissed before the next screen starts, so it does not stay behind
            // that screen.
            case R.id.tv_sure:
                dismiss();
                ct.startActivity(new Intent(ct, KGMoneyActivity.class));
                break;
        }
    }

}
