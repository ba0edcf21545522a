/*
 * Assigns tv_amount into XkznComfirmPayResultActivity and routes clicks on tv_back_main to its
 * onClick through a debouncing listener. unbind clears both and throws if it is called twice.
 */
package com.talrevex.huiyun.activity.scanning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class XkznComfirmPayResultActivity_ViewBinding implements Unbinder {
  private XkznComfirmPayResultActivity target;

  private View view2131231423;

  public XkznComfirmPayResultActivity_ViewBinding(XkznComfirmPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XkznComfirmPayResultActivity_ViewBinding(final XkznComfirmPayResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_amount is missing or is not a TextView. initCreat's setText depends on this
    // assignment having happened first.
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_main, "method 'onClick'");
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XkznComfirmPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amount = null;

    // Removing the listener drops the reference to the activity that it captured, and nulling the
    // field releases the view itself.
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
  }
}
