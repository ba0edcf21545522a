/*
 * Stores MoreActiveActivity's RecyclerView and SwipeRefreshLayout in its fields at construction
 * and nulls them in unbind. No listeners are set, so unbind does nothing more than clear those
 * fields.
 */
package com.talrevex.huiyun.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds MoreActiveActivity: its views.
 */
public class MoreActiveActivity_ViewBinding implements Unbinder {
  private MoreActiveActivity target;

  public MoreActiveActivity_ViewBinding(MoreActiveActivity target) {
    // The decor view covers the whole window, so both ids must exist there once the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActiveActivity_ViewBinding(MoreActiveActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreActiveActivity target = this.target;
    // Guards against a repeat call, which would find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
