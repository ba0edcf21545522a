/*
 * Download progress dialog that uses the custom_dialog style. It does no setup of its own.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;

/**
 * Function:下载进度
 */
public class DownloadDialog extends BaseDialog {
    /**
     * Public and never looked up here, so it stays null until other code assigns it.
     */
    public ProgressBar mProgress;

    public DownloadDialog(Context context) {
        super(context, R.style.custom_dialog);
    }
    @Override
    protected int getContentLayout() {
        return R.layout.download_dialog;
    }
    @Override
    protected void initData() {

    }

}
