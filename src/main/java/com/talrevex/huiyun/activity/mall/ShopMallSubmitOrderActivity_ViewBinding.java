/*
 * Connects the order submission screen's layout to the activity: twelve fields are filled, and the
 * address row and submit button also forward clicks to the activity's onClick. Every lookup is
 * required, so if the layout lacks one of these ids the constructor throws partway through and
 * leaves the earlier fields set. unbind clears all fields, detaches both listeners and throws if
 * it is called again.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ShopMallSubmitOrderActivity_ViewBinding implements Unbinder {
  private ShopMallSubmitOrderActivity target;

  private View addressClickView;

  private View submitClickView;

  public ShopMallSubmitOrderActivity_ViewBinding(ShopMallSubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallSubmitOrderActivity_ViewBinding(
      final ShopMallSubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rv_grey = Utils.findRequiredViewAsType(source, R.id.rv_grey, "field 'rv_grey'", RecyclerView.class);
    target.tv_add_adress = Utils.findRequiredViewAsType(source, R.id.tv_add_adress, "field 'tv_add_adress'", TextView.class);
    target.lin_adress = Utils.findRequiredViewAsType(source, R.id.lin_adress, "field 'lin_adress'", LinearLayout.class);
    target.tv_adress_name = Utils.findRequiredViewAsType(source, R.id.tv_adress_name, "field 'tv_adress_name'", TextView.class);
    target.tv_adress_phone = Utils.findRequiredViewAsType(source, R.id.tv_adress_phone, "field 'tv_adress_phone'", TextView.class);
    target.tv_adress_des = Utils.findRequiredViewAsType(source, R.id.tv_adress_des, "field 'tv_adress_des'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_grey = Utils.findRequiredViewAsType(source, R.id.tv_grey, "field 'tv_grey'", TextView.class);
    // ic_none is looked up without a type check, so any view class is accepted for it.
    target.ic_none = Utils.findRequiredView(source, R.id.ic_none, "field 'ic_none'");
    // rel_adress is both a field and a click source: the view is found once, cast for the field,
    // and kept in addressClickView for unbind.
    view = Utils.findRequiredView(source, R.id.rel_adress, "field 'rel_adress' and method 'onClick'");
    target.rel_adress = Utils.castView(view, R.id.rel_adress, "field 'rel_adress'", RelativeLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Follows the same pattern as the address row; the cast throws if the tv_submit view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMallSubmitOrderActivity target = this.target;
    // A second unbind throws here; without this check it would fail on the null addressClickView
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity holds no views once it is unbound.
    target.recyclerView = null;
    target.rv_grey = null;
    target.tv_add_adress = null;
    target.lin_adress = null;
    target.tv_adress_name = null;
    target.tv_adress_phone = null;
    target.tv_adress_des = null;
    target.tv_price = null;
    target.tv_grey = null;
    target.ic_none = null;
    target.rel_adress = null;
    target.tv_submit = null;

    // Removing the listeners drops their captured references to the activity.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
