/*
 * Wires MyCouponActivity's views. The constructor fills five fields (a pager, a tab bar, a bottom
 * bar, a select-all icon and view_temp), then gives five views debounced listeners that all call
 * the activity's onClick. view_temp is looked up twice, once as a plain View field and once as a
 * click target, so the same view sits in both target.view_temp and viewViewTemp. unbind nulls the
 * fields first, then detaches each listener.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.flyco.tablayout.CommonTabLayout;
import com.talrevex.huiyun.view.CustomViewPager;

/**
 * Binds MyCouponActivity: its views and routes img_more, lin_all_check, tv_cancel, tv_delete, view_temp to onClick.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Click-target views, kept so unbind can clear their listeners after the activity's own fields
   * are gone.
   */
  private View viewImgMore;
  private View viewLinAllCheck;
  private View viewTvCancel;
  private View viewTvDelete;
  private View viewViewTemp;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.rel_bottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'rel_bottom'", RelativeLayout.class);
    target.img_all = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'img_all'", ImageView.class);
    // Bound with findRequiredView rather than the typed variant, so no class check is done and the
    // field stays a plain View.
    target.view_temp = Utils.findRequiredView(source, R.id.view_temp, "field 'view_temp'");
    View view;
    // From here on each lookup is for a click target. A missing id throws IllegalStateException
    // whose message names method 'onClick' instead of a field.
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same onClick, so that method tells
        // img_more, lin_all_check, tv_cancel, tv_delete and view_temp apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_all_check, "method 'onClick'");
    viewLinAllCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_temp, "method 'onClick'");
    viewViewTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // The first call nulled target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tabs = null;
    target.rel_bottom = null;
    target.img_all = null;
    // Clearing target.view_temp does not detach its listener. That happens below through
    // viewViewTemp, which refers to the same view.
    target.view_temp = null;

    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
    viewLinAllCheck.setOnClickListener(null);
    viewLinAllCheck = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewViewTemp.setOnClickListener(null);
    viewViewTemp = null;
  }
}
