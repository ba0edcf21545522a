package com.talrevex.huiyun.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.flyco.tablayout.CommonTabLayout;
import com.talrevex.huiyun.view.CustomViewPager;

/**
 * Binds MyShopCardActivity: its views.
 */
public class MyShopCardActivity_ViewBinding implements Unbinder {
  private MyShopCardActivity target;

  public MyShopCardActivity_ViewBinding(MyShopCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShopCardActivity_ViewBinding(MyShopCardActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    MyShopCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
