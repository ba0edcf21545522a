/*
 * Routes clicks from three views in SafeSetActivity's layout to the activity's onClick:
 * lin_setpwd, lin_sethand and lin_destory. No view is stored in the activity. The constructor
 * finds each view by id under a root view and attaches a debouncing listener. unbind, allowed
 * once, only detaches those listeners.
 */
package com.talrevex.huiyun.activity.handpwd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class SafeSetActivity_ViewBinding implements Unbinder {
	private SafeSetActivity target;

	/**
	 * These three references are the binding's only handle on the clickable views, since the
	 * activity keeps none of them.
	 */
	private View viewLinSetpwd;

	private View viewLinSethand;

	private View viewLinDestory;

	public SafeSetActivity_ViewBinding(SafeSetActivity target) {
		// Searches from the window's decor view, so setContentView must come before this.
		this(target, target.getWindow().getDecorView());
	}

	public SafeSetActivity_ViewBinding(final SafeSetActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the layout lacks this id; the message text names the method it was meant for.
		view = Utils.findRequiredView(source, R.id.lin_setpwd, "method 'onClick'");
		viewLinSetpwd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.lin_sethand, "method 'onClick'");
		viewLinSethand = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.lin_destory, "method 'onClick'");
		viewLinDestory = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		SafeSetActivity target = this.target;
		// Only the first unbind passes this check, and a repeated call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// With no activity fields to clear, unbinding consists only of removing the listeners.
		viewLinSetpwd.setOnClickListener(null);
		viewLinSetpwd = null;
		viewLinSethand.setOnClickListener(null);
		viewLinSethand = null;
		viewLinDestory.setOnClickListener(null);
		viewLinDestory = null;
	}
}
