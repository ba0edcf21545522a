/*
 * Wires a MemberCardExistDialog: tv_tips and tv_bind are assigned on the dialog. The bind and
 * cancel texts get debounced listeners that both forward to the dialog's onClick. The bind view is
 * found once and used both as the tv_bind field and, via tvBindView, as the click source. Cancel
 * is kept only for unbind, which nulls the two fields and removes both listeners.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class MemberCardExistDialog_ViewBinding implements Unbinder {
    private MemberCardExistDialog target;

    private View tvBindView;
    private View tvCancel;

    public MemberCardExistDialog_ViewBinding(MemberCardExistDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberCardExistDialog_ViewBinding(final MemberCardExistDialog target, View source) {
        this.target = target;

        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onClick'");
        // castView reuses the view found above and throws if it is not a TextView.
        target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
        tvBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local reference outlives the nulling of this.target so the dialog fields can be
        // cleared; repeating unbind throws.
        MemberCardExistDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tips = null;
        target.tv_bind = null;

        tvBindView.setOnClickListener(null);
        tvBindView = null;
        tvCancel.setOnClickListener(null);
        tvCancel = null;
    }
}
