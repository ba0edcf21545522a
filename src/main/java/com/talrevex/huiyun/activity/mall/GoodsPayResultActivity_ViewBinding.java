/*
 * Attaches debounced click handlers for the order-info and back-to-main buttons of a
 * GoodsPayResultActivity with ButterKnife. The activity keeps no view fields here, so unbind only
 * detaches and drops the two listeners.
 */
package com.talrevex.huiyun.activity.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class GoodsPayResultActivity_ViewBinding implements Unbinder {
    private GoodsPayResultActivity target;

    public GoodsPayResultActivity_ViewBinding(GoodsPayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsPayResultActivity_ViewBinding(final GoodsPayResultActivity target, View source) {
        this.target = target;

        // Both views are bound only for clicks, so the activity has no fields to fill.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_order_info, "method 'onClick'");
        tvOrderInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both buttons call the same onClick, which must tell them apart by clickedView's
                // id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_main, "method 'onClick'");
        tvBackMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // This checks the field directly because no activity fields need clearing; a second call
        // still throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners releases their captured reference to the activity.
        tvOrderInfoView.setOnClickListener(null);
        tvOrderInfoView = null;
        tvBackMainView.setOnClickListener(null);
        tvBackMainView = null;
    }

    private View tvOrderInfoView;
    private View tvBackMainView;
}
