/*
 * Gives the activity its tv_again and tv_des text views and routes taps on tv_back and tv_again to
 * its onClick. tv_again is therefore both a field the activity can update and a click source. The
 * binding is released once through unbind.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds KGCFSuccessActivity: its views and routes tv_back, tv_again to onClick.
 */
public class KGCFSuccessActivity_ViewBinding implements Unbinder {
  private KGCFSuccessActivity target;

  private View viewTvBack;
  private View viewTvAgain;

  /**
   * Looks up views from the decor view, so it only works once the content view is in place.
   */
  public KGCFSuccessActivity_ViewBinding(KGCFSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KGCFSuccessActivity_ViewBinding(final KGCFSuccessActivity target, View source) {
    this.target = target;

    target.tv_again = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tv_again'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This second lookup of tv_again returns the view already stored in the field; it only adds
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
    viewTvAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KGCFSuccessActivity target = this.target;
    // A repeated unbind throws here instead of calling setOnClickListener on a saved view that is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_again = null;
    target.tv_des = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvAgain.setOnClickListener(null);
    viewTvAgain = null;
  }
}
