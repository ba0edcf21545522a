/*
 * Connects HexiaoRecordActivity's layout to the activity. Two wheel pickers, a popup container, a
 * clickable area, a list, two text views and an image go into its fields. Clicks on lin_top,
 * view_alp and tv_confirm go to the activity's onClick. The constructor finds every view by id
 * under a root view, and a missing or mistyped view makes it throw. unbind may run once; it nulls
 * all eight fields and removes the three listeners.
 */
package com.talrevex.huiyun.activity.hexiao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.talrevex.huiyun.R;

public class HexiaoRecordActivity_ViewBinding implements Unbinder {
	private HexiaoRecordActivity target;

	/**
	 * None of the three clickable views is stored in the activity, so these references are what
	 * unbind uses to remove their listeners.
	 */
	private View viewLinTop;

	private View viewViewAlp;

	private View viewTvConfirm;

	public HexiaoRecordActivity_ViewBinding(HexiaoRecordActivity target) {
		// Uses the window's decor view as root, so the content view must exist before this runs.
		this(target, target.getWindow().getDecorView());
	}

	public HexiaoRecordActivity_ViewBinding(final HexiaoRecordActivity target, View source) {
		this.target = target;

		View view;
		// WheelView comes from an outside picker library, so the layout must declare that class
		// for the cast check to pass.
		target.wheelviewLeft = Utils.findRequiredViewAsType(source, R.id.wheelviewLeft, "field 'wheelviewLeft'", WheelView.class);
		target.wheelviewRight = Utils.findRequiredViewAsType(source, R.id.wheelviewRight, "field 'wheelviewRight'", WheelView.class);
		target.popup_anima = Utils.findRequiredViewAsType(source, R.id.popup_anima, "field 'popup_anima'", LinearLayout.class);
		// rel_click is only stored as a field; nothing here gives it a click listener, despite its
		// name.
		target.rel_click = Utils.findRequiredViewAsType(source, R.id.rel_click, "field 'rel_click'", RelativeLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
		target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
		target.img_none = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'img_none'", ImageView.class);
		// Found as a plain view because it is only a click target and needs no cast.
		view = Utils.findRequiredView(source, R.id.lin_top, "method 'onClick'");
		viewLinTop = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.view_alp, "method 'onClick'");
		viewViewAlp = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
		viewTvConfirm = view;
		// Shares the activity's single onClick with the other two views, so that method must
		// dispatch on the view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		HexiaoRecordActivity target = this.target;
		// Only the first unbind proceeds; a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the activity's fields releases its references to the views, while the listeners
		// are removed below through this binding's own references.
		target.wheelviewLeft = null;
		target.wheelviewRight = null;
		target.popup_anima = null;
		target.rel_click = null;
		target.recyclerView = null;
		target.tv_amount = null;
		target.tv_year_month = null;
		target.img_none = null;

		viewLinTop.setOnClickListener(null);
		viewLinTop = null;
		viewViewAlp.setOnClickListener(null);
		viewViewAlp = null;
		viewTvConfirm.setOnClickListener(null);
		viewTvConfirm = null;
	}
}
