/*
 * Connects HandPwdActivity's layout to the activity: two switch widgets and two relative layouts
 * go into its fields. Clicks on three views go to its onClick: rel_change, view_sb and view_guiji.
 * The constructor finds every view by id under a root view, and each lookup throws if the view is
 * missing. unbind runs once, clearing the four fields and removing the three listeners.
 */
package com.talrevex.huiyun.activity.handpwd;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.suke.widget.SwitchButton;

public class HandPwdActivity_ViewBinding implements Unbinder {
	private HandPwdActivity target;

	private View viewRelChange;

	/**
	 * Held only by this binding, because the activity exposes no field for view_sb.
	 */
	private View viewViewSb;

	private View viewViewGuiji;

	public HandPwdActivity_ViewBinding(HandPwdActivity target) {
		// The decor view is the search root, so this constructor needs the content view to be set
		// first.
		this(target, target.getWindow().getDecorView());
	}

	public HandPwdActivity_ViewBinding(final HandPwdActivity target, View source) {
		this.target = target;

		View view;
		// Finds the view and casts it to SwitchButton in one step; this fails if the id is absent
		// or the view has another type.
		target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
		target.switch_guiji = Utils.findRequiredViewAsType(source, R.id.switch_guiji, "field 'switch_guiji'", SwitchButton.class);
		// rel_change is both a field and a click target, so it is found once and then cast for the
		// field.
		view = Utils.findRequiredView(source, R.id.rel_change, "field 'rel_change' and method 'onClick'");
		target.rel_change = Utils.castView(view, R.id.rel_change, "field 'rel_change'", RelativeLayout.class);
		viewRelChange = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.rel_shoushi = Utils.findRequiredViewAsType(source, R.id.rel_shoushi, "field 'rel_shoushi'", RelativeLayout.class);
		// view_sb and view_guiji receive clicks but are never stored in the activity; their
		// references live only in this binding.
		view = Utils.findRequiredView(source, R.id.view_sb, "method 'onClick'");
		viewViewSb = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.view_guiji, "method 'onClick'");
		viewViewGuiji = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		HandPwdActivity target = this.target;
		// Guards against a double unbind, which would otherwise hit null view references below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.switchButton = null;
		target.switch_guiji = null;
		target.rel_change = null;
		target.rel_shoushi = null;

		// Listeners are removed after the fields are cleared, using this binding's own references.
		viewRelChange.setOnClickListener(null);
		viewRelChange = null;
		viewViewSb.setOnClickListener(null);
		viewViewSb = null;
		viewViewGuiji.setOnClickListener(null);
		viewViewGuiji = null;
	}
}
