/*
 * Wires a FeedBackTipsDialog to its layout. The tips text view is stored straight into the
 * dialog's tv_tips field. The cancel text and the cancel image both get debounced listeners that
 * call the dialog's one onClick, which tells them apart by the clicked view. unbind reverses all
 * of this and may run only once.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class FeedBackTipsDialog_ViewBinding implements Unbinder {
    private FeedBackTipsDialog target;

    private View tvCancel;
    private View imgCancel;

    public FeedBackTipsDialog_ViewBinding(FeedBackTipsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackTipsDialog_ViewBinding(final FeedBackTipsDialog target, View source) {
        this.target = target;

        // Throws if tv_tips is missing or is not a TextView, so the layout and the field type must
        // agree.
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
        imgCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the dialog reachable for clearing tv_tips after this.target is
        // nulled. A second unbind finds null and throws.
        FeedBackTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tips = null;

        tvCancel.setOnClickListener(null);
        tvCancel = null;
        imgCancel.setOnClickListener(null);
        imgCancel = null;
    }
}
