/*
 * Binds UseRuleActivity's platform WebView into its field and clears it on unbind.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds UseRuleActivity: its views.
 */
public class UseRuleActivity_ViewBinding implements Unbinder {
  private UseRuleActivity target;

  public UseRuleActivity_ViewBinding(UseRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseRuleActivity_ViewBinding(UseRuleActivity target, View source) {
    this.target = target;

    // The id is webView. This field takes android.webkit.WebView, so the layout view must be that
    // type or a subclass, or the lookup throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UseRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
