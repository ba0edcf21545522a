/*
 * ButterKnife binding for a dialog. The constructor finds a text view and two clickable views in
 * the given root, by default the window's decor view, stores the text view in the dialog's field,
 * and routes both clicks to the dialog's onClick through debouncing listeners. unbind may run
 * once; it clears the field, removes the listeners and drops its own references.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds PrivateClauseTipsRegDialog: its views and routes tv_cancel, tv_iknow to onClick.
 */
public class PrivateClauseTipsRegDialog_ViewBinding implements Unbinder {
  /**
   * This is set from construction until unbind, and unbind's null check relies on it.
   */
  private PrivateClauseTipsRegDialog target;

  private View viewTvCancel;
  private View viewTvIknow;

  public PrivateClauseTipsRegDialog_ViewBinding(PrivateClauseTipsRegDialog target) {
    // The decor view must already hold the layout, since each required lookup throws when its id
    // is missing.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateClauseTipsRegDialog_ViewBinding(final PrivateClauseTipsRegDialog target, View source) {
    this.target = target;

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_iknow, "method 'onClick'");
    viewTvIknow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateClauseTipsRegDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;

    // Removing the listeners stops the views from keeping the dialog reachable after unbind.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvIknow.setOnClickListener(null);
    viewTvIknow = null;
  }
}
