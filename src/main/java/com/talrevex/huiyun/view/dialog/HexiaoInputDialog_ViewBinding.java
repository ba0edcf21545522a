/*
 * Attaches a HexiaoInputDialog to its layout by assigning the edit_sn input field on the dialog.
 * The cancel and unbind texts get debounced listeners that both call the dialog's onClick. unbind
 * undoes both parts, nulling edit_sn and removing the listeners, and throws if called a second
 * time.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class HexiaoInputDialog_ViewBinding implements Unbinder {
    private HexiaoInputDialog target;

    private View tvCancel;
    private View tvUnbind;

    public HexiaoInputDialog_ViewBinding(HexiaoInputDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public HexiaoInputDialog_ViewBinding(final HexiaoInputDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException if edit_sn is absent from the layout or is not an EditText.
        target.edit_sn = Utils.findRequiredViewAsType(source, R.id.edit_sn, "field 'edit_sn'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onClick'");
        tvUnbind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept locally because this.target is cleared before edit_sn is reset through the dialog.
        HexiaoInputDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_sn = null;

        tvCancel.setOnClickListener(null);
        tvCancel = null;
        tvUnbind.setOnClickListener(null);
        tvUnbind = null;
    }
}
