/*
 * Looks up the activity's RecyclerView in a source view, by default the window's decor view, and
 * stores it in the activity's field. unbind() clears that field and may run only once.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ChoiseIntegralTypeActivity: its views.
 */
public class ChoiseIntegralTypeActivity_ViewBinding implements Unbinder {
  private ChoiseIntegralTypeActivity target;

  public ChoiseIntegralTypeActivity_ViewBinding(ChoiseIntegralTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiseIntegralTypeActivity_ViewBinding(ChoiseIntegralTypeActivity target, View source) {
    this.target = target;

    // The quoted field name labels the failure Butter Knife raises when the id is missing from the
    // layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiseIntegralTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of clearing again.
    this.target = null;

    target.recyclerView = null;
  }
}
