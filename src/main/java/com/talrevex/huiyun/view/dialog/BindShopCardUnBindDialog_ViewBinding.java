/*
 * Connects BindShopCardUnBindDialog to its views: on construction it assigns the tv_tips text view
 * to the dialog and attaches click listeners to the cancel text, cancel image and unbind views,
 * all forwarding to the dialog's single onClick. unbind clears the dialog's field, removes each
 * listener and drops the held views, so the views stop referencing the dialog.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class BindShopCardUnBindDialog_ViewBinding implements Unbinder {

    private BindShopCardUnBindDialog target;

    private View tvCancelView;
    private View imgCancelView;
    private View tvUnbindView;

    public BindShopCardUnBindDialog_ViewBinding(BindShopCardUnBindDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindShopCardUnBindDialog_ViewBinding(final BindShopCardUnBindDialog target, View source) {
        this.target = target;

        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        View view;
        //取消
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        // Debounced listener: a click that follows another in quick succession is ignored, so a
        // double tap reaches onClick once.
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
        //解绑
        view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onClick'");
        tvUnbindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BindShopCardUnBindDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes unbind one-shot; a repeat call hits the check
        // above.
        this.target = null;

        target.tv_tips = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
        tvUnbindView.setOnClickListener(null);
        tvUnbindView = null;
    }
}
