/*
 * Binds the pay-confirm activity's layout views into its fields and sends taps on two views to the
 * activity's single onClick method. The constructor finds each required view under a root and
 * assigns it to the activity. It keeps the two clickable views in private fields so that unbind
 * can later remove their listeners. Binding happens once, in the constructor, and unbind may run
 * only once after it.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class NewShopMallPayConfirmActivity_ViewBinding implements Unbinder {
  private NewShopMallPayConfirmActivity target;

  private View view2131231646;

  private View view2131230998;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set, or the required lookups below throw.
   */
  public NewShopMallPayConfirmActivity_ViewBinding(NewShopMallPayConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewShopMallPayConfirmActivity_ViewBinding(final NewShopMallPayConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field name if the id is
    // missing or the view has another type, so a layout mismatch fails at bind time.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_my_bean = Utils.findRequiredViewAsType(source, R.id.tv_my_bean, "field 'tv_my_bean'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131231646 = view;
    // The anonymous listener captures the final target, so the view keeps the activity alive until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bean, "method 'onClick'");
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewShopMallPayConfirmActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.tv_my_bean = null;
    target.tv_order_amount = null;
    target.recyclerView = null;

    // Detaching the listeners drops the anonymous objects that hold the activity.
    view2131231646.setOnClickListener(null);
    view2131231646 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
  }
}
