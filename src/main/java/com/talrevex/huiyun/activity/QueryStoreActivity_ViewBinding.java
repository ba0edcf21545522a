/*
 * Binds QueryStoreActivity's NiceSpinner into its nice_spinner field and forwards debounced taps
 * on tv_confirm to the activity's onClick. unbind reverses both, and it fails if called a second
 * time.
 */
package com.talrevex.huiyun.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import org.angmarch.views.NiceSpinner;

/**
 * Binds QueryStoreActivity: its views and routes tv_confirm to onClick.
 */
public class QueryStoreActivity_ViewBinding implements Unbinder {
  private QueryStoreActivity target;

  private View viewTvConfirm;

  public QueryStoreActivity_ViewBinding(QueryStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryStoreActivity_ViewBinding(final QueryStoreActivity target, View source) {
    this.target = target;

    // The view with this id must be a NiceSpinner, or this typed lookup throws
    // IllegalStateException.
    target.nice_spinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'nice_spinner'", NiceSpinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nice_spinner = null;

    // Detaching the listener releases its captured reference to the activity.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
