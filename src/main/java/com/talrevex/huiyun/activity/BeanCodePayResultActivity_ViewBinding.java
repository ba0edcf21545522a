/*
 * Finds tv_value and tv_balance as TextViews in the given root view and assigns them to the
 * activity. No click listeners are attached. unbind clears both fields and may run only once,
 * because the cleared target makes a second call throw IllegalStateException.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds BeanCodePayResultActivity: its views.
 */
public class BeanCodePayResultActivity_ViewBinding implements Unbinder {
  private BeanCodePayResultActivity target;

  /**
   * Searches the window decor view, so call it only after the content view is set.
   */
  public BeanCodePayResultActivity_ViewBinding(BeanCodePayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeanCodePayResultActivity_ViewBinding(BeanCodePayResultActivity target, View source) {
    this.target = target;

    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
  }

  @Override
  public void unbind() {
    BeanCodePayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value = null;
    target.tv_balance = null;
  }
}
