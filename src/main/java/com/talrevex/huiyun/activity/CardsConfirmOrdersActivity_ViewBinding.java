/*
 * Binds a RecyclerView, the tv_total_price and tv_less_price TextViews and the img_check_wechat
 * and img_check_alipay ImageViews, and forwards debounced clicks on rel_wechat, rel_alipay and
 * tv_submit to the activity's onClick(View). The three click sources share one handler, which
 * learns which one was tapped only from its View argument. unbind reverses everything once and
 * throws on a repeat.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds CardsConfirmOrdersActivity: its views and routes rel_wechat, rel_alipay, tv_submit to onClick.
 */
public class CardsConfirmOrdersActivity_ViewBinding implements Unbinder {
  private CardsConfirmOrdersActivity target;

  /**
   * One field per click source, in the order the listeners are set; unbind detaches them in the
   * same order.
   */
  private View viewRelWechat;
  private View viewRelAlipay;
  private View viewTvSubmit;

  public CardsConfirmOrdersActivity_ViewBinding(CardsConfirmOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardsConfirmOrdersActivity_ViewBinding(final CardsConfirmOrdersActivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or mistyped id, leaving the earlier
    // fields set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_less_price = Utils.findRequiredViewAsType(source, R.id.tv_less_price, "field 'tv_less_price'", TextView.class);
    target.img_check_wechat = Utils.findRequiredViewAsType(source, R.id.img_check_wechat, "field 'img_check_wechat'", ImageView.class);
    target.img_check_alipay = Utils.findRequiredViewAsType(source, R.id.img_check_alipay, "field 'img_check_alipay'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rel_wechat, "method 'onClick'");
    viewRelWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_alipay, "method 'onClick'");
    viewRelAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    // Only the first of rapid taps on tv_submit gets through to onClick, and the gate is shared
    // with the other debounced listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardsConfirmOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_total_price = null;
    target.tv_less_price = null;
    target.img_check_wechat = null;
    target.img_check_alipay = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // reachable.
    viewRelWechat.setOnClickListener(null);
    viewRelWechat = null;
    viewRelAlipay.setOnClickListener(null);
    viewRelAlipay = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
