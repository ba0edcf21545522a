/*
 * Binds the address-list activity's RecyclerView and placeholder image, and sends taps on
 * tv_add_adress to the activity's onClick. Unbind sets both fields to null and detaches that
 * listener. tv_add_adress is bound for clicks only, so the activity has no field for it.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ShopMallAdressManagerActivity_ViewBinding implements Unbinder {
  private ShopMallAdressManagerActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view2131231405;

  public ShopMallAdressManagerActivity_ViewBinding(ShopMallAdressManagerActivity target) {
    // Looks up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallAdressManagerActivity_ViewBinding(final ShopMallAdressManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_none = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'img_none'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_adress, "method 'onClick'");
    view2131231405 = view;
    // The listener captures the final target, so it must be cleared in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMallAdressManagerActivity target = this.target;
    // Rejects a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_none = null;

    view2131231405.setOnClickListener(null);
    view2131231405 = null;
  }
}
