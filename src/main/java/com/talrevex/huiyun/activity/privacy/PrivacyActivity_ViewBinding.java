/*
 * Binds PrivacyActivity for Butter Knife. It assigns tv_notification and attaches debouncing click
 * listeners to lin_privacy, lin_permission and lin_notification, all forwarding to target.onClick.
 * The row views are kept in fields so unbind can detach their listeners. unbind also nulls
 * tv_notification and the target, and throws if it is called again.
 */
package com.talrevex.huiyun.activity.privacy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View linPrivacyView;

  private View linPermissionView;

  private View linNotificationView;

  /**
   * Convenience constructor that searches the whole decor view of the activity's window.
   */
  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent from the layout, so all three rows must be
    // present for binding to succeed.
    view = Utils.findRequiredView(source, R.id.lin_privacy, "method 'onClick'");
    linPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_permission, "method 'onClick'");
    linPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_notification, "method 'onClick'");
    linNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The only bound field is cleared here; the three rows are handled below by removing their
    // listeners before dropping them.
    target.tv_notification = null;

    linPrivacyView.setOnClickListener(null);
    linPrivacyView = null;
    linPermissionView.setOnClickListener(null);
    linPermissionView = null;
    linNotificationView.setOnClickListener(null);
    linNotificationView = null;
  }
}
