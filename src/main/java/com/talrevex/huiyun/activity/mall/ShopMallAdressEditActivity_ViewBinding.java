/*
 * Binds the address-edit activity's display and input views from a layout and sends taps on three
 * views, tv_add_adress, tv_bar_right and rel_adress, to the activity's onClick. Only tv_add_adress
 * is both a field and a click target. The private View fields keep all three click targets so
 * unbind can remove their listeners after the activity fields are set to null. The constructor
 * binds once, and unbind may run only once.
 */
package com.talrevex.huiyun.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ShopMallAdressEditActivity_ViewBinding implements Unbinder {
  private ShopMallAdressEditActivity target;

  private View view2131231405;

  private View view2131231428;

  private View view2131231209;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * lookups throw.
   */
  public ShopMallAdressEditActivity_ViewBinding(ShopMallAdressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallAdressEditActivity_ViewBinding(final ShopMallAdressEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    // The edit fields must be EditText in the layout; any other type makes the lookup throw
    // IllegalStateException with the quoted field name.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_des = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'edit_des'", EditText.class);
    // Fetched as a View so the same object can both be cast into the field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_adress, "field 'tv_add_adress' and method 'onClick'");
    target.tv_add_adress = Utils.castView(view, R.id.tv_add_adress, "field 'tv_add_adress'", TextView.class);
    view2131231405 = view;
    // The listener captures the final target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only binding: the activity has no field for rel_adress, so this private field is the
    // only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.rel_adress, "method 'onClick'");
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMallAdressEditActivity target = this.target;
    // Rejects a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_adress = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_des = null;
    target.tv_add_adress = null;

    // Detaches every listener so none of the views keeps a reference to the activity.
    view2131231405.setOnClickListener(null);
    view2131231405 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
  }
}
