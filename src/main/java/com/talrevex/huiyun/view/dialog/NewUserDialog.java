/*
 * Shows the new-user coupon held in the static CommonConstans.newCoupon. The user can close the
 * dialog or jump straight to their coupon list.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.common.CommonConstans;

public class NewUserDialog extends BaseDialog {

    private Context context;

    public NewUserDialog(Context context) {
        super(context);
        this.context = context;
    }

    TextView tv_amount, tv_des, tv_coupon_type;

    @Override
    protected void initData() {
        // With no coupon stored, the three views keep their layout text instead of failing on
        // null.
        if (CommonConstans.newCoupon != null) {
            tv_coupon_type.setText(CommonConstans.newCoupon.getCard_type());
            tv_amount.setText(CommonConstans.newCoupon.getValue());
            tv_des.setText(CommonConstans.newCoupon.getUse_shop());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            // Dismisses before starting MyCouponActivity, so the dialog is already gone when that
            // screen is left.
            case R.id.tv_check:
                dismiss();
                context.startActivity(new Intent(context, MyCouponActivity.class));
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_new_user;
    }
}
