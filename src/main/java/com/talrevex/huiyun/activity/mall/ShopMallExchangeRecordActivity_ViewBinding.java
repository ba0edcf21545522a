/*
 * Binds a CommonTabLayout and a ViewPager into the exchange-record activity and sends taps on
 * rel_bar_dzf to the activity's onClick. rel_bar_dzf has no activity field, so the private View
 * field is the only reference unbind has for removing its listener. The constructor binds once,
 * and unbind may run only once.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.talrevex.huiyun.R;

public class ShopMallExchangeRecordActivity_ViewBinding implements Unbinder {
  private ShopMallExchangeRecordActivity target;

  private View view2131231215;

  public ShopMallExchangeRecordActivity_ViewBinding(ShopMallExchangeRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallExchangeRecordActivity_ViewBinding(final ShopMallExchangeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the tab layout or pager is missing or of
    // another type.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rel_bar_dzf, "method 'onClick'");
    view2131231215 = view;
    // The listener captures the final target and passes it the tapped view, so unbind must detach
    // it to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMallExchangeRecordActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    view2131231215.setOnClickListener(null);
    view2131231215 = null;
  }
}
