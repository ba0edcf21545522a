/*
 * Binds the views of ShopMallRecordInfoActivity to its fields and sends clicks on the two status
 * buttons and the bar's right button to target.onClick. Each required view is found by id under
 * the source view and cast to its field type. A missing id or a wrong type throws with the quoted
 * field description. The three clickable views are kept so unbind can remove their listeners after
 * nulling every field.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ShopMallRecordInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, after which another unbind call throws.
   */
  private ShopMallRecordInfoActivity target;

  /**
   * Only these three views get listeners, and they are held just so unbind can detach them.
   */
  private View statueLeftClickView;
  private View statueRightClickView;
  private View barRightClickView;

  @UiThread
  public ShopMallRecordInfoActivity_ViewBinding(ShopMallRecordInfoActivity target) {
    // Takes the window decor view as the lookup root, so it works only after the activity's layout
    // has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMallRecordInfoActivity_ViewBinding(final ShopMallRecordInfoActivity target, View source) {
    this.target = target;

    View view;
    target.img_statue = Utils.findRequiredViewAsType(source, R.id.img_statue, "field 'img_statue'", ImageView.class);
    target.tv_top_statue = Utils.findRequiredViewAsType(source, R.id.tv_top_statue, "field 'tv_top_statue'", TextView.class);
    target.tv_than = Utils.findRequiredViewAsType(source, R.id.tv_than, "field 'tv_than'", TextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    // The left status button is both a field and a click target, so the single lookup is reused
    // for the cast, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_statue_left, "field 'tv_statue_left' and method 'onClick'");
    target.tv_statue_left = Utils.castView(view, R.id.tv_statue_left, "field 'tv_statue_left'", TextView.class);
    statueLeftClickView = view;
    // Debouncing drops a second tap that arrives before the first tap's reset runs, which keeps a
    // double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right status button goes to the same onClick as the left one, which must tell them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.tv_statue_right, "field 'tv_statue_right' and method 'onClick'");
    target.tv_statue_right = Utils.castView(view, R.id.tv_statue_right, "field 'tv_statue_right'", TextView.class);
    statueRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_erweima = Utils.findRequiredViewAsType(source, R.id.lin_erweima, "field 'lin_erweima'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.tv_valid_time = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tv_valid_time'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_creat_time = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tv_creat_time'", TextView.class);
    target.actual_pay = Utils.findRequiredViewAsType(source, R.id.actual_pay, "field 'actual_pay'", TextView.class);
    // Two separate RecyclerViews are bound here and at rv_busic, each cast and checked against
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rel_validate = Utils.findRequiredViewAsType(source, R.id.rel_validate, "field 'rel_validate'", RelativeLayout.class);
    target.rel_order_no = Utils.findRequiredViewAsType(source, R.id.rel_order_no, "field 'rel_order_no'", RelativeLayout.class);
    target.lin_pay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'lin_pay'", LinearLayout.class);
    target.lin_record = Utils.findRequiredViewAsType(source, R.id.lin_record, "field 'lin_record'", LinearLayout.class);
    target.rv_busic = Utils.findRequiredViewAsType(source, R.id.rv_busic, "field 'rv_busic'", RecyclerView.class);
    target.rel_phone = Utils.findRequiredViewAsType(source, R.id.rel_phone, "field 'rel_phone'", RelativeLayout.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.tv_address_des = Utils.findRequiredViewAsType(source, R.id.tv_address_des, "field 'tv_address_des'", TextView.class);
    target.rel_adress = Utils.findRequiredViewAsType(source, R.id.rel_adress, "field 'rel_adress'", RelativeLayout.class);
    // The bar's right button is bound for clicks only and has no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    barRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMallRecordInfoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.img_statue = null;
    target.tv_top_statue = null;
    target.tv_than = null;
    target.tv_timer = null;
    target.tv_statue_left = null;
    target.tv_statue_right = null;
    target.lin_erweima = null;
    target.tv_name = null;
    target.tv_way = null;
    target.tv_valid_time = null;
    target.tv_order_no = null;
    target.tv_phone = null;
    target.tv_creat_time = null;
    target.actual_pay = null;
    target.recyclerView = null;
    target.rel_validate = null;
    target.rel_order_no = null;
    target.lin_pay = null;
    target.lin_record = null;
    target.rv_busic = null;
    target.rel_phone = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address_des = null;
    target.rel_adress = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // old target.
    statueLeftClickView.setOnClickListener(null);
    statueLeftClickView = null;
    statueRightClickView.setOnClickListener(null);
    statueRightClickView = null;
    barRightClickView.setOnClickListener(null);
    barRightClickView = null;
  }
}
