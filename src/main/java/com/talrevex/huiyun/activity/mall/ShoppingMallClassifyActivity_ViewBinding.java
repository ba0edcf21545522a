/*
 * Binds the activity's view fields to their layout views by id and routes clicks on the search bar
 * to the activity's onClick; unbind reverses both. Every lookup is required, so it fails when an
 * id is missing from the layout.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talrevex.huiyun.R;

public class ShoppingMallClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShoppingMallClassifyActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on the search bar.
   */
  private View view2131231066;

  public ShoppingMallClassifyActivity_ViewBinding(ShoppingMallClassifyActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingMallClassifyActivity_ViewBinding(final ShoppingMallClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_classify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rv_classify'", RecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.lin_gd = Utils.findRequiredViewAsType(source, R.id.lin_gd, "field 'lin_gd'", LinearLayout.class);
    target.img_none = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'img_none'", ImageView.class);
    target.rel_banner = Utils.findRequiredViewAsType(source, R.id.rel_banner, "field 'rel_banner'", RelativeLayout.class);
    target.img_none_banner = Utils.findRequiredViewAsType(source, R.id.img_none_banner, "field 'img_none_banner'", ImageView.class);
    // The field convenientBanner is bound from R.id.banner; the field name and the id differ.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'convenientBanner'", ConvenientBanner.class);
    target.img_classify_none = Utils.findRequiredViewAsType(source, R.id.img_classify_none, "field 'img_classify_none'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_mall_search, "method 'onClick'");
    view2131231066 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingMallClassifyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.rv_classify = null;
    target.rv_goods = null;
    target.lin_gd = null;
    target.img_none = null;
    target.rel_banner = null;
    target.img_none_banner = null;
    target.convenientBanner = null;
    target.img_classify_none = null;

    view2131231066.setOnClickListener(null);
    view2131231066 = null;
  }
}
