/*
 * Binds view_home_top as a plain View, plus img_qcode, tv_top, tv_card_code and tv_des, and
 * forwards debounced clicks on rel_bac to the activity's onClick(View). rel_bac is click-only and
 * is held in a private field for unbind. unbind runs once, nulling the five fields and detaching
 * the listener.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds CouponUseActivity: its views and routes rel_bac to onClick.
 */
public class CouponUseActivity_ViewBinding implements Unbinder {
  private CouponUseActivity target;

  private View viewRelBac;

  public CouponUseActivity_ViewBinding(CouponUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponUseActivity_ViewBinding(final CouponUseActivity target, View source) {
    this.target = target;

    // Untyped lookup, so any View class passes for view_home_top.
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    target.img_qcode = Utils.findRequiredViewAsType(source, R.id.img_qcode, "field 'img_qcode'", ImageView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_card_code = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tv_card_code'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    View view;
    // onClick receives rel_bac's view, so the activity must identify it by id or identity.
    view = Utils.findRequiredView(source, R.id.rel_bac, "method 'onClick'");
    viewRelBac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponUseActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_home_top = null;
    target.img_qcode = null;
    target.tv_top = null;
    target.tv_card_code = null;
    target.tv_des = null;

    viewRelBac.setOnClickListener(null);
    viewRelBac = null;
  }
}
