/*
 * Connects UserPayRecordActivity to its layout: seven views are stored in the activity's fields.
 * lin_top, view_alp and tv_confirm get click listeners that all call the activity's onClick, which
 * switches on their ids. unbind nulls the fields, detaches the listeners and throws if called a
 * second time.
 */
package com.talrevex.huiyun.activity.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.talrevex.huiyun.R;

public class UserPayRecordActivity_ViewBinding implements Unbinder {
  private UserPayRecordActivity target;

  /**
   * The activity keeps no fields for these three clickable views, so they are held here for unbind
   * to remove the listeners.
   */
  private View viewLinTop;

  private View viewViewAlp;

  private View viewTvConfirm;

  public UserPayRecordActivity_ViewBinding(UserPayRecordActivity target) {
    // Searches under the activity's decor view, its whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public UserPayRecordActivity_ViewBinding(final UserPayRecordActivity target, View source) {
    this.target = target;

    View view;
    target.lin_none = Utils.findRequiredViewAsType(source, R.id.lin_none, "field 'lin_none'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A missing id or a view of another class throws IllegalStateException here, so the wheels
    // must really be WheelView for initWheel to use them.
    target.wheelviewLeft = Utils.findRequiredViewAsType(source, R.id.wheelviewLeft, "field 'wheelviewLeft'", WheelView.class);
    target.wheelviewRight = Utils.findRequiredViewAsType(source, R.id.wheelviewRight, "field 'wheelviewRight'", WheelView.class);
    target.popup_anima = Utils.findRequiredViewAsType(source, R.id.popup_anima, "field 'popup_anima'", LinearLayout.class);
    target.rel_click = Utils.findRequiredViewAsType(source, R.id.rel_click, "field 'rel_click'", RelativeLayout.class);
    target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_top, "method 'onClick'");
    viewLinTop = view;
    // Debounced, so a fast double tap on lin_top or tv_confirm starts one animation or one reload.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserPayRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_none = null;
    target.recyclerView = null;
    target.wheelviewLeft = null;
    target.wheelviewRight = null;
    target.popup_anima = null;
    target.rel_click = null;
    target.tv_year_month = null;

    // Each listener holds the activity, so detaching them stops these views from keeping it
    // reachable.
    viewLinTop.setOnClickListener(null);
    viewLinTop = null;
    viewViewAlp.setOnClickListener(null);
    viewViewAlp = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
