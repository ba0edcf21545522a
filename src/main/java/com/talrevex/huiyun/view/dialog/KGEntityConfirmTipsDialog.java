/*
 * Confirms an entity-card recharge by showing the receiving account and the amount. On OK it
 * closes and calls recharge() on the host, which is cast from the constructor's context.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.kgcf.EntityCardRechargeActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class KGEntityConfirmTipsDialog extends BaseDialog {

    private Context mContext;

    TextView tv_title;
    TextView tv_ok;
    TextView tv_phone;
    TextView tv_amount;
    TextView tv_content;

    private String phone;
    private String amount;


    /**
     * The context must be an EntityCardRechargeActivity; the cast happens only when OK is tapped,
     * so a wrong type fails there.
     */
    public KGEntityConfirmTipsDialog(Context context, String phone, String amount) {
        super(context);
        this.mContext = context;
        this.phone = phone;
        this.amount = amount;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_kgcf_entity_confirm_tips;
    }

    @Override
    protected void initData() {
        // Both lines are plain string concatenation, so a null phone or amount prints as "null".
        tv_phone.setText("到账账户：" + phone);
        tv_amount.setText("充值金额：" + amount);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                dismiss();

                ((EntityCardRechargeActivity) mContext).recharge();

                break;
        }
    }
}
