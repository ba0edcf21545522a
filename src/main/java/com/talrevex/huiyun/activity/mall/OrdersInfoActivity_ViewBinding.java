/*
 * Fills the order-details activity's eighteen view fields from a layout root and sends taps on
 * three views to its single onClick method, then reverses both in unbind. Two of the clickable
 * views, tv_confirm and tv_return, are both fields and click targets, so each is fetched once and
 * then type-checked. The third, tv_bar_right, only gets a listener. The three private View fields
 * exist so unbind can detach those listeners. The constructor binds once, and unbind may run only
 * once.
 */
package com.talrevex.huiyun.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class OrdersInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it is also the check that rejects a second
   * unbind.
   */
  private OrdersInfoActivity target;

  /**
   * These view fields outlive the constructor so unbind can reach every click target: tv_bar_right
   * has no activity field, and the activity fields are nulled before the listeners are removed.
   */
  private View view2131231485;

  private View view2131231623;

  private View view2131231428;

  /**
   * Looks up views under the window's decor view, so the content view must be set first or the
   * required lookups throw.
   */
  public OrdersInfoActivity_ViewBinding(OrdersInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, but every id looked up below must exist somewhere under source.
   */
  public OrdersInfoActivity_ViewBinding(final OrdersInfoActivity target, View source) {
    this.target = target;

    View view;
    // Plain field lookups throw IllegalStateException naming the field if the id is absent or the
    // view is not of the requested class.
    target.rel_take_store = Utils.findRequiredViewAsType(source, R.id.rel_take_store, "field 'rel_take_store'", RelativeLayout.class);
    target.img_statue = Utils.findRequiredViewAsType(source, R.id.img_statue, "field 'img_statue'", ImageView.class);
    target.tv_statue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tv_statue'", TextView.class);
    target.img_path = Utils.findRequiredViewAsType(source, R.id.img_path, "field 'img_path'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_bean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tv_bean'", TextView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_take_time = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tv_take_time'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_creat_time = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tv_creat_time'", TextView.class);
    target.tv_real_bean = Utils.findRequiredViewAsType(source, R.id.tv_real_bean, "field 'tv_real_bean'", TextView.class);
    // The view is fetched as a plain View first so the same object can be kept for its listener.
    // castView then throws IllegalStateException naming tv_confirm if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131231485 = view;
    // All three listeners pass the tapped view to the same target.onClick, and the debouncing base
    // class filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'onClick'");
    target.tv_return = Utils.castView(view, R.id.tv_return, "field 'tv_return'", TextView.class);
    view2131231623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lin_remark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'lin_remark'", RelativeLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    // Bound only for clicks; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrdersInfoActivity target = this.target;
    // Throws on a repeated unbind, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references the view tree, and any later use
    // of these fields in the activity sees null.
    target.rel_take_store = null;
    target.img_statue = null;
    target.tv_statue = null;
    target.img_path = null;
    target.tv_title = null;
    target.tv_num = null;
    target.tv_bean = null;
    target.tv_store = null;
    target.tv_take_time = null;
    target.tv_tel = null;
    target.tv_order_no = null;
    target.tv_creat_time = null;
    target.tv_real_bean = null;
    target.tv_confirm = null;
    target.tv_return = null;
    target.lin_remark = null;
    target.tv_remark = null;
    target.tv_cancle = null;

    // This still works after tv_confirm and tv_return were nulled above, because the private View
    // fields hold the same views.
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231623.setOnClickListener(null);
    view2131231623 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
  }
}
