/*
 * Routes clicks on CloseHandPwdDialog's tv_cancel and tv_close views to the dialog's onClick
 * through debounced listeners, storing no view on the dialog. Construction throws
 * IllegalStateException if either id is missing from the searched view. unbind may run once: it
 * clears target, removes both listeners and releases the views.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class CloseHandPwdDialog_ViewBinding implements Unbinder {

    private CloseHandPwdDialog target;

    private View tvCancelView;
    private View tvCloseView;

    public CloseHandPwdDialog_ViewBinding(CloseHandPwdDialog target) {
        // The decor view of the dialog's window is the search root here.
        this(target, target.getWindow().getDecorView());
    }

    public CloseHandPwdDialog_ViewBinding(final CloseHandPwdDialog target, View source) {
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
        //关闭
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        tvCloseView = view;
        // Debouncing drops a rapid repeat tap, so one burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CloseHandPwdDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
    }
}
