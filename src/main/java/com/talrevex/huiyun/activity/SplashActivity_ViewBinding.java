/*
 * Binds SplashActivity's root RelativeLayout and a LinearLayout into its fields, and clears them
 * again on unbind.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds SplashActivity: its views.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required. If either id is missing from source or has another view type,
   * IllegalStateException is thrown.
   */
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", RelativeLayout.class);
    target.lin_location_des = Utils.findRequiredViewAsType(source, R.id.lin_location_des, "field 'lin_location_des'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash = null;
    target.lin_location_des = null;
  }
}
