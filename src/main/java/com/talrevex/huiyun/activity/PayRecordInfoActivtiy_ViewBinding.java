/*
 * Wires the views of the payment record detail screen into its activity fields and clears them
 * again on unbind. The one-argument constructor binds against the window's decor view, so the
 * activity's layout must already be set. Each lookup is required, so a missing id or a wrong view
 * type fails when binding. unbind may run only once per binding.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class PayRecordInfoActivtiy_ViewBinding implements Unbinder {
  private PayRecordInfoActivtiy target;

  public PayRecordInfoActivtiy_ViewBinding(PayRecordInfoActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordInfoActivtiy_ViewBinding(PayRecordInfoActivtiy target, View source) {
    this.target = target;

    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    target.img_parking = Utils.findRequiredViewAsType(source, R.id.img_parking, "field 'img_parking'", ImageView.class);
    target.tv_deal_no = Utils.findRequiredViewAsType(source, R.id.tv_deal_no, "field 'tv_deal_no'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayRecordInfoActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the held target first means a second unbind call hits the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.tv_yuan = null;
    target.img_parking = null;
    target.tv_deal_no = null;
    target.tv_date = null;
    target.tv_price = null;
    target.rv_goods = null;
  }
}
