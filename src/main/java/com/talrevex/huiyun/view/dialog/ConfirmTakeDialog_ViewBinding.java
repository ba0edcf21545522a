/*
 * Wires ConfirmTakeDialog's cancel and confirm views to its onClick; cancel closes the dialog, and
 * confirm also triggers sign on the order details activity when one is registered. Only listeners
 * are attached, no dialog field is set, and unbind detaches both and forbids any later unbind.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ConfirmTakeDialog_ViewBinding implements Unbinder {

    private ConfirmTakeDialog target;

    private View tvCancelView;
    private View tvConfirmView;

    public ConfirmTakeDialog_ViewBinding(ConfirmTakeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each click view is looked up in source; a missing one throws IllegalStateException with the
     * description text.
     */
    public ConfirmTakeDialog_ViewBinding(final ConfirmTakeDialog target, View source) {
        this.target = target;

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
        //确定
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Debounced so a fast double tap on confirm reaches onClick, and thus sign, once.
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmTakeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
