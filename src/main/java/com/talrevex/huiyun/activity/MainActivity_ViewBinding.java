/*
 * Stores three views from MainActivity's layout in the activity's fields and clears them in
 * unbind: a LinearLayout, a ViewPager and the bottom tab bar. No click listeners are attached, so
 * the constructor's target parameter need not be final.
 */
package com.talrevex.huiyun.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

/**
 * Binds MainActivity: its views.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The content view must already be set, since the required lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.lin_sao_des = Utils.findRequiredViewAsType(source, R.id.lin_sao_des, "field 'lin_sao_des'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageBottomTabLayout = Utils.findRequiredViewAsType(source, R.id.pageBottomTabLayout, "field 'pageBottomTabLayout'", PageBottomTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_sao_des = null;
    target.viewPager = null;
    target.pageBottomTabLayout = null;
  }
}
