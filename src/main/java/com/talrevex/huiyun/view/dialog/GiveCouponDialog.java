/*
 * Coupon-gift popup. The close icon only dismisses it, while the check button dismisses it and
 * opens the coupon list screen through the context passed to the constructor.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.base.BaseDialog;

/**
 * 送券弹窗
 */
public class GiveCouponDialog extends BaseDialog {

    public GiveCouponDialog(Context context) {
        super(context);
        this.context = context;
    }

    private Context context;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_give_coupon;
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_check:
                // Dismissal happens before the launch, so the popup is already closed when the
                // coupon screen starts.
                dismiss();
                context.startActivity(new Intent(context, MyCouponActivity.class));
                break;
        }
    }
}
