/*
 * Wires GiveCardResultActivity's back-to-main view to its onClick and removes that wiring on
 * unbind.
 */
package com.talrevex.huiyun.activity.gift;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class GiveCardResultActivity_ViewBinding implements Unbinder {
  private GiveCardResultActivity target;

  private View tvBackMainView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public GiveCardResultActivity_ViewBinding(GiveCardResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiveCardResultActivity_ViewBinding(final GiveCardResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_main, "method 'onClick'");
    tvBackMainView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvBackMainView.setOnClickListener(null);
    tvBackMainView = null;
  }
}
