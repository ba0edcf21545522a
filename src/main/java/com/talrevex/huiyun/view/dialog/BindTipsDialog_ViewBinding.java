/*
 * Hooks BindTipsDialog to its layout: the tips text view is written into the dialog's tv_tips
 * field, and the cancel text and cancel image both get listeners that pass the clicked view to the
 * dialog's onClick. unbind reverses this, nulling tv_tips and detaching both listeners; a missing
 * view fails construction and a second unbind fails with IllegalStateException.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class BindTipsDialog_ViewBinding implements Unbinder {

    private BindTipsDialog target;

    private View tvCancelView;
    private View imgCancelView;

    public BindTipsDialog_ViewBinding(BindTipsDialog target) {
        // Uses the window's decor view as the search root, so content must be set on the dialog
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BindTipsDialog_ViewBinding(final BindTipsDialog target, View source) {
        this.target = target;

        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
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
        //取消
        view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
        imgCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BindTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tips = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
    }
}
