/*
 * Performs the same wiring for a KGEntityConfirmTipsDialog. Five TextView fields (content, title,
 * OK, phone, amount) are assigned on the dialog. The OK view also receives a debounced listener
 * that forwards to the dialog's onClick. Lookups run in the order written, so the first missing or
 * mistyped id throws and leaves later fields unassigned.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class KGEntityConfirmTipsDialog_ViewBinding implements Unbinder {
    private KGEntityConfirmTipsDialog target;

    private View tvOkView;

    public KGEntityConfirmTipsDialog_ViewBinding(KGEntityConfirmTipsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public KGEntityConfirmTipsDialog_ViewBinding(final KGEntityConfirmTipsDialog target, View source) {
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        // Casts the view found just above rather than finding it again; a non-TextView at tv_ok
        // throws.
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the dialog's fields be cleared after this.target is nulled, which is
        // what makes a second unbind throw.
        KGEntityConfirmTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.tv_title = null;
        target.tv_ok = null;
        target.tv_phone = null;
        target.tv_amount = null;

        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
