/*
 * Binds the shopping cart activity's ten view fields from a layout root and sends taps on five
 * views to its single onClick method, then reverses both in unbind. Three click targets, lin_go,
 * tv_delete and lin_left, are also fields: each is fetched once and then type-checked with
 * castView. tv_bar_right and img_cancel get only a listener. The five private View fields keep
 * every click target so unbind can detach its listener after the activity fields are nulled. The
 * constructor binds once, and unbind may run only once.
 */
package com.talrevex.huiyun.activity.mall;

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

public class ShopMallCarActivity_ViewBinding implements Unbinder {
  private ShopMallCarActivity target;

  /**
   * These five fields hold the click targets for unbind, including the two that have no activity
   * field.
   */
  private View view2131231046;

  private View view2131231497;

  private View view2131231058;

  private View view2131231428;

  private View view2131230895;

  /**
   * Uses the window's decor view as the root, so the content view must be set before binding.
   */
  public ShopMallCarActivity_ViewBinding(ShopMallCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallCarActivity_ViewBinding(final ShopMallCarActivity target, View source) {
    this.target = target;

    View view;
    // Plain field lookups throw IllegalStateException naming the field if the id is absent or the
    // view is not of the requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_busic_num = Utils.findRequiredViewAsType(source, R.id.tv_busic_num, "field 'tv_busic_num'", TextView.class);
    // Fetched as a View so one object serves both the listener and the field. castView throws if
    // lin_go is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_go, "field 'lin_go' and method 'onClick'");
    target.lin_go = Utils.castView(view, R.id.lin_go, "field 'lin_go'", LinearLayout.class);
    view2131231046 = view;
    // Every listener forwards the tapped view to the same target.onClick and captures the final
    // target. The debouncing base class filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lin_center = Utils.findRequiredViewAsType(source, R.id.lin_center, "field 'lin_center'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view2131231497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rel_top = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'rel_top'", RelativeLayout.class);
    target.img_none = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'img_none'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_left, "field 'lin_left' and method 'onClick'");
    target.lin_left = Utils.castView(view, R.id.lin_left, "field 'lin_left'", LinearLayout.class);
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only bindings: tv_bar_right and img_cancel are reachable later only through their
    // private fields.
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMallCarActivity target = this.target;
    // A repeated unbind throws here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity sees null for each of these views after unbinding.
    target.recyclerView = null;
    target.img_check = null;
    target.tv_price = null;
    target.tv_busic_num = null;
    target.lin_go = null;
    target.lin_center = null;
    target.tv_delete = null;
    target.rel_top = null;
    target.img_none = null;
    target.lin_left = null;

    // Still possible after lin_go, tv_delete and lin_left were nulled above, because these private
    // fields hold the same views.
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}
