/*
 * Wires a dialog's tips text field and its two clickable views to the dialog: the text view is
 * assigned into the dialog, and both clickable views forward taps to the one onClick, which gets
 * the tapped view and must branch on it. The clickable views are held here only so unbind() can
 * remove their listeners.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds QrcodeInvalidTipsDialog: its views and routes img_cancel, tv_refersh to onClick.
 */
public class QrcodeInvalidTipsDialog_ViewBinding implements Unbinder {
  private QrcodeInvalidTipsDialog target;

  private View viewImgCancel;
  private View viewTvRefersh;

  public QrcodeInvalidTipsDialog_ViewBinding(QrcodeInvalidTipsDialog target) {
    // Searches the dialog window's decor view, which holds the dialog's content only after it has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public QrcodeInvalidTipsDialog_ViewBinding(final QrcodeInvalidTipsDialog target, View source) {
    this.target = target;

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
    viewImgCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refersh, "method 'onClick'");
    viewTvRefersh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrcodeInvalidTipsDialog target = this.target;
    // Clearing target first makes any second unbind() call fail here instead of reaching the
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;

    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTvRefersh.setOnClickListener(null);
    viewTvRefersh = null;
  }
}
