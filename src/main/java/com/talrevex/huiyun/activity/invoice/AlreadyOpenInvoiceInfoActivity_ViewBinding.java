/*
 * Butterknife binding for AlreadyOpenInvoiceInfoActivity. It finds the recyclerView in the given
 * root, which defaults to the window's decor view, writes it into the activity, and clears it
 * again on unbind().
 */
package com.talrevex.huiyun.activity.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class AlreadyOpenInvoiceInfoActivity_ViewBinding implements Unbinder {
  private AlreadyOpenInvoiceInfoActivity target;

  public AlreadyOpenInvoiceInfoActivity_ViewBinding(AlreadyOpenInvoiceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyOpenInvoiceInfoActivity_ViewBinding(AlreadyOpenInvoiceInfoActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlreadyOpenInvoiceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
