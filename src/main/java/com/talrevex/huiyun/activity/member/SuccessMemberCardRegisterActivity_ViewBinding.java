/*
 * Assigns no activity fields. It only makes tv_back_main and tv_check forward debounced taps to
 * the activity's onClick, and unbind removes those two listeners, once.
 */
package com.talrevex.huiyun.activity.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds SuccessMemberCardRegisterActivity: routes tv_back_main, tv_check to onClick.
 */
public class SuccessMemberCardRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity the listeners report to; nulled in unbind to mark the binding as released.
   */
  private SuccessMemberCardRegisterActivity target;

  private View viewTvBackMain;
  private View viewTvCheck;

  public SuccessMemberCardRegisterActivity_ViewBinding(SuccessMemberCardRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both ids must exist in the given root or the lookup throws.
   */
  public SuccessMemberCardRegisterActivity_ViewBinding(final SuccessMemberCardRegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_main, "method 'onClick'");
    viewTvBackMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners call the same onClick, so the activity distinguishes them by view id.
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
    viewTvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessMemberCardRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Each listener holds the activity through the captured parameter, so removing it drops that
    // reference.
    viewTvBackMain.setOnClickListener(null);
    viewTvBackMain = null;
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
  }
}
