/*
 * Payment confirmation for XkznOrderInfoActivity that reuses the bean-pay confirm layout. It shows
 * the name and an amount labelled by type. OK dismisses then calls activity.confirm(); cancel only
 * dismisses.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.scanning.XkznOrderInfoActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class KgcfXkznPayConfirmTipsDialog extends BaseDialog {

    private Context mContext;
    private XkznOrderInfoActivity activity;

    TextView tv_title;
    TextView tv_ok;
    TextView tv_name;
    TextView tv_amount;
    TextView tv_content;

    private String name;
    private String amount;
    /**
     * Here 2 selects the money label and any other value the bean label, the opposite test to the
     * bean-pay dialog's type == 1.
     */
    private int type;

    public KgcfXkznPayConfirmTipsDialog(Context context, XkznOrderInfoActivity activity, String name, String amount, int type) {
        super(context);
        this.mContext = context;
        this.activity = activity;
        this.name = name;
        this.amount = amount;
        this.type = type;
    }

    @Override
    protected int getContentLayout() {
        // Same layout id as KgcfBeanPayConfirmTipsDialog, so both bindings look up the same view
        // ids.
        return R.layout.dialog_kgcf_beanpay_confirm_tips;
    }

    @Override
    protected void initData() {
        tv_name.setText(name);
        if (type == 2) {
            tv_amount.setText("支付金额：" + amount);
        } else {
            tv_amount.setText("支付宽豆：" + amount);
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                dismiss();
                activity.confirm();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
