/*
 * Notice about coupons that are expiring. Close only dismisses it. tv_check dismisses it and opens
 * MyCouponActivity from the stored context.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class ExpireCouponDialog extends BaseDialog {
    private Context context;

    public ExpireCouponDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_expire_coupon;
    }

    /**
     * Nothing is set up here, so a touch outside falls back to the default cancel behaviour.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.img_close, R.id.tv_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:

                dismiss();
                break;
            // The dialog is dismissed before MyCouponActivity starts, so pressing back from the
            // coupon list does not show it again.
            case R.id.tv_check:
                dismiss();
                context.startActivity(new Intent(context, MyCouponActivity.class));
                break;

        }
    }

}
