/*
 * Asks the user to confirm receipt of goods: clicks from tv_cancel and tv_confirm, wired by
 * ConfirmTakeDialog_ViewBinding, reach onClick, which dismisses on either and, on confirm, calls
 * sign on the open order details activity.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.OrdersInfoActivity;
import com.talrevex.huiyun.base.BaseDialog;

/**
 * ================================================
 * 确认收货弹窗
 * ================================================
 */
public class ConfirmTakeDialog extends BaseDialog {
    public ConfirmTakeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_confirm_take;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                //取消
                dismiss();
                break;
            case R.id.tv_confirm:
                //确定
                dismiss();
                // With no order details activity registered, confirm only closes the dialog.
                if (OrdersInfoActivity.ordersInfoActivity != null) {
                    OrdersInfoActivity.ordersInfoActivity.sign();
                }
                break;
            default:
        }
    }
}
