/*
 * ButterKnife binding: the constructor looks up the two text views and the back button in the root
 * view, then routes back-button clicks to the activity's onClick. unbind reverses this, and can
 * run only once per binding.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class KGCFBeanPaySuccessActivity_ViewBinding implements Unbinder {
  private KGCFBeanPaySuccessActivity target;

  private View tvBackView;

  public KGCFBeanPaySuccessActivity_ViewBinding(KGCFBeanPaySuccessActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public KGCFBeanPaySuccessActivity_ViewBinding(final KGCFBeanPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or has another type; the quoted string names the
    // field in that error.
    target.tv_bean_num = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tv_bean_num'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KGCFBeanPaySuccessActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bean_num = null;
    target.tv_des = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
