/*
 * The constructor assigns refresh, recyclerView and lin_no_statue on SimpleCardFragment from
 * source; its initCreat and coupon loading use these views, so binding must happen before that
 * code runs. Unbind nulls the three and may be called only once.
 */
package com.talrevex.huiyun.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds SimpleCardFragment: its views.
 */
public class SimpleCardFragment_ViewBinding implements Unbinder {
  private SimpleCardFragment target;

  public SimpleCardFragment_ViewBinding(SimpleCardFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // lin_no_statue is the view SimpleCardFragment shows when the coupon list comes back empty.
    target.lin_no_statue = Utils.findRequiredViewAsType(source, R.id.lin_no_statue, "field 'lin_no_statue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimpleCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;
    target.lin_no_statue = null;
  }
}
