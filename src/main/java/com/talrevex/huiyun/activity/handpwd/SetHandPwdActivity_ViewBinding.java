/*
 * Binds a SetHandPwdActivity's views to its fields and routes clicks on tv_forget to its onClick,
 * then undoes all of it on unbind. The constructor looks up each view under the given root and
 * fails at once when a required view is absent. It keeps the one clicked view so unbind can later
 * detach that view's listener. unbind may run only once, and afterwards every bound view field on
 * the activity is null.
 */
package com.talrevex.huiyun.activity.handpwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.view.newhandpwd.LockPatternIndicator;
import com.talrevex.huiyun.view.newhandpwd.LockPatternView;

public class SetHandPwdActivity_ViewBinding implements Unbinder {
  private SetHandPwdActivity target;

  /**
   * Holds the tv_forget view so unbind can remove its click listener after the activity's fields
   * are cleared.
   */
  private View view2131231510;

  public SetHandPwdActivity_ViewBinding(SetHandPwdActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SetHandPwdActivity_ViewBinding(final SetHandPwdActivity target, View source) {
    this.target = target;

    View view;
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    target.lockPatternIndicator = Utils.findRequiredViewAsType(source, R.id.lockPatterIndicator, "field 'lockPatternIndicator'", LockPatternIndicator.class);
    target.hintDescTv = Utils.findRequiredViewAsType(source, R.id.tv_hand_type, "field 'hintDescTv'", TextView.class);
    // Fetched as a plain View first because the same instance is both cast into a field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'onClick'");
    target.tv_forget = Utils.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    view2131231510 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_top_lay = Utils.findRequiredViewAsType(source, R.id.lin_top_lay, "field 'lin_top_lay'", LinearLayout.class);
    target.rel_top_lay = Utils.findRequiredViewAsType(source, R.id.rel_top_lay, "field 'rel_top_lay'", RelativeLayout.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_statue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tv_statue'", TextView.class);
  }

  @Override
  public void unbind() {
    SetHandPwdActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockPatternView = null;
    target.lockPatternIndicator = null;
    target.hintDescTv = null;
    target.tv_forget = null;
    target.lin_top_lay = null;
    target.rel_top_lay = null;
    target.img_header = null;
    target.tv_name = null;
    target.tv_statue = null;

    // Detaching the listener drops the anonymous class's reference to target, so the activity is
    // no longer held through the view.
    view2131231510.setOnClickListener(null);
    view2131231510 = null;
  }
}
