/*
 * Binds no fields. It finds three views in the dialog's tree, a close image, a cancel text and an
 * unbind text, and forwards taps on each to the dialog's onClick with the tapped view. unbind()
 * may run once: it nulls target first so a second call throws IllegalStateException, then removes
 * the three listeners.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds UnBindDialog: routes img_cancel, tv_cancel, tv_unbind to onClick.
 */
public class UnBindDialog_ViewBinding implements Unbinder {
  private UnBindDialog target;

  private View viewImgCancel;
  private View viewTvCancel;
  private View viewTvUnbind;

  public UnBindDialog_ViewBinding(UnBindDialog target) {
    // The decor view of the dialog's window is the search root, so the content has to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UnBindDialog_ViewBinding(final UnBindDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
    viewImgCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onClick'");
    viewTvUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnBindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvUnbind.setOnClickListener(null);
    viewTvUnbind = null;
  }
}
