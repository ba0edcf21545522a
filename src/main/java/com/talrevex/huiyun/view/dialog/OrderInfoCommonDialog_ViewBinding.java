/*
 * ButterKnife binding for a dialog. The constructor finds two text views and three clickable views
 * in the given root, by default the window's decor view, and stores the text views in the dialog's
 * fields. It routes clicks on the three views to the dialog's onClick through debouncing
 * listeners. unbind may run once; it clears those fields, removes the listeners and drops its own
 * references.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds OrderInfoCommonDialog: its views and routes img_cancel, tv_cancel, tv_confirm to onClick.
 */
public class OrderInfoCommonDialog_ViewBinding implements Unbinder {
  /**
   * This is set from construction until unbind, and unbind's null check relies on it.
   */
  private OrderInfoCommonDialog target;

  /**
   * These are kept only so that unbind can remove their listeners.
   */
  private View viewImgCancel;
  private View viewTvCancel;
  private View viewTvConfirm;

  public OrderInfoCommonDialog_ViewBinding(OrderInfoCommonDialog target) {
    // The decor view must already hold the layout, since each required lookup throws when its id
    // is missing.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoCommonDialog_ViewBinding(final OrderInfoCommonDialog target, View source) {
    this.target = target;

    target.tv_title_type = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tv_title_type'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
    viewImgCancel = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and it is what lets onClick tell the three views apart.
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
    OrderInfoCommonDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_type = null;
    target.tv_tips = null;

    // Removing the listeners stops the views from keeping the dialog reachable after unbind.
    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
