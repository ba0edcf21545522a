/*
 * Routes clicks on tv_check, tv_back_main and rel_bar_back in BeanRefundSuccessActivity's layout
 * to its onClick through ButterKnife helpers. No view fields are bound, only clicks. Each view is
 * kept so that unbind can remove its listener.
 */
package com.talrevex.huiyun.activity.beanrefund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class BeanRefundSuccessActivity_ViewBinding implements Unbinder {
  private BeanRefundSuccessActivity target;

  private View viewTvCheck;

  private View viewTvBackMain;

  private View viewRelBarBack;

  public BeanRefundSuccessActivity_ViewBinding(BeanRefundSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BeanRefundSuccessActivity_ViewBinding(final BeanRefundSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout. The quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
    viewTvCheck = view;
    // The debouncing listener keeps a quick double tap from running onClick twice, which would
    // repeat the finishActivity calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_main, "method 'onClick'");
    viewTvBackMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_bar_back, "method 'onClick'");
    viewRelBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BeanRefundSuccessActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners hold the activity, so removing them releases it from these views.
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
    viewTvBackMain.setOnClickListener(null);
    viewTvBackMain = null;
    viewRelBarBack.setOnClickListener(null);
    viewRelBarBack = null;
  }
}
