/*
 * Binds BindGiftSingleDialog to its layout: the constructor finds the tips text view and three
 * clickable views, stores the text view on the dialog and sends every click to the dialog's
 * onClick, and unbind undoes all of it. The clickable views are kept in private fields only so
 * unbind can detach their listeners. Build one instance per dialog after its content is set, and
 * call unbind at most once.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class BindGiftSingleDialog_ViewBinding implements Unbinder {

    private BindGiftSingleDialog target;

    private View tvCancelView;
    private View imgCancelView;
    private View tvUnbindView;

    public BindGiftSingleDialog_ViewBinding(BindGiftSingleDialog target) {
        // Looks views up in the dialog window's decor view, so the layout must already be in the
        // window or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public BindGiftSingleDialog_ViewBinding(final BindGiftSingleDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException naming tv_tips if the id is absent or the view is not a
        // TextView.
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
        BindGiftSingleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
