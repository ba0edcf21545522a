/*
 * Attaches ScanningFailActivity's onClick to the tv_back view through a debouncing listener, and
 * removes that listener again in unbind.
 */
package com.talrevex.huiyun.activity.scanning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ScanningFailActivity_ViewBinding implements Unbinder {
  private ScanningFailActivity target;

  private View view2131231422;

  public ScanningFailActivity_ViewBinding(ScanningFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanningFailActivity_ViewBinding(final ScanningFailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_back is absent from the given view tree, so the layout must contain that id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131231422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind call throw, so the listener is removed exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231422.setOnClickListener(null);
    view2131231422 = null;
  }
}
