/*
 * Tips dialog whose cancel controls close both the dialog and the screen that opened it. Tapping
 * outside only dismisses the dialog.
 */
package com.talrevex.huiyun.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;

public class FeedBackTipsDialog extends BaseDialog {

    private Context ct;
    private String tips;

    TextView tv_tips;

    public FeedBackTipsDialog(Context ct, String tips) {
        super(ct);
        this.ct = ct;
        this.tips = tips;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_feedback_tips;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
    }

    /**
     * Both cancel ids share one branch. It dismisses, then casts the stored context to Activity
     * and finishes it, so a non-Activity context throws ClassCastException here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
            case R.id.tv_cancel:
                this.dismiss();
                ((Activity) ct).finish();
                break;
        }
    }
}
