/*
 * Connects HexiaoResultActivity's layout to the activity: tv_price goes into a field, and clicks
 * on tv_close and tv_order go to its onClick. The constructor finds each view by id under a root
 * view and throws if one is missing. unbind runs once, nulls the field and removes both listeners.
 */
package com.talrevex.huiyun.activity.hexiao;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class HexiaoResultActivity_ViewBinding implements Unbinder {
	private HexiaoResultActivity target;

	/**
	 * The two clickable views have no activity fields and are reachable only through this binding.
	 */
	private View viewTvClose;

	private View viewTvOrder;

	public HexiaoResultActivity_ViewBinding(HexiaoResultActivity target) {
		// Searches from the decor view, so the activity's content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public HexiaoResultActivity_ViewBinding(final HexiaoResultActivity target, View source) {
		this.target = target;

		View view;
		// Fails if tv_price is missing or is not a TextView.
		target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
		viewTvClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
		viewTvOrder = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		HexiaoResultActivity target = this.target;
		// Throws on a second unbind, so callers must call it only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_price = null;

		viewTvClose.setOnClickListener(null);
		viewTvClose = null;
		viewTvOrder.setOnClickListener(null);
		viewTvOrder = null;
	}
}
