/*
 * Binds the SlidingTabLayout tabs and the ViewPager vp to the activity and forwards debounced
 * clicks on img_share to its onClick(View). unbind may run once; it nulls both fields and removes
 * the listener.
 */
package com.talrevex.huiyun.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds ElectroPosterActivity: its views and routes img_share to onClick.
 */
public class ElectroPosterActivity_ViewBinding implements Unbinder {
  private ElectroPosterActivity target;

  private View viewImgShare;

  public ElectroPosterActivity_ViewBinding(ElectroPosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectroPosterActivity_ViewBinding(final ElectroPosterActivity target, View source) {
    this.target = target;

    // Typed lookups fail unless the ids resolve to a SlidingTabLayout and a support ViewPager.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectroPosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vp = null;

    // img_share has no activity field, so this private field is the only handle for removing its
    // listener.
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
  }
}
