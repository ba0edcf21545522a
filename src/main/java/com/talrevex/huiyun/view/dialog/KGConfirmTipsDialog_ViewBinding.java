/*
 * Fills a KGConfirmTipsDialog's content, title, OK, phone and amount text fields from its layout,
 * and sends OK clicks, debounced, to the dialog's onClick. The OK view serves as both the tv_ok
 * field and the click source. It is found once and also kept in tvOkView for listener removal.
 * unbind clears all five dialog fields before removing the listener.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class KGConfirmTipsDialog_ViewBinding implements Unbinder {
    private KGConfirmTipsDialog target;

    private View tvOkView;

    public KGConfirmTipsDialog_ViewBinding(KGConfirmTipsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public KGConfirmTipsDialog_ViewBinding(final KGConfirmTipsDialog target, View source) {
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // One lookup covers both uses. The description names both, so a missing id reports the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        // castView checks that the already found view is a TextView, throwing otherwise, instead
        // of searching again.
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
        KGConfirmTipsDialog target = this.target;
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
