/*
 * Binds InvoiceHeaderListActivity's two view fields and the add-header click handler to views in a
 * given root, and undoes all of it in unbind.
 */
package com.talrevex.huiyun.activity.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class InvoiceHeaderListActivity_ViewBinding implements Unbinder {
  private InvoiceHeaderListActivity target;

  /**
   * Kept so unbind can detach the add-header click listener.
   */
  private View view2131231406;

  public InvoiceHeaderListActivity_ViewBinding(InvoiceHeaderListActivity target) {
    // Uses the window's decor view as the root, so ids resolve anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHeaderListActivity_ViewBinding(final InvoiceHeaderListActivity target, View source) {
    this.target = target;

    View view;
    target.lin_none = Utils.findRequiredViewAsType(source, R.id.lin_none, "field 'lin_none'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_header, "method 'onClick'");
    view2131231406 = view;
    // Taps are forwarded to the activity's onClick; ButterKnife's debouncing listener drops a
    // repeat tap that arrives in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceHeaderListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_none = null;
    target.recyclerView = null;

    view2131231406.setOnClickListener(null);
    view2131231406 = null;
  }
}
