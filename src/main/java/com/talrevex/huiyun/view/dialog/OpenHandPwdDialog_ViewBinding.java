/*
 * Links an OpenHandPwdDialog's cancel and set texts to debounced listeners, both delegating to the
 * dialog's onClick, which gets the clicked view to choose the action. No dialog fields are bound,
 * so the two retained views are everything unbind has to release.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class OpenHandPwdDialog_ViewBinding implements Unbinder {
    private OpenHandPwdDialog target;

    private View tvCancel;
    private View tvSet;

    /**
     * Looks views up under the dialog window's decor view, so the dialog must already have its
     * layout.
     */
    public OpenHandPwdDialog_ViewBinding(OpenHandPwdDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenHandPwdDialog_ViewBinding(final OpenHandPwdDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
        tvSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means an earlier unbind; a repeat throws rather than hitting the already
        // nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvCancel.setOnClickListener(null);
        tvCancel = null;
        tvSet.setOnClickListener(null);
        tvSet = null;
    }
}
