/*
 * Connects the tv_cancel and tv_confirm views of ClearHistoryDialog to its onClick, where cancel
 * only dismisses and confirm dismisses and clears the search history. No view is assigned to the
 * dialog; the two views are kept here so unbind can detach their listeners. Either id missing from
 * the layout makes construction throw.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ClearHistoryDialog_ViewBinding implements Unbinder {

    private ClearHistoryDialog target;

    private View tvCancelView;
    private View tvConfirmView;

    public ClearHistoryDialog_ViewBinding(ClearHistoryDialog target) {
        // Searches the dialog's window decor view, so the dialog content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public ClearHistoryDialog_ViewBinding(final ClearHistoryDialog target, View source) {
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
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ClearHistoryDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind finds target null and throws.
        this.target = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
