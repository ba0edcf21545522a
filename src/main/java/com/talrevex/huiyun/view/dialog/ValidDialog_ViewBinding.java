/*
 * Assigns the dialog's webView field from a view tree, failing if the id is missing or the view is
 * not an X5WebView. unbind() sets the field back to null, and only once.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.utils.X5WebView;

/**
 * Binds ValidDialog: its views.
 */
public class ValidDialog_ViewBinding implements Unbinder {
  private ValidDialog target;

  public ValidDialog_ViewBinding(ValidDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValidDialog_ViewBinding(ValidDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    ValidDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind() fail at the check above.
    this.target = null;

    target.webView = null;
  }
}
