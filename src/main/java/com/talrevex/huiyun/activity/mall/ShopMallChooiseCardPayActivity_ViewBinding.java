/*
 * Binds the card-payment chooser activity's RecyclerView and empty-state layout, and unbind sets
 * both to null. No listeners are registered, so unbind touches only these two fields and the
 * target.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ShopMallChooiseCardPayActivity_ViewBinding implements Unbinder {
  private ShopMallChooiseCardPayActivity target;

  public ShopMallChooiseCardPayActivity_ViewBinding(ShopMallChooiseCardPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups throw IllegalStateException naming the field if the id is missing or the view has
   * the wrong type.
   */
  public ShopMallChooiseCardPayActivity_ViewBinding(ShopMallChooiseCardPayActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopMallChooiseCardPayActivity target = this.target;
    // Rejects a second unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lin_empty = null;
  }
}
