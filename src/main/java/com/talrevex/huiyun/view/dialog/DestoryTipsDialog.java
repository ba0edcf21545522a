/*
 * Account-deletion notice whose close icon and cancel control only dismiss it. It starts no other
 * screen.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;

public class DestoryTipsDialog extends BaseDialog {
    private Context ct;

    public DestoryTipsDialog(@NonNull Context context) {
        super(context);
        this.ct = context;
    }

    /**
     * Bound from the layout, but this class never changes it.
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    public TextView tv_ok;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_destory_tips;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
    }

    /**
     * Any outside touch dismisses the dialog in the same way, because initData allows it.
     */
    @OnClick({R.id.img_cancel, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }

}
