/*
 * Looks up the dialog's tips text view and its two click targets in a view tree, assigns the text
 * view into the dialog, and sends clicks on both targets to the dialog's single onClick, which
 * must tell them apart by the view it receives. unbind() undoes this once: it clears the dialog
 * field and detaches both listeners.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds QrcodeInvalidKGCFTipsDialog: its views and routes img_cancel, tv_refersh to onClick.
 */
public class QrcodeInvalidKGCFTipsDialog_ViewBinding implements Unbinder {
  private QrcodeInvalidKGCFTipsDialog target;

  private View viewImgCancel;
  private View viewTvRefersh;

  public QrcodeInvalidKGCFTipsDialog_ViewBinding(QrcodeInvalidKGCFTipsDialog target) {
    // Binds against the dialog window's decor view, so the dialog's content must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public QrcodeInvalidKGCFTipsDialog_ViewBinding(final QrcodeInvalidKGCFTipsDialog target, View source) {
    this.target = target;

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    View view;
    // A missing id makes Butter Knife throw IllegalStateException, with this description in the
    // message.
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
    QrcodeInvalidKGCFTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;

    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTvRefersh.setOnClickListener(null);
    viewTvRefersh = null;
  }
}
