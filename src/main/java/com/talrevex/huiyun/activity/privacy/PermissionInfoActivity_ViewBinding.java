/*
 * Binds PermissionInfoActivity's views for Butter Knife. The one-argument constructor uses the
 * window's decor view as the root. The other looks up the three title views and the status image,
 * all of which must exist, and routes clicks on rel_permission_set to target.onClick through a
 * debouncing listener. unbind clears those fields and the listener so the activity is no longer
 * referenced.
 */
package com.talrevex.huiyun.activity.privacy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class PermissionInfoActivity_ViewBinding implements Unbinder {
  private PermissionInfoActivity target;

  private View relPermissionSetView;

  @UiThread
  public PermissionInfoActivity_ViewBinding(PermissionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionInfoActivity_ViewBinding(final PermissionInfoActivity target, View source) {
    this.target = target;

    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.img_statue = Utils.findRequiredViewAsType(source, R.id.img_statue, "field 'img_statue'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rel_permission_set, "method 'onClick'");
    // Kept in a field so unbind can remove its listener later.
    relPermissionSetView = view;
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
    PermissionInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.img_statue = null;

    relPermissionSetView.setOnClickListener(null);
    relPermissionSetView = null;
  }
}
