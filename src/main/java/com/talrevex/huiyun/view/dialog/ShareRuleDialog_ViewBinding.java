/*
 * ButterKnife binding that fills ShareRuleDialog's tv_rule from the dialog's view tree, then
 * clears it in unbind.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

@SuppressWarnings("ALL")
public class ShareRuleDialog_ViewBinding implements Unbinder {
  private ShareRuleDialog target;

  public ShareRuleDialog_ViewBinding(ShareRuleDialog target) {
    // Uses the window's decor view, so the layout must be set before binding, or the required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShareRuleDialog_ViewBinding(ShareRuleDialog target, View source) {
    this.target = target;

    // Throws if tv_rule is missing or is not a TextView.
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareRuleDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rule = null;
  }
}
