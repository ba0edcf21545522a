/*
 * Binds GiftInfoActivity's view fields to views found by id under a root view, and sends taps on
 * the share button to the activity's onClick. Construction fills all eight fields and installs a
 * debounced click listener. unbind clears those fields and the listener so the activity no longer
 * holds the views. A binding can be cleared only once; a second unbind throws.
 */
package com.talrevex.huiyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class GiftInfoActivity_ViewBinding implements Unbinder {
    private GiftInfoActivity target;

    /**
     * Holds the share button so unbind can remove its listener.
     */
    private View view2131755317;

    @UiThread
    public GiftInfoActivity_ViewBinding(GiftInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftInfoActivity_ViewBinding(final GiftInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
        target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
        target.tv_gift_date = Utils.findRequiredViewAsType(source, R.id.tv_gift_date, "field 'tv_gift_date'", TextView.class);
        target.tv_tick_statue = Utils.findRequiredViewAsType(source, R.id.tv_tick_statue, "field 'tv_tick_statue'", TextView.class);
        target.tv_tick_info = Utils.findRequiredViewAsType(source, R.id.tv_tick_info, "field 'tv_tick_info'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rel_bottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'rel_bottom'", RelativeLayout.class);
        target.lin_tick = Utils.findRequiredViewAsType(source, R.id.lin_tick, "field 'lin_tick'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        view2131755317 = view;
        // The debouncing listener drops rapid repeat taps before passing the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftInfoActivity target = this.target;
        // target doubles as the bound flag; null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_total_amount = null;
        target.tv_total_count = null;
        target.tv_gift_date = null;
        target.tv_tick_statue = null;
        target.tv_tick_info = null;
        target.recyclerView = null;
        target.rel_bottom = null;
        target.lin_tick = null;

        view2131755317.setOnClickListener(null);
        view2131755317 = null;
    }
}
