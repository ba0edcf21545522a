/*
 * Hooks a GoBindDialog's bind text and cancel image to debounced click listeners, each passing the
 * clicked view to the dialog's shared onClick. The views are kept here only so unbind can strip
 * their listeners; the dialog receives no field assignments.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class GoBindDialog_ViewBinding implements Unbinder {
    private GoBindDialog target;

    private View tvBind;
    private View imgCancel;

    public GoBindDialog_ViewBinding(GoBindDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoBindDialog_ViewBinding(final GoBindDialog target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception raised when the layout lacks tv_bind.
        view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
        tvBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
        imgCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: once it is nulled, any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvBind.setOnClickListener(null);
        tvBind = null;
        imgCancel.setOnClickListener(null);
        imgCancel = null;
    }
}
