/*
 * Connects a KGRechargeTipsDialog to its layout. The content text, OK text and check image are
 * stored in dialog fields. Both the OK text and the check row get debounced listeners that call
 * the dialog's onClick. The OK view is both a field and a click source, so it is found once and
 * also kept as tvOkView. The check row is only a click source, separate from the img_check field.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class KGRechargeTipsDialog_ViewBinding implements Unbinder {
    private KGRechargeTipsDialog target;

    private View tvOkView;
    private View linCheck;

    public KGRechargeTipsDialog_ViewBinding(KGRechargeTipsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public KGRechargeTipsDialog_ViewBinding(final KGRechargeTipsDialog target, View source) {
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        View view;
        // A single lookup serves the field and the listener; the description names both for the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_check, "method 'onClick'");
        linCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Held locally so the three dialog fields can still be cleared once this.target is null.
        KGRechargeTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.tv_ok = null;
        target.img_check = null;

        tvOkView.setOnClickListener(null);
        tvOkView = null;
        linCheck.setOnClickListener(null);
        linCheck = null;
    }
}
