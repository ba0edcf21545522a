/*
 * Attaches BuyShopCardTipsDialog's two cancel controls, a text view and an image, to its onClick
 * through debounced listeners; no view is stored on the dialog itself. The views are kept here
 * only so unbind can remove their listeners and release them, after which the binding is spent and
 * another unbind throws IllegalStateException.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class BuyShopCardTipsDialog_ViewBinding implements Unbinder {

    private BuyShopCardTipsDialog target;

    private View tvCancelView;
    private View imgCancelView;

    public BuyShopCardTipsDialog_ViewBinding(BuyShopCardTipsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BuyShopCardTipsDialog_ViewBinding(final BuyShopCardTipsDialog target, View source) {
        this.target = target;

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
    }

    @Override
    public void unbind() {
        BuyShopCardTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks the binding spent before detaching listeners.
        this.target = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
    }
}
