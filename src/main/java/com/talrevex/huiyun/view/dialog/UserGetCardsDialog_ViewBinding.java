/*
 * Finds the close image and the get text in a dialog's view tree and forwards taps on both to the
 * dialog's onClick, which tells them apart by the view it receives. No fields of the dialog are
 * set.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds UserGetCardsDialog: routes img_close, tv_get to onClick.
 */
public class UserGetCardsDialog_ViewBinding implements Unbinder {
  private UserGetCardsDialog target;

  private View viewImgClose;
  private View viewTvGet;

  public UserGetCardsDialog_ViewBinding(UserGetCardsDialog target) {
    // Needs the dialog's content view already set, since lookups run from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserGetCardsDialog_ViewBinding(final UserGetCardsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'onClick'");
    viewTvGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserGetCardsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the listeners, so a repeat call throws at the check above and never
    // reaches the null fields below.
    this.target = null;


    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
  }
}
