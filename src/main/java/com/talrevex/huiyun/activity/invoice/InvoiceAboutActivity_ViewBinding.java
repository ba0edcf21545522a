/*
 * Looks up the single description text view of InvoiceAboutActivity in a root view and stores it
 * in the activity's field, using the window's decor view when no root is given; unbind nulls the
 * field again and throws if called twice.
 */
package com.talrevex.huiyun.activity.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class InvoiceAboutActivity_ViewBinding implements Unbinder {
  private InvoiceAboutActivity target;

  public InvoiceAboutActivity_ViewBinding(InvoiceAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceAboutActivity_ViewBinding(InvoiceAboutActivity target, View source) {
    this.target = target;

    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
  }
}
