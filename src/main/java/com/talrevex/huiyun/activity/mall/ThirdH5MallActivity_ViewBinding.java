/*
 * Binds the web mall screen: the X5WebView, the progress bar, the title bar pieces and
 * view_home_top go into the activity's fields, and the back bar forwards taps to the activity's
 * onClick. unbind clears these references once.
 */
package com.talrevex.huiyun.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.utils.X5WebView;

public class ThirdH5MallActivity_ViewBinding implements Unbinder {
  private ThirdH5MallActivity target;

  private View backClickView;

  public ThirdH5MallActivity_ViewBinding(ThirdH5MallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdH5MallActivity_ViewBinding(final ThirdH5MallActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view with the webView id is not an X5WebView, so the layout and this class
    // must change together.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.lin_bar_h = Utils.findRequiredViewAsType(source, R.id.lin_bar_h, "field 'lin_bar_h'", LinearLayout.class);
    target.tv_h5_bar_title = Utils.findRequiredViewAsType(source, R.id.tv_h5_bar_title, "field 'tv_h5_bar_title'", TextView.class);
    // The back row is found only to receive clicks; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.rel_bar_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdH5MallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.view_home_top = null;
    target.progressBar = null;
    target.lin_bar_h = null;
    target.tv_h5_bar_title = null;

    // Removing the listener drops the reference that its anonymous class holds to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
