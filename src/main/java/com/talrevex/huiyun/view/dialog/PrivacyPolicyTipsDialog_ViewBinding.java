/*
 * ButterKnife binding for a dialog. The constructor finds a WebView and two clickable views in the
 * given root, by default the window's decor view, stores the WebView in the dialog's field, and
 * routes both clicks to the dialog's onClick through debouncing listeners. unbind may run once; it
 * clears the field, removes the listeners and drops its references.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds PrivacyPolicyTipsDialog: its views and routes tv_cancel, tv_iknow to onClick.
 */
public class PrivacyPolicyTipsDialog_ViewBinding implements Unbinder {
  /**
   * This is set from construction until unbind, and unbind's null check relies on it.
   */
  private PrivacyPolicyTipsDialog target;

  private View viewTvCancel;
  private View viewTvIknow;

  public PrivacyPolicyTipsDialog_ViewBinding(PrivacyPolicyTipsDialog target) {
    // The decor view must already hold the layout, since each required lookup throws when its id
    // is missing.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyTipsDialog_ViewBinding(final PrivacyPolicyTipsDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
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
    PrivacyPolicyTipsDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Removing the listeners stops the views from keeping the dialog reachable after unbind.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvIknow.setOnClickListener(null);
    viewTvIknow = null;
  }
}
