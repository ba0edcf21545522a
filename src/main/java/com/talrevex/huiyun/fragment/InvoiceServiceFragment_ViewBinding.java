/*
 * Finds the fragment's three views in its inflated layout and assigns them to its fields, then
 * clears those fields again on unbind. The binding holds the fragment until unbind, and unbind may
 * run only once.
 */
package com.talrevex.huiyun.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class InvoiceServiceFragment_ViewBinding implements Unbinder {
  private InvoiceServiceFragment target;

  public InvoiceServiceFragment_ViewBinding(InvoiceServiceFragment target, View source) {
    this.target = target;

    // Butterknife's required lookup fails with an error naming the field when the id is missing or
    // the view has another type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceServiceFragment target = this.target;
    // A second unbind throws, because the target was already dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;
    target.lin_empty = null;
  }
}
