/*
 * Wires the activity's close view (R.id.tv_close) to DayinResultActivity.onClick through a
 * debounced click listener, and keeps that view so unbind can detach the listener again. Binding
 * is released once: a second unbind throws IllegalStateException.
 */
package com.talrevex.huiyun.activity.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class DayinResultActivity_ViewBinding implements Unbinder {
  private DayinResultActivity target;

  private View viewTvClose;

  /**
   * Uses the window's decor view as the search root, so tv_close has to be somewhere in the
   * activity's content.
   */
  public DayinResultActivity_ViewBinding(DayinResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayinResultActivity_ViewBinding(final DayinResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DayinResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
