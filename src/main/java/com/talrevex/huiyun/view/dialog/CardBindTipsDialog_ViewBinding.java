/*
 * Binds CardBindTipsDialog to its layout by setting the dialog's tv_tips text view and wiring the
 * cancel text, cancel image and confirm views so that each click calls the dialog's onClick with
 * the clicked view. Lookups fail fast: any missing id, or a tips view that is not a TextView,
 * throws during construction. unbind, allowed once, clears tv_tips and removes and forgets all
 * three listeners.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class CardBindTipsDialog_ViewBinding implements Unbinder {

    private CardBindTipsDialog target;

    private View tvCancelView;
    private View imgCancelView;
    private View tvSureView;

    public CardBindTipsDialog_ViewBinding(CardBindTipsDialog target) {
        // The single-argument form searches from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CardBindTipsDialog_ViewBinding(final CardBindTipsDialog target, View source) {
        this.target = target;

        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        View view;
        //取消
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        //取消
        view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
        imgCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        //确定
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        // Kept only so unbind can remove this listener later.
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Same entry point as the two cancel views, given tv_sure's view as the argument.
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CardBindTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the dialog's reference to the bound text view.
        target.tv_tips = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
