package com.talrevex.huiyun.activity.gift;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds GiveInfoActivity: its views and routes tv_bar_right to onClick.
 */
public class GiveInfoActivity_ViewBinding implements Unbinder {
  private GiveInfoActivity target;

  private View viewTvBarRight;

  public GiveInfoActivity_ViewBinding(GiveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiveInfoActivity_ViewBinding(final GiveInfoActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    viewTvBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiveInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    viewTvBarRight.setOnClickListener(null);
    viewTvBarRight = null;
  }
}
