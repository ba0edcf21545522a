/*
 * Attaches ActiveFragment's views. The constructor finds each id inside source, assigns it to the
 * fragment's field, and routes taps on ic_net_error to the fragment's onClick. unbind() undoes all
 * of this and may run only once.
 */
package com.talrevex.huiyun.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ActiveFragment: its views and routes ic_net_error to onClick.
 */
public class ActiveFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind detects a repeat call this way.
   */
  private ActiveFragment target;

  /**
   * Held only so unbind can detach the click listener from it.
   */
  private View viewIcNetError;

  public ActiveFragment_ViewBinding(final ActiveFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, and the quoted text names the field in
    // that error.
    target.rv_active = Utils.findRequiredViewAsType(source, R.id.rv_active, "field 'rv_active'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    target.ic_net_error = Utils.findRequiredView(source, R.id.ic_net_error, "field 'ic_net_error'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.img_nodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'img_nodata'", ImageView.class);
    View view;
    // This is the same view as the ic_net_error field, looked up again with a method description
    // for its error message.
    view = Utils.findRequiredView(source, R.id.ic_net_error, "method 'onClick'");
    viewIcNetError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveFragment target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_active = null;
    target.refresh = null;
    target.view_home_top = null;
    target.ic_net_error = null;
    target.progressBar = null;
    target.img_nodata = null;

    viewIcNetError.setOnClickListener(null);
    viewIcNetError = null;
  }
}
