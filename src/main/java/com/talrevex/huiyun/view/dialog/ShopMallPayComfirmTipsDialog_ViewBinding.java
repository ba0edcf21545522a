/*
 * Fills four text views of the dialog (tv_goods_name, tv_goods_num, tv_take_store, tv_take_time)
 * from a view tree. Taps on three views, a close image, a cancel text and a pay text, go to the
 * dialog's one onClick, which receives the tapped view. The three clickable views are kept only so
 * unbind() can detach their listeners. unbind() also nulls the four text fields and works once,
 * throwing IllegalStateException if called again.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ShopMallPayComfirmTipsDialog: its views and routes img_cancel, tv_cancel, tv_pay to onClick.
 */
public class ShopMallPayComfirmTipsDialog_ViewBinding implements Unbinder {
  private ShopMallPayComfirmTipsDialog target;

  private View viewImgCancel;
  private View viewTvCancel;
  private View viewTvPay;

  public ShopMallPayComfirmTipsDialog_ViewBinding(ShopMallPayComfirmTipsDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallPayComfirmTipsDialog_ViewBinding(final ShopMallPayComfirmTipsDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing, and fails if
    // the view is not a TextView, so the layout must hold all four.
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.tv_take_store = Utils.findRequiredViewAsType(source, R.id.tv_take_store, "field 'tv_take_store'", TextView.class);
    target.tv_take_time = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tv_take_time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
    viewImgCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMallPayComfirmTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest keeps a repeated unbind() from reaching the cleanup below.
    this.target = null;

    target.tv_goods_name = null;
    target.tv_goods_num = null;
    target.tv_take_store = null;
    target.tv_take_time = null;

    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
