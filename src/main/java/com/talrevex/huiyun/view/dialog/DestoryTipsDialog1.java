/*
 * Account-deletion notice with a confirm action. Close or cancel dismisses it. tv_ok dismisses it
 * and opens AccountDestoryActivity from the stored context.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.AccountDestoryActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class DestoryTipsDialog1 extends BaseDialog {
    private Context ct;

    public DestoryTipsDialog1(@NonNull Context context) {
        super(context);
        this.ct = context;
    }

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * Public and bound, so other code can change the confirm text or look after binding.
     */
    @BindView(R.id.tv_ok)
    public TextView tv_ok;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_destory_tips1;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.img_cancel, R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
            case R.id.tv_cancel:
                dismiss();
                break;
            // The dialog is dismissed before AccountDestoryActivity starts, so it is not left open
            // under the new screen.
            case R.id.tv_ok:
                dismiss();
                ct.startActivity(new Intent(ct, AccountDestoryActivity.class));
                break;
        }
    }

}
