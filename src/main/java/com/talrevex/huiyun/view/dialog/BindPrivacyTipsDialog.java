/*
 * Privacy notice that keeps the user from leaving the screen until they answer. Touching outside
 * and the back key both leave it open. Cancel or close dismisses it and finishes the Activity it
 * was given. Confirm only dismisses it, so that Activity stays open.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.utils.LogUtil;

public class BindPrivacyTipsDialog extends BaseDialog {
    private Context ct;
    private String phone;
    private BaseActivity activity;

    /**
     * The activity argument is the screen that gets finished on cancel, so it must not be null.
     */
    public BindPrivacyTipsDialog(@NonNull Context context, BaseActivity activity) {
        super(context);
        this.ct = context;
        this.phone = phone;
        this.activity = activity;
    }

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_bind_privacy_tips;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_cancel, R.id.img_cancel, R.id.tv_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
            case R.id.tv_cancel:
                // The dialog is dismissed before the Activity is finished, so its window is not
                // left attached to a finishing Activity.
                dismiss();
                activity.finish();
                break;
            case R.id.tv_bind:
                dismiss();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://屏蔽返回键
                LogUtil.D("onKeyDown----");
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
