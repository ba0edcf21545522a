/*
 * Loading indicator dialog built with a theme chosen by the caller. It supplies only its layout
 * and does no data setup.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;

public class LoadingDialog extends BaseDialog {


    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.view_tips_loading2;
    }

    @Override
    protected void initData() {
    }
}
