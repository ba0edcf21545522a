/*
 * Binds InvoiceServiceActivity's tab layout, pager, top spacer and open-invoice container from a
 * root view. It also routes taps on three views to the activity's onClick. unbind nulls the fields
 * and detaches the three listeners, and it can run only once per binding.
 */
package com.talrevex.huiyun.activity.invoice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.view.CustomViewPager;

public class InvoiceServiceActivity_ViewBinding implements Unbinder {
  private InvoiceServiceActivity target;

  /**
   * These three fields hold the clickable views so unbind can remove their listeners;
   * view2131231082 holds the open-invoice view, view2131231211 the back view and view2131231051
   * the about view.
   */
  private View view2131231211;

  private View view2131231082;

  private View view2131231051;

  public InvoiceServiceActivity_ViewBinding(InvoiceServiceActivity target) {
    // The window's decor view is the root, so ids resolve across the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceServiceActivity_ViewBinding(final InvoiceServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    // This view is both a bound field and a click target, so it is looked up once, cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.lin_open_invoice, "field 'lin_open_invoice' and method 'onClick'");
    target.lin_open_invoice = Utils.castView(view, R.id.lin_open_invoice, "field 'lin_open_invoice'", LinearLayout.class);
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view and the about view are only click targets and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rel_bac, "method 'onClick'");
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_invoice_about, "method 'onClick'");
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceServiceActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vp = null;
    target.view_home_top = null;
    target.lin_open_invoice = null;

    // Listeners are removed from the stored views, which are distinct from the activity fields
    // nulled above.
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
