/*
 * Shown after a coupon has been obtained successfully. The underlined tv_kqb link opens
 * CardBagActivity. The use control opens CouponUseActivity with the card code it was given. Cancel
 * only dismisses the dialog.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.CardBagActivity;
import com.talrevex.huiyun.activity.CouponUseActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class CouponSuccessDialog extends BaseDialog {
    private Context ct;
    private String getCard_code;

    /**
     * The getCard_code argument is passed on unchanged as the "getCard_code" extra when the user
     * chooses to use the coupon.
     */
    public CouponSuccessDialog(@NonNull Context context, String getCard_code) {
        super(context);
        this.ct = context;
        this.getCard_code = getCard_code;
    }

    @BindView(R.id.tv_kqb)
    TextView tv_kqb;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_coupon_success;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
        // setFlags replaces every paint flag with the underline flag alone, which also clears
        // anti-aliasing, so the next line has to turn it back on.
        tv_kqb.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_kqb.getPaint().setAntiAlias(true);//抗锯齿
        // The listener is set here instead of through @OnClick, so it applies only after initData
        // has run.
        tv_kqb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ct.startActivity(new Intent(ct, CardBagActivity.class));

            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_use})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // The dialog is dismissed before CouponUseActivity starts, so it does not reappear
            // when the user comes back.
            case R.id.tv_use:
                dismiss();
                ct.startActivity(new Intent(ct, CouponUseActivity.class).putExtra("getCard_code", getCard_code));
                break;
        }
    }


}
