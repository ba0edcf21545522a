/*
 * Forwards clicks on tv_check_num and tv_back_main in ExchangeResultActivity's layout to its
 * onClick, passing the clicked view; it stores no views in the activity's fields, and unbind
 * removes both listeners and may run only once.
 */
package com.talrevex.huiyun.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ExchangeResultActivity: routes tv_check_num, tv_back_main to onClick.
 */
public class ExchangeResultActivity_ViewBinding implements Unbinder {
  private ExchangeResultActivity target;

  private View viewTvCheckNum;
  private View viewTvBackMain;

  /**
   * Uses the window's decor view, so the content view must be set first or the required lookups
   * throw.
   */
  public ExchangeResultActivity_ViewBinding(ExchangeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeResultActivity_ViewBinding(final ExchangeResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_check_num, "method 'onClick'");
    viewTvCheckNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_main, "method 'onClick'");
    viewTvBackMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeResultActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewTvCheckNum.setOnClickListener(null);
    viewTvCheckNum = null;
    viewTvBackMain.setOnClickListener(null);
    viewTvBackMain = null;
  }
}
