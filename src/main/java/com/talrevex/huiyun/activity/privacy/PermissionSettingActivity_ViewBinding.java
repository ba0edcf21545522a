/*
 * Wires PermissionSettingActivity's three state labels and three clickable rows for Butter Knife.
 * The constructor assigns the labels, then for rel_location, rel_book and rel_camera stores the
 * view and sets a debouncing listener. Each listener forwards to the single target.onClick, which
 * tells the rows apart by id. unbind nulls the labels, removes each listener and drops the row
 * references.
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

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  private PermissionSettingActivity target;

  private View relLocationView;

  private View relBookView;

  private View relCameraView;

  /**
   * Uses the activity window's decor view as the search root for every lookup.
   */
  @UiThread
  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionSettingActivity_ViewBinding(final PermissionSettingActivity target, View source) {
    this.target = target;

    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_book = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tv_book'", TextView.class);
    target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", TextView.class);
    // One local variable is reused for each row; the row fields keep the references that unbind
    // needs to detach the listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.rel_location, "method 'onClick'");
    relLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_book, "method 'onClick'");
    relBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_camera, "method 'onClick'");
    relCameraView = view;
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
    PermissionSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared row
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_location = null;
    target.tv_book = null;
    target.tv_camera = null;

    relLocationView.setOnClickListener(null);
    relLocationView = null;
    relBookView.setOnClickListener(null);
    relBookView = null;
    relCameraView.setOnClickListener(null);
    relCameraView = null;
  }
}
