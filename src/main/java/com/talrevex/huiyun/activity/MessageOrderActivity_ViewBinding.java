/*
 * Binds one RecyclerView of MessageOrderActivity, by id, into its recyclerView field and clears it
 * on unbind, which works only once per instance.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds MessageOrderActivity: its views.
 */
public class MessageOrderActivity_ViewBinding implements Unbinder {
  private MessageOrderActivity target;

  public MessageOrderActivity_ViewBinding(MessageOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageOrderActivity_ViewBinding(MessageOrderActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException at bind time if the layout has no R.id.recyclerView or that
    // view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
