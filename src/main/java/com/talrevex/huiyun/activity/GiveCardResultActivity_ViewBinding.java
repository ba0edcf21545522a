/*
 * Wires the back button of GiveCardResultActivity to its onClick with a debounced listener,
 * finding the button by id under the activity's decor view or a given root. Only this one view is
 * bound. unbind removes the listener and throws if called a second time.
 */
package com.talrevex.huiyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class GiveCardResultActivity_ViewBinding implements Unbinder {
  private GiveCardResultActivity target;

  private View view2131755232;

  @UiThread
  public GiveCardResultActivity_ViewBinding(GiveCardResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveCardResultActivity_ViewBinding(final GiveCardResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_main, "method 'onClick'");
    view2131755232 = view;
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
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755232.setOnClickListener(null);
    view2131755232 = null;
  }
}
