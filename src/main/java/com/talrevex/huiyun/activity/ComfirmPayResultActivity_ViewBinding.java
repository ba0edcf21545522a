/*
 * Finds ComfirmPayResultActivity's back-to-main view in a root view and routes its clicks to the
 * activity's onClick. unbind later detaches the listener.
 */
package com.talrevex.huiyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ComfirmPayResultActivity_ViewBinding implements Unbinder {
    private ComfirmPayResultActivity target;
    private View backMainView;

    @UiThread
    public ComfirmPayResultActivity_ViewBinding(ComfirmPayResultActivity target) {
        // Searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComfirmPayResultActivity_ViewBinding(final ComfirmPayResultActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.tv_back_main, "method 'onClick'");
        backMainView = view;
        // The debouncing listener drops rapid repeated taps before they reach onClick.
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
        // A second unbind throws rather than clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backMainView.setOnClickListener(null);
        backMainView = null;
    }
}
