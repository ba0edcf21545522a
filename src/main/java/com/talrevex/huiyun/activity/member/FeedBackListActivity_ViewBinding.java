/*
 * Looks up the eight views FeedBackListActivity reads and stores them in its fields, then sends
 * clicks on six controls (lin_top, view_alp, tv_confirm, img_call, rel_edit and rel_feed_back) to
 * its single onClick, which switches on the view id. Each listener is debounced, so rapid repeated
 * taps collapse into one call. Every lookup is required, so a layout missing any of these ids
 * fails at bind time instead of leaving a null field. unbind clears all fields and listeners once;
 * a second call throws.
 */
package com.talrevex.huiyun.activity.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.talrevex.huiyun.R;

public class FeedBackListActivity_ViewBinding implements Unbinder {
  private FeedBackListActivity target;

  /**
   * Click views kept so unbind can detach their listeners; the activity does not hold them itself.
   */
  private View viewLinTop;

  private View viewAlp;

  private View viewTvConfirm;

  private View viewImgCall;

  private View viewRelEdit;

  private View viewRelFeedBack;

  public FeedBackListActivity_ViewBinding(FeedBackListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole content,
    // including the popup panel views.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackListActivity_ViewBinding(final FeedBackListActivity target, View source) {
    this.target = target;

    View view;
    target.lin_none = Utils.findRequiredViewAsType(source, R.id.lin_none, "field 'lin_none'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The wheels are the pickerview WheelView class, so the layout must declare that type for
    // these ids; findRequiredViewAsType fails on a different view type.
    target.wheelviewLeft = Utils.findRequiredViewAsType(source, R.id.wheelviewLeft, "field 'wheelviewLeft'", WheelView.class);
    target.wheelviewRight = Utils.findRequiredViewAsType(source, R.id.wheelviewRight, "field 'wheelviewRight'", WheelView.class);
    target.popup_anima = Utils.findRequiredViewAsType(source, R.id.popup_anima, "field 'popup_anima'", LinearLayout.class);
    target.rel_click = Utils.findRequiredViewAsType(source, R.id.rel_click, "field 'rel_click'", RelativeLayout.class);
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
    // Each click binding below follows the same steps: find the view, remember it for unbind, and
    // attach a debounced listener that forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.lin_top, "method 'onClick'");
    viewLinTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_alp, "method 'onClick'");
    viewAlp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "method 'onClick'");
    viewImgCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_edit, "method 'onClick'");
    viewRelEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_feed_back, "method 'onClick'");
    viewRelFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any later unbind into the IllegalStateException above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.lin_none = null;
    target.recyclerView = null;
    target.wheelviewLeft = null;
    target.wheelviewRight = null;
    target.popup_anima = null;
    target.rel_click = null;
    target.view_home_top = null;
    target.tv_year_month = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // final target parameter.
    viewLinTop.setOnClickListener(null);
    viewLinTop = null;
    viewAlp.setOnClickListener(null);
    viewAlp = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewImgCall.setOnClickListener(null);
    viewImgCall = null;
    viewRelEdit.setOnClickListener(null);
    viewRelEdit = null;
    viewRelFeedBack.setOnClickListener(null);
    viewRelFeedBack = null;
  }
}
