/*
 * Binds a GiveCouponDialog's close image and check text to debounced listeners that both forward
 * to the dialog's onClick. It holds each view so unbind can remove its listener later. No dialog
 * fields are assigned, so unbinding touches only this object's state.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class GiveCouponDialog_ViewBinding implements Unbinder {
    private GiveCouponDialog target;

    private View imgClose;
    private View tvCheck;

    /**
     * Uses the window's decor view as the search root, so it works only after the dialog has its
     * content view.
     */
    public GiveCouponDialog_ViewBinding(GiveCouponDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public GiveCouponDialog_ViewBinding(final GiveCouponDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        imgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
        tvCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks an earlier unbind, so a repeat call fails loudly instead of
        // dereferencing already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        imgClose.setOnClickListener(null);
        imgClose = null;
        tvCheck.setOnClickListener(null);
        tvCheck = null;
    }
}
