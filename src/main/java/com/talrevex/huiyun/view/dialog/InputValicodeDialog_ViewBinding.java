/*
 * Binds an InputValicodeDialog. Its edit_valicode input is looked up and stored on the dialog. The
 * cancel and OK texts get debounced listeners feeding the dialog's onClick, which receives the
 * clicked view to decide the action. Both views are kept so unbind can detach them after clearing
 * the dialog field.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class InputValicodeDialog_ViewBinding implements Unbinder {
    private InputValicodeDialog target;

    private View tvCancel;
    private View tvOk;

    public InputValicodeDialog_ViewBinding(InputValicodeDialog target) {
        // Resolves views from the dialog window's decor view, so the dialog's layout must be in
        // place first.
        this(target, target.getWindow().getDecorView());
    }

    public InputValicodeDialog_ViewBinding(final InputValicodeDialog target, View source) {
        this.target = target;

        target.edit_valicode = Utils.findRequiredViewAsType(source, R.id.edit_valicode, "field 'edit_valicode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        tvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target first lets edit_valicode be cleared even though this.target is set to
        // null before it.
        InputValicodeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_valicode = null;

        tvCancel.setOnClickListener(null);
        tvCancel = null;
        tvOk.setOnClickListener(null);
        tvOk = null;
    }
}
