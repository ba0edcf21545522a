/*
 * Connects an ExpireCouponDialog to its layout. The constructor finds the close image and the
 * check text, and gives each a debounced click listener that forwards to the dialog's single
 * onClick. It keeps both views so unbind can detach them later. Nothing is written into the
 * dialog's own fields, so unbind only clears listeners and the references held here.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ExpireCouponDialog_ViewBinding implements Unbinder {
    private ExpireCouponDialog target;

    private View imgClose;
    private View tvCheck;

    /**
     * Searches the dialog window's decor view, so the dialog's content must already be set. A
     * missing id makes findRequiredView throw.
     */
    public ExpireCouponDialog_ViewBinding(ExpireCouponDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExpireCouponDialog_ViewBinding(final ExpireCouponDialog target, View source) {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        imgClose.setOnClickListener(null);
        imgClose = null;
        tvCheck.setOnClickListener(null);
        tvCheck = null;
    }
}
