/*
 * Puts the RecyclerView with id recyclerView into ScanProInfoActivtiy's field and clears it on
 * unbind, which throws if run twice.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ScanProInfoActivtiy: its views.
 */
public class ScanProInfoActivtiy_ViewBinding implements Unbinder {
  private ScanProInfoActivtiy target;

  public ScanProInfoActivtiy_ViewBinding(ScanProInfoActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanProInfoActivtiy_ViewBinding(ScanProInfoActivtiy target, View source) {
    this.target = target;

    // Fails when binding, with IllegalStateException, if the view is absent or of another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanProInfoActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
