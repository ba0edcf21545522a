/*
 * Wires the settings screen's layout to SettingActivity through ButterKnife's Unbinder contract.
 * The constructor first writes four view references into the activity's fields, then attaches a
 * debouncing listener to each of nine clickable views, and every listener forwards to the
 * activity's single onClick. The clickable views are kept in this object so that unbind can later
 * detach their listeners. After unbind, neither the activity nor the views reference each other
 * through this binding.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds SettingActivity: its views and routes tv_member_info, lin_about, lin_clean, tv_url, lin_share, lin_privacy, lin_safe, tv_login_out, lin_feedback to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses null here
   * to mean "already cleared".
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener. Without these
   * fields the listeners would keep the activity reachable from the views.
   */
  private View viewTvMemberInfo;
  private View viewLinAbout;
  private View viewLinClean;
  private View viewTvUrl;
  private View viewLinShare;
  private View viewLinPrivacy;
  private View viewLinSafe;
  private View viewTvLoginOut;
  private View viewLinFeedback;

  /**
   * Looks views up in the window's decor view, so this form must run after the activity has set
   * its content. Otherwise every required lookup throws IllegalStateException.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException, quoting the "field 'tv_cach'" description, if the
    // id is missing from source or the view has the wrong type. One missing view therefore aborts
    // the whole binding.
    target.tv_cach = Utils.findRequiredViewAsType(source, R.id.tv_cach, "field 'tv_cach'", TextView.class);
    // tv_url, lin_safe and tv_login_out are both assigned to fields and given click listeners
    // below. Both lookups return the same view, so changing that view's id affects both roles.
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    target.lin_safe = Utils.findRequiredViewAsType(source, R.id.lin_safe, "field 'lin_safe'", LinearLayout.class);
    target.tv_login_out = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    View view;
    // The "method 'onClick'" description only appears in the exception message when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_member_info, "method 'onClick'");
    viewTvMemberInfo = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // processed the previous one, shared across all such listeners. Every view routes to the same
    // target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about, "method 'onClick'");
    viewLinAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_clean, "method 'onClick'");
    viewLinClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_url, "method 'onClick'");
    viewTvUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share, "method 'onClick'");
    viewLinShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_privacy, "method 'onClick'");
    viewLinPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_safe, "method 'onClick'");
    viewLinSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_feedback, "method 'onClick'");
    viewLinFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the clearing below, so any later call is rejected even if a step
    // here throws.
    this.target = null;

    target.tv_cach = null;
    target.tv_url = null;
    target.lin_safe = null;
    target.tv_login_out = null;

    // The listener is removed before the reference is dropped; otherwise the view would still call
    // into the activity.
    viewTvMemberInfo.setOnClickListener(null);
    viewTvMemberInfo = null;
    viewLinAbout.setOnClickListener(null);
    viewLinAbout = null;
    viewLinClean.setOnClickListener(null);
    viewLinClean = null;
    viewTvUrl.setOnClickListener(null);
    viewTvUrl = null;
    viewLinShare.setOnClickListener(null);
    viewLinShare = null;
    viewLinPrivacy.setOnClickListener(null);
    viewLinPrivacy = null;
    viewLinSafe.setOnClickListener(null);
    viewLinSafe = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
    viewLinFeedback.setOnClickListener(null);
    viewLinFeedback = null;
  }
}
