/*
 * Connects the two payment rows of ScanToPayBusicCodeActivity to its onClick through ButterKnife
 * helpers, and undoes that in unbind. The constructor finds each row in the source view, keeps it
 * in a field and installs a debouncing listener. unbind clears the target and both listeners and
 * can succeed only once.
 */
package com.talrevex.huiyun.activity.scanning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ScanToPayBusicCodeActivity_ViewBinding implements Unbinder {
  private ScanToPayBusicCodeActivity target;

  private View view2131231054;

  private View view2131230999;

  public ScanToPayBusicCodeActivity_ViewBinding(ScanToPayBusicCodeActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScanToPayBusicCodeActivity_ViewBinding(final ScanToPayBusicCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source tree, and the description string is
    // what names this binding in that error.
    view = Utils.findRequiredView(source, R.id.lin_kgcfpay, "method 'onClick'");
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_beanpay, "method 'onClick'");
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target here makes any second unbind call fail at this check instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
  }
}
