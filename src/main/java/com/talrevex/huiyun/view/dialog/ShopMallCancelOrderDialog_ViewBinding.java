/*
 * Assigns the dialog's status text view and confirm text view from a view tree, and routes taps on
 * the cancel and confirm views to its onClick. The confirm view serves twice, as a field the
 * dialog can change and as a click target, so unbind() clears both the field and the listener. A
 * second unbind() throws IllegalStateException.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ShopMallCancelOrderDialog: its views and routes tv_cancel, tv_confirm to onClick.
 */
public class ShopMallCancelOrderDialog_ViewBinding implements Unbinder {
  private ShopMallCancelOrderDialog target;

  private View viewTvCancel;
  private View viewTvConfirm;

  public ShopMallCancelOrderDialog_ViewBinding(ShopMallCancelOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallCancelOrderDialog_ViewBinding(final ShopMallCancelOrderDialog target, View source) {
    this.target = target;

    target.tv_statue_des = Utils.findRequiredViewAsType(source, R.id.tv_statue_des, "field 'tv_statue_des'", TextView.class);
    // This is the same view as the click target bound below, looked up a second time, and both
    // lookups must find it.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    // Butter Knife's debouncing listener drops clicks that arrive before a reset it posts after
    // each handled click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMallCancelOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_statue_des = null;
    target.tv_confirm = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
