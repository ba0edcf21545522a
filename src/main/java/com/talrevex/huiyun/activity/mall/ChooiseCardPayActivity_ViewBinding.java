/*
 * Binds a card payment screen's views to a ChooiseCardPayActivity with ButterKnife. It fills the
 * activity's list, pay button and empty-state fields, and routes three debounced buttons to the
 * activity's onClick. unbind clears those fields and listeners, and a second call throws.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ChooiseCardPayActivity_ViewBinding implements Unbinder {
    private ChooiseCardPayActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set.
     */
    public ChooiseCardPayActivity_ViewBinding(ChooiseCardPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooiseCardPayActivity_ViewBinding(final ChooiseCardPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // tv_pay serves as both a field and a click source, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
        // tv_go_pay and tv_bind_card are click sources only and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onClick'");
        tvGoPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three buttons share onClick, which must branch on clickedView's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_card, "method 'onClick'");
        tvBindCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChooiseCardPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind throws.
        this.target = null;

        target.recyclerView = null;
        target.tv_pay = null;
        target.lin_empty = null;

        // Detaching the listeners drops their captured reference to the activity.
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvGoPayView.setOnClickListener(null);
        tvGoPayView = null;
        tvBindCardView.setOnClickListener(null);
        tvBindCardView = null;
    }

    /**
     * Non-null only between construction and unbind.
     */
    private View tvPayView;
    private View tvGoPayView;
    private View tvBindCardView;
}
