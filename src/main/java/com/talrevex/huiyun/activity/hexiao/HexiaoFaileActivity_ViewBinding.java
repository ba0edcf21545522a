/*
 * Routes clicks on a HexiaoFaileActivity's tv_again view to its onClick and detaches that listener
 * on unbind, which may run only once.
 */
package com.talrevex.huiyun.activity.hexiao;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class HexiaoFaileActivity_ViewBinding implements Unbinder {
  private HexiaoFaileActivity target;

  /**
   * Kept only so unbind can detach the listener; no view field is set on the activity.
   */
  private View view2131231415;

  public HexiaoFaileActivity_ViewBinding(HexiaoFaileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HexiaoFaileActivity_ViewBinding(final HexiaoFaileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
    view2131231415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HexiaoFaileActivity target = this.target;
    // A repeated unbind fails here instead of touching the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231415.setOnClickListener(null);
    view2131231415 = null;
  }
}
