/*
 * Binds the pay result screen: the price text view goes into the activity's field, and the close
 * and order views forward taps to the activity's onClick, which has to tell them apart by view id.
 * unbind clears the field and both listeners, and it may run only once.
 */
package com.talrevex.huiyun.activity.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ShopMallPayResultActivity_ViewBinding implements Unbinder {
  private ShopMallPayResultActivity target;

  private View closeClickView;

  private View orderClickView;

  public ShopMallPayResultActivity_ViewBinding(ShopMallPayResultActivity target) {
    // Lookups start from the decor view and throw on a missing id, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallPayResultActivity_ViewBinding(final ShopMallPayResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMallPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;

    // Each anonymous listener captures the activity, so removing it lets the view stop referencing
    // the activity.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
  }
}
