/*
 * Binds AlreadyOpenActivity's views with Butterknife. The constructor looks up five TextViews and
 * the lin_orders row and writes them straight into the activity's fields, and unbind() later drops
 * those references. Clicks on the row go to the activity's onClick through a debouncing listener.
 */
package com.talrevex.huiyun.activity.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class AlreadyOpenActivity_ViewBinding implements Unbinder {
  private AlreadyOpenActivity target;

  /**
   * Kept so unbind() can detach the click listener, since the activity itself has no field for
   * this row.
   */
  private View linOrdersView;

  public AlreadyOpenActivity_ViewBinding(AlreadyOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyOpenActivity_ViewBinding(final AlreadyOpenActivity target, View source) {
    this.target = target;

    View view;
    target.tv_creat_time = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tv_creat_time'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
    // Looked up as a plain View because only its clicks matter. The description string appears in
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.lin_orders, "method 'onClick'");
    linOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AlreadyOpenActivity target = this.target;
    // A second unbind() fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_creat_time = null;
    target.tv_shop_name = null;
    target.tv_header = null;
    target.tv_value = null;
    target.tv_orders = null;

    linOrdersView.setOnClickListener(null);
    linOrdersView = null;
  }
}
