/*
 * Connects OpenInvoiceTipsDialog to its layout. It looks up tv_tips into the dialog's field and
 * routes taps on tv_iknow to the dialog's onClick through a debouncing listener. unbind clears
 * both links and may run only once.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class OpenInvoiceTipsDialog_ViewBinding implements Unbinder {
  private OpenInvoiceTipsDialog target;

  private View tvIknowView;

  public OpenInvoiceTipsDialog_ViewBinding(OpenInvoiceTipsDialog target) {
    // Uses the dialog window's decor view as the search root, so the content layout must already
    // be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public OpenInvoiceTipsDialog_ViewBinding(final OpenInvoiceTipsDialog target, View source) {
    this.target = target;

    View view;
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_iknow, "method 'onClick'");
    tvIknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenInvoiceTipsDialog target = this.target;
    // A second unbind throws instead of silently doing nothing, since target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;

    tvIknowView.setOnClickListener(null);
    tvIknowView = null;
  }
}
