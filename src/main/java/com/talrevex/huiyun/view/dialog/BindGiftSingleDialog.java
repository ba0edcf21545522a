/*
 * Confirmation dialog that holds one phone number. The close and cancel controls only dismiss it.
 * The confirm control dismisses it and then passes the phone to gift on the static
 * GiveSingleInfoFragment.giveSingleInfoFragment instance, so that instance must already be set
 * when the user confirms.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.fragment.GiveSingleInfoFragment;

public class BindGiftSingleDialog extends BaseDialog {
    private Context ct;
    private String phone;

    public BindGiftSingleDialog(@NonNull Context context, String phone) {
        super(context);
        this.ct = context;
        this.phone = phone;
    }


    /**
     * Bound from the layout, but this class never writes to it, so it keeps the text from the
     * layout.
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_gift_single_tips;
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
                dismiss();
                // The dialog is dismissed first, so a failure inside gift leaves no confirmation
                // dialog open.
                GiveSingleInfoFragment.giveSingleInfoFragment.gift(phone);
                break;
        }
    }
}
