/*
 * Binds StoreListActivity's SlidingTabLayout and ViewPager into its fields and clears them on
 * unbind; it sets no listeners.
 */
package com.talrevex.huiyun.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds StoreListActivity: its views.
 */
public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  public StoreListActivity_ViewBinding(StoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreListActivity_ViewBinding(StoreListActivity target, View source) {
    this.target = target;

    // The tabs view must be a SlidingTabLayout and viewPager a support-library ViewPager, or the
    // typed lookup throws IllegalStateException.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call is rejected by the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
