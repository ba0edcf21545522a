/*
 * Assigns the dialog's rel_save layout from a view tree and sends taps on its cancel view to the
 * dialog's onClick. unbind() reverses both and may run only once, throwing IllegalStateException
 * on a repeat call.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds SaveAppCodeDialog: its views and routes tv_cancel to onClick.
 */
public class SaveAppCodeDialog_ViewBinding implements Unbinder {
  private SaveAppCodeDialog target;

  private View viewTvCancel;

  public SaveAppCodeDialog_ViewBinding(SaveAppCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveAppCodeDialog_ViewBinding(final SaveAppCodeDialog target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent or the view is not a RelativeLayout.
    target.rel_save = Utils.findRequiredViewAsType(source, R.id.rel_save, "field 'rel_save'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveAppCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_save = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the dialog.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
