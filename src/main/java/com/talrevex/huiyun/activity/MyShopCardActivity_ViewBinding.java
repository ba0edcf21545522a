/*
 * Binds MyShopCardActivity's tab bar and pager into its fields and gives img_more a debounced
 * listener that calls the activity's onClick. unbind clears the two fields and removes that
 * listener, and it may run only once.
 */
package com.talrevex.huiyun.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.flyco.tablayout.CommonTabLayout;
import com.talrevex.huiyun.view.CustomViewPager;

/**
 * Binds MyShopCardActivity: its views and routes img_more to onClick.
 */
public class MyShopCardActivity_ViewBinding implements Unbinder {
  private MyShopCardActivity target;

  /**
   * img_more has no activity field, so this is the only handle unbind has for removing its
   * listener.
   */
  private View viewImgMore;

  public MyShopCardActivity_ViewBinding(MyShopCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShopCardActivity_ViewBinding(final MyShopCardActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShopCardActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
  }
}
