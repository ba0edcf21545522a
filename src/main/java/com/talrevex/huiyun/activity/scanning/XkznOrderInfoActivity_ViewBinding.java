/*
 * Binds XkznOrderInfoActivity's three text fields and two clickable views from a root view, and
 * undoes the binding on unbind. The one-argument constructor uses the window's decor view as the
 * root. Clicks on both views are routed to target.onClick through debouncing listeners.
 */
package com.talrevex.huiyun.activity.scanning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class XkznOrderInfoActivity_ViewBinding implements Unbinder {
  private XkznOrderInfoActivity target;

  private View viewLinChooisePay;

  private View viewTvPay;

  public XkznOrderInfoActivity_ViewBinding(XkznOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XkznOrderInfoActivity_ViewBinding(final XkznOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all three ids.
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_pay_state = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tv_pay_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_chooise_pay, "method 'onClick'");
    viewLinChooisePay = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, which keeps a double tap from
    // opening two dialogs or two choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XkznOrderInfoActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_price = null;
    target.tv_goods_name = null;
    target.tv_pay_state = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // anonymous classes.
    viewLinChooisePay.setOnClickListener(null);
    viewLinChooisePay = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
