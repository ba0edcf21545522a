/*
 * Binds SuccessStatueActivity's layout. Four layout views go into activity fields. Three other
 * views get debouncing listeners that call the activity's onClick, and those clickable views have
 * no fields of their own. unbind clears the fields and detaches the listeners, and throws if
 * called again.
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
 * Binds SuccessStatueActivity: its views and routes lin_bac, lin_pwd_login, lin_feed_bac to onClick.
 */
public class SuccessStatueActivity_ViewBinding implements Unbinder {
  private SuccessStatueActivity target;

  private View viewLinBac;
  private View viewLinPwdLogin;
  private View viewLinFeedBac;

  public SuccessStatueActivity_ViewBinding(SuccessStatueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessStatueActivity_ViewBinding(final SuccessStatueActivity target, View source) {
    this.target = target;

    // These four lookups are required and typed: missing ids or other view types abort
    // construction with IllegalStateException.
    target.lin_changepwd = Utils.findRequiredViewAsType(source, R.id.lin_changepwd, "field 'lin_changepwd'", LinearLayout.class);
    target.lin_bind = Utils.findRequiredViewAsType(source, R.id.lin_bind, "field 'lin_bind'", LinearLayout.class);
    target.lin_feedback = Utils.findRequiredViewAsType(source, R.id.lin_feedback, "field 'lin_feedback'", LinearLayout.class);
    target.tv_pwd_des = Utils.findRequiredViewAsType(source, R.id.tv_pwd_des, "field 'tv_pwd_des'", TextView.class);
    View view;
    // lin_bac, lin_pwd_login and lin_feed_bac are separate ids from the lin_feedback field above.
    // Only these three receive click listeners.
    view = Utils.findRequiredView(source, R.id.lin_bac, "method 'onClick'");
    viewLinBac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pwd_login, "method 'onClick'");
    viewLinPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_feed_bac, "method 'onClick'");
    viewLinFeedBac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessStatueActivity target = this.target;
    // A null target means unbind already ran. Throwing here avoids calling setOnClickListener on
    // views that are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_changepwd = null;
    target.lin_bind = null;
    target.lin_feedback = null;
    target.tv_pwd_des = null;

    // The listeners are detached before the references are dropped, so the views no longer hold
    // the activity.
    viewLinBac.setOnClickListener(null);
    viewLinBac = null;
    viewLinPwdLogin.setOnClickListener(null);
    viewLinPwdLogin = null;
    viewLinFeedBac.setOnClickListener(null);
    viewLinFeedBac = null;
  }
}
