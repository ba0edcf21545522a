/*
 * Keeps one shared loading dialog behind a lazily created singleton. show builds the dialog on
 * first use with the given Activity and reuses it until diss or the 15-second timer clears the
 * field. The dialog is shown only while the Activity passed in is not finishing.
 */
package com.talrevex.huiyun.utils;

import android.app.Activity;
import android.os.Handler;

import com.android.tu.loadingdialog.LoadingDialog;

/**
 * 等待对话框的构造单例
 */
public class WaitingUtil {
    private static WaitingUtil instance = null;
    private LoadingDialog mWaitingDialog;

    public static WaitingUtil getInstance() {
        if (instance == null) {
            synchronized (WaitingUtil.class) {
                if (instance == null) {
                    instance = new WaitingUtil();
                }
            }
        }

        return instance;
    }

    public void show(Activity mContext) {
        try {
            if (mWaitingDialog == null) {
                mWaitingDialog = new LoadingDialog.Builder(mContext)
                        .setMessage("加载中...").setCancelable(true).create();// 新建等待中对话框，并设置点击返回键退出
            }

            if (!mContext.isFinishing()) {
                mWaitingDialog.show();
                final LoadingDialog shownDialog = mWaitingDialog;
                // new Handler() uses the calling thread's Looper, so show is expected to run on
                // the main thread.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The identity check makes a timer from an earlier show do nothing once
                        // diss has cleared the field and a newer dialog has been built.
                        if (mWaitingDialog != null && mWaitingDialog == shownDialog) {
                            // 15s后消除对话框
                            mWaitingDialog.dismiss();
                            mWaitingDialog = null;
                        }
                    }
                }, 15000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void diss() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
            mWaitingDialog = null;
        }
    }

}
