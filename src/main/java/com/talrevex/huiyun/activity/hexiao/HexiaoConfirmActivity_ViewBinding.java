/*
 * Connects HexiaoConfirmActivity's layout to the activity: a list, an amount input and four text
 * views go into its fields. Clicks on tv_hexiao and tv_allin go to its onClick. The constructor
 * finds each view by id under a root view, and a missing or mistyped view makes it throw. unbind
 * may run once; it nulls the six fields and removes both listeners.
 */
package com.talrevex.huiyun.activity.hexiao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class HexiaoConfirmActivity_ViewBinding implements Unbinder {
	private HexiaoConfirmActivity target;

	/**
	 * Also stored as the activity's tv_hexiao field, and kept here so the listener can be removed
	 * after that field is nulled.
	 */
	private View viewTvHexiao;

	/**
	 * tv_allin has no activity field, so only this binding holds it.
	 */
	private View viewTvAllin;

	public HexiaoConfirmActivity_ViewBinding(HexiaoConfirmActivity target) {
		// The decor view is the search root, so this must run after the content view is set.
		this(target, target.getWindow().getDecorView());
	}

	public HexiaoConfirmActivity_ViewBinding(final HexiaoConfirmActivity target, View source) {
		this.target = target;

		View view;
		// Uses the support-library RecyclerView class, so the layout must declare that same class
		// or the cast check fails.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.edit_amount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'edit_amount'", EditText.class);
		target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
		target.tv_busic = Utils.findRequiredViewAsType(source, R.id.tv_busic, "field 'tv_busic'", TextView.class);
		target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
		// Found once as a plain view and then cast for the field, so the field and the click
		// target are the same object.
		view = Utils.findRequiredView(source, R.id.tv_hexiao, "field 'tv_hexiao' and method 'onClick'");
		target.tv_hexiao = Utils.castView(view, R.id.tv_hexiao, "field 'tv_hexiao'", TextView.class);
		viewTvHexiao = view;
		// Rapid repeat taps are debounced, so onClick runs at most once per burst of quick clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_allin, "method 'onClick'");
		viewTvAllin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		HexiaoConfirmActivity target = this.target;
		// A repeated unbind throws here rather than clearing things twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.edit_amount = null;
		target.tv_card_no = null;
		target.tv_busic = null;
		target.tv_balance = null;
		target.tv_hexiao = null;

		viewTvHexiao.setOnClickListener(null);
		viewTvHexiao = null;
		viewTvAllin.setOnClickListener(null);
		viewTvAllin = null;
	}
}
