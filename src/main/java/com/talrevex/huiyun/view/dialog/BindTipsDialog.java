/*
 * Information dialog that shows the text passed in by the caller. Its close icon and its cancel
 * control both just dismiss it.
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

public class BindTipsDialog extends BaseDialog {
    private Context ct;
    private String tips;

    /**
     * The tips text is only stored here, and initData writes it to the view once the layout
     * exists.
     */
    public BindTipsDialog(@NonNull Context context, String tips) {
        super(context);
        this.ct = context;
        this.tips = tips;
    }

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_bind_tips;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
        // A null tips value makes TextView show empty text.
        tv_tips.setText(tips);
    }

    /**
     * Both ids share one branch because neither does anything but dismiss.
     */
    @OnClick({R.id.tv_cancel, R.id.img_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
