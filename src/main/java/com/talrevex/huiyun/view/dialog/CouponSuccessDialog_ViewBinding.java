/*
 * Binds CouponSuccessDialog: the tv_kqb text view is assigned to the dialog's field, and tv_cancel
 * and tv_use get debounced listeners that call the dialog's onClick with the clicked view. unbind
 * nulls tv_kqb, detaches both listeners and drops the views; calling it twice throws
 * IllegalStateException.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class CouponSuccessDialog_ViewBinding implements Unbinder {

    private CouponSuccessDialog target;

    private View tvCancelView;
    private View tvUseView;

    public CouponSuccessDialog_ViewBinding(CouponSuccessDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public CouponSuccessDialog_ViewBinding(final CouponSuccessDialog target, View source) {
        this.target = target;

        // Throws if tv_kqb is missing or not a TextView; the description names the field in that
        // message.
        target.tv_kqb = Utils.findRequiredViewAsType(source, R.id.tv_kqb, "field 'tv_kqb'", TextView.class);
        View view;
        //取消
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        //使用
        view = Utils.findRequiredView(source, R.id.tv_use, "method 'onClick'");
        tvUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CouponSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_kqb = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvUseView.setOnClickListener(null);
        tvUseView = null;
    }
}
