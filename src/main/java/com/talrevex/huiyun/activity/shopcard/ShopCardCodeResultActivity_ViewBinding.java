/*
 * Gives the activity its tv_busic and tv_price text views and makes img_grey_x forward debounced
 * taps to the activity's onClick. unbind clears the fields and that listener, and may run once.
 */
package com.talrevex.huiyun.activity.shopcard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ShopCardCodeResultActivity: its views and routes img_grey_x to onClick.
 */
public class ShopCardCodeResultActivity_ViewBinding implements Unbinder {
  private ShopCardCodeResultActivity target;

  private View viewImgGreyX;

  /**
   * Searches the window's decor view, so it needs the content view already set.
   */
  public ShopCardCodeResultActivity_ViewBinding(ShopCardCodeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCardCodeResultActivity_ViewBinding(final ShopCardCodeResultActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or its view is not a TextView.
    target.tv_busic = Utils.findRequiredViewAsType(source, R.id.tv_busic, "field 'tv_busic'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_grey_x, "method 'onClick'");
    viewImgGreyX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCardCodeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws here because target was nulled on the first call.
    this.target = null;

    target.tv_busic = null;
    target.tv_price = null;

    viewImgGreyX.setOnClickListener(null);
    viewImgGreyX = null;
  }
}
