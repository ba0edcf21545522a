/*
 * Base for dialogs. onCreate drops the window title, sets the subclass layout, binds its views and
 * then calls initData(), so bound views are ready inside initData.
 */
package com.talrevex.huiyun.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.talrevex.huiyun.utils.SPUtils;

import butterknife.ButterKnife;

/**
 * Dialogs: on first show, the content layout, the view binding, then initData().
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getContentLayout();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentLayout());
        ButterKnife.bind(this);
        initData();
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public String getUserIds() {
        // Reads the same stored user id as the activities, through the dialog's context.
        return SPUtils.getString(getContext(), "userid", "");
    }
}
