/*
 * Links PayRecordActivity to its layout. Eight views are stored in activity fields: an amount
 * label, a year-month label, a list with its empty-state container, and two WheelViews inside a
 * popup_anima container, among others. Then lin_top, view_alp and tv_confirm get debounced
 * listeners that call the activity's onClick. None of these three click targets has an activity
 * field, so this object's view fields are their only reference. unbind clears the fields first and
 * the listeners second.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.contrarywind.view.WheelView;

/**
 * Binds PayRecordActivity: its views and routes lin_top, view_alp, tv_confirm to onClick.
 */
public class PayRecordActivity_ViewBinding implements Unbinder {
  private PayRecordActivity target;

  /**
   * Used only by unbind. The activity has no field for these three views.
   */
  private View viewLinTop;
  private View viewViewAlp;
  private View viewTvConfirm;

  public PayRecordActivity_ViewBinding(PayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordActivity_ViewBinding(final PayRecordActivity target, View source) {
    this.target = target;

    // If the layout is missing any of these ids, or holds a view of another class under one, the
    // constructor throws IllegalStateException naming that field.
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_none = Utils.findRequiredViewAsType(source, R.id.lin_none, "field 'lin_none'", LinearLayout.class);
    target.popup_anima = Utils.findRequiredViewAsType(source, R.id.popup_anima, "field 'popup_anima'", LinearLayout.class);
    // Both wheels must be instances of the library's WheelView, or the typed lookup throws.
    target.wheelviewLeft = Utils.findRequiredViewAsType(source, R.id.wheelviewLeft, "field 'wheelviewLeft'", WheelView.class);
    target.wheelviewRight = Utils.findRequiredViewAsType(source, R.id.wheelviewRight, "field 'wheelviewRight'", WheelView.class);
    target.rel_click = Utils.findRequiredViewAsType(source, R.id.rel_click, "field 'rel_click'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_top, "method 'onClick'");
    viewLinTop = view;
    // The debounced listener ignores extra clicks until the main thread runs its next queued task,
    // so a double tap on lin_top triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_alp, "method 'onClick'");
    viewViewAlp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_confirm shares onClick with the other two targets. That method receives the clicked view
    // and must branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayRecordActivity target = this.target;
    // Calling unbind again after this point throws instead of acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amount = null;
    target.tv_year_month = null;
    target.recyclerView = null;
    target.lin_none = null;
    target.popup_anima = null;
    target.wheelviewLeft = null;
    target.wheelviewRight = null;
    target.rel_click = null;
    viewLinTop.setOnClickListener(null);
    viewLinTop = null;
    viewViewAlp.setOnClickListener(null);
    viewViewAlp = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
