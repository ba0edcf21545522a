/*
 * Binds DestoryTipsDialog: tv_tips and tv_ok are assigned to the dialog as text views, while only
 * tv_cancel and img_cancel get click listeners, both calling the dialog's onClick. Clicks on tv_ok
 * are not routed by this binding. unbind nulls both dialog fields, removes the two listeners and
 * releases the views; a second call throws IllegalStateException.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class DestoryTipsDialog_ViewBinding implements Unbinder {

    private DestoryTipsDialog target;

    private View tvCancelView;
    private View imgCancelView;

    public DestoryTipsDialog_ViewBinding(DestoryTipsDialog target) {
        // Looks views up in the dialog window's decor view, so content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DestoryTipsDialog_ViewBinding(final DestoryTipsDialog target, View source) {
        this.target = target;

        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        // Typed lookup only; throws if tv_ok is absent or not a TextView.
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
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
        DestoryTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tips = null;
        // Cleared with tv_tips so the dialog holds no view references after unbinding.
        target.tv_ok = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
    }
}
