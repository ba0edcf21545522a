/*
 * Confirms a payment from BeanPayActivity, showing the payee name and an amount whose label
 * depends on type. OK dismisses and calls activity.confirm(), cancel only dismisses, and back
 * finishes the activity. KgcfBeanPayConfirmTipsDialog_ViewBinding assigns the TextView fields and
 * routes both button clicks to onClick.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.kgcf.BeanPayActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class KgcfBeanPayConfirmTipsDialog extends BaseDialog {

    private Context mContext;
    private BeanPayActivity activity;

    TextView tv_title;
    TextView tv_ok;
    TextView tv_name;
    TextView tv_amount;
    TextView tv_content;

    private String name;
    private String amount;
    /**
     * 1 labels the amount as money; any other value labels it as a bean amount.
     */
    private int type;

    public KgcfBeanPayConfirmTipsDialog(Context context, BeanPayActivity activity, String name, String amount, int type) {
        super(context);
        this.mContext = context;
        this.activity = activity;
        this.name = name;
        this.amount = amount;
        this.type = type;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_kgcf_beanpay_confirm_tips;
    }

    @Override
    protected void initData() {
        tv_name.setText(name);
        // Example: type=1 with amount "20" shows the payment-amount label and 20; type=0 shows the
        // bean label with 20.
        if (type == 1) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog is not dismissed before finishing, and super handling is skipped for
            // back.
            activity.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
