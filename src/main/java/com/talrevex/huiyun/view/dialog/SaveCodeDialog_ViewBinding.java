/*
 * ButterKnife binding for SaveCodeDialog. It fills img_code and rel_save from the dialog's view
 * tree and sends tv_cancel clicks to onClick through a debouncing listener. unbind clears these
 * references and may run only once.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class SaveCodeDialog_ViewBinding implements Unbinder {
  private SaveCodeDialog target;

  /**
   * Kept so unbind can detach the listener it set.
   */
  private View tvCancelView;

  public SaveCodeDialog_ViewBinding(SaveCodeDialog target) {
    // Searches the window's decor view, so the content layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SaveCodeDialog_ViewBinding(final SaveCodeDialog target, View source) {
    this.target = target;

    target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
    target.rel_save = Utils.findRequiredViewAsType(source, R.id.rel_save, "field 'rel_save'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // The debouncing listener ignores a second click that arrives before the first one's reset, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveCodeDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_code = null;
    target.rel_save = null;

    // Detaching the listener drops the cancel view's reference to the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
