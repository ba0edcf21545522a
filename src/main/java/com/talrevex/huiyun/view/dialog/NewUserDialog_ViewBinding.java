/*
 * Binds a NewUserDialog: the coupon type, amount and description text views go into the dialog's
 * fields. The close image and check text receive debounced listeners that both call the dialog's
 * onClick with the tapped view. Only the two clickable views are retained here, since they are not
 * dialog fields but still need their listeners removed when unbind runs.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class NewUserDialog_ViewBinding implements Unbinder {
    private NewUserDialog target;

    private View imgClose;
    private View tvCheck;

    public NewUserDialog_ViewBinding(NewUserDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewUserDialog_ViewBinding(final NewUserDialog target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing or is not a TextView, aborting the
        // constructor before later views are bound.
        target.tv_coupon_type = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tv_coupon_type'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        imgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
        tvCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The copy is taken before this.target is nulled so the three text fields can be reset
        // afterward.
        NewUserDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_coupon_type = null;
        target.tv_amount = null;
        target.tv_des = null;

        imgClose.setOnClickListener(null);
        imgClose = null;
        tvCheck.setOnClickListener(null);
        tvCheck = null;
    }
}
