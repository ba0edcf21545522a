/*
 * First step of the recharge/transfer flow from KGCFRechargeOutActivity. It shows tips text from
 * the stored KGCFModel and offers a tick box. On OK it hands the same arguments to a new
 * KGConfirmTipsDialog. A ticked box is saved as a boolean under "KgRechargeTips" or "KGTransfer",
 * depending on isRecharge.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.kgcf.KGCFRechargeOutActivity;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.model.KGCFModel;
import com.talrevex.huiyun.utils.SPUtils;

public class KGRechargeTipsDialog extends BaseDialog {

    private Context mContext;
    private KGCFRechargeOutActivity activity;
    private boolean isRecharge;
    private String amount;
    private String phone;

    TextView tv_ok;
    TextView tv_content;
    ImageView img_check;


    public KGRechargeTipsDialog(Context context, KGCFRechargeOutActivity activity, boolean isRecharge, String phone, String amount) {
        super(context);
        this.mContext = context;
        this.activity = activity;
        this.isRecharge = isRecharge;
        this.phone = phone;
        this.amount = amount;

    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_kg_recharge_tips;
    }

    @Override
    protected void initData() {
        KGCFModel model = (KGCFModel) SPUtils.getBean(mContext, "KgMoneyBean", KGCFModel.class);
        // Without a stored model, the content view is left as it is.
        if (model == null) {
            return;
        }
        // isRecharge=true shows the card-recharge tips; false shows the transfer tips.
        tv_content.setText(isRecharge ? model.getKgcf_card_recharge_tips() : model.getKgcf_transfer_tips());
    }

    /**
     * Starts false for each new dialog and is flipped by taps on lin_check.
     */
    private boolean isCheck;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                dismiss();
                // Only a ticked box is saved; leaving it unticked keeps any earlier saved value.
                if (isCheck) {
                    if (isRecharge)
                        SPUtils.saveBoolean(mContext, "KgRechargeTips", true);
                    else
                        SPUtils.saveBoolean(mContext, "KGTransfer", true);
                }
                // The confirm dialog is shown whether or not the box was ticked, with phone and
                // amount passed on unchanged.
                new KGConfirmTipsDialog(mContext, activity, isRecharge, phone, amount).show();
                break;
            case R.id.lin_check:
                isCheck = !isCheck;
                // The check mark's visibility mirrors isCheck, switching between VISIBLE and GONE.
                img_check.setVisibility(isCheck ? View.VISIBLE : View.GONE);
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
