/*
 * Final confirmation before a recharge or a transfer from KGCFRechargeOutActivity. The isRecharge
 * flag picks the title, button text and amount label in initData. On OK it also decides whether
 * activity.recharge() or activity.transfer() runs. Pressing back finishes the whole activity
 * rather than only closing the dialog.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.kgcf.KGCFRechargeOutActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class KGConfirmTipsDialog extends BaseDialog {

    private Context mContext;
    private KGCFRechargeOutActivity activity;

    TextView tv_title;
    TextView tv_ok;
    TextView tv_phone;
    TextView tv_amount;
    TextView tv_content;

    /**
     * True selects the recharge wording and action; false selects the transfer ones.
     */
    private boolean isRecharge;
    private String phone;
    private String amount;


    public KGConfirmTipsDialog(Context context, KGCFRechargeOutActivity activity, boolean isRecharge, String phone, String amount) {
        super(context);
        this.mContext = context;
        this.activity = activity;
        this.isRecharge = isRecharge;
        this.phone = phone;
        this.amount = amount;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_kg_confirm_tips;
    }

    @Override
    protected void initData() {
        // Example: with isRecharge=true and amount "50", the title and button use the recharge
        // texts and the amount line reads the recharge-amount label followed by 50. With false,
        // the transfer texts are used instead.
        tv_title.setText(isRecharge ? "充值确认" : "转账确认");
        tv_ok.setText(isRecharge ? "继续充值" : "确认转账");
        tv_phone.setText("对方账户：" + phone);
        if (isRecharge) {
            tv_amount.setText("充值金额：" + amount);
        } else {
            tv_amount.setText("转账金额：" + amount);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                dismiss();
                // Dismissal comes first, then exactly one of the two activity methods runs.
                if (isRecharge) {
                    activity.recharge();
                } else {
                    activity.transfer();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
