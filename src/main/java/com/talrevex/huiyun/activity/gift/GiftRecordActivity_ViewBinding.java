package com.talrevex.huiyun.activity.gift;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds GiftRecordActivity: its tabs and pager.
 */
public class GiftRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the check in unbind relies on.
   */
  private GiftRecordActivity target;

  public GiftRecordActivity_ViewBinding(GiftRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftRecordActivity_ViewBinding(final GiftRecordActivity target, View source) {
    this.target = target;

    // tabs must be a CommonTabLayout and viewPager a support-library ViewPager. initCreat uses
    // both without null checks, so a failed lookup here shows up as IllegalStateException instead.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GiftRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of nulling the fields twice.
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
