/*
 * Binds DestoryTipsDialog1: tv_tips and tv_ok become fields of the dialog, and tv_ok, tv_cancel
 * and img_cancel each get a debounced listener calling the dialog's onClick. tv_ok is the one view
 * used both as a field and as a click source, so it is fetched once and cast afterwards. unbind
 * clears both fields, removes the three listeners and may be called only once.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class DestoryTipsDialog1_ViewBinding implements Unbinder {

    private DestoryTipsDialog1 target;

    private View tvOkView;
    private View tvCancelView;
    private View imgCancelView;

    public DestoryTipsDialog1_ViewBinding(DestoryTipsDialog1 target) {
        this(target, target.getWindow().getDecorView());
    }

    public DestoryTipsDialog1_ViewBinding(final DestoryTipsDialog1 target, View source) {
        this.target = target;

        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        View view;
        // Found as a plain View first so the same instance can take the listener after the typed
        // cast below.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        // castView throws IllegalStateException if the tv_ok view is not a TextView.
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        // Held separately from target.tv_ok so the listener can still be removed after the dialog
        // field is cleared.
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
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
        DestoryTipsDialog1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tips = null;
        target.tv_ok = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
    }
}
