/*
 * Binds InvoiceOverActivity's date TextView from a given root view and clears that field in
 * unbind. No click handlers are bound.
 */
package com.talrevex.huiyun.activity.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class InvoiceOverActivity_ViewBinding implements Unbinder {
  private InvoiceOverActivity target;

  public InvoiceOverActivity_ViewBinding(InvoiceOverActivity target) {
    // The window's decor view is the root, so the id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceOverActivity_ViewBinding(InvoiceOverActivity target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceOverActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
  }
}
