/*
 * Binds a KGMoneyTipsDialog's content and title text views into its fields. The cancel and confirm
 * texts get debounced listeners that both call the dialog's onClick with the clicked view. Cancel
 * and confirm are not dialog fields, so their views are held here solely for unbind, which clears
 * the two fields and then both listeners, once.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class KGMoneyTipsDialog_ViewBinding implements Unbinder {
    private KGMoneyTipsDialog target;

    private View tvCancel;
    private View tvConfirm;

    public KGMoneyTipsDialog_ViewBinding(KGMoneyTipsDialog target) {
        // Searches the window's decor view; calling this before the dialog's content is set makes
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public KGMoneyTipsDialog_ViewBinding(final KGMoneyTipsDialog target, View source) {
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        KGMoneyTipsDialog target = this.target;
        // A null target means unbind already ran, and the exception stops a double release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.tv_title = null;

        tvCancel.setOnClickListener(null);
        tvCancel = null;
        tvConfirm.setOnClickListener(null);
        tvConfirm = null;
    }
}
