/*
 * Binds ShareH5Activity's single web view and clears it on unbind; it attaches no listeners.
 */
package com.talrevex.huiyun.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.utils.X5WebView;

/**
 * Binds ShareH5Activity: its views.
 */
public class ShareH5Activity_ViewBinding implements Unbinder {
  private ShareH5Activity target;

  public ShareH5Activity_ViewBinding(ShareH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareH5Activity_ViewBinding(ShareH5Activity target, View source) {
    this.target = target;

    // The layout id web_view maps to the field webView, and the view must be an X5WebView, or the
    // lookup throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    ShareH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
