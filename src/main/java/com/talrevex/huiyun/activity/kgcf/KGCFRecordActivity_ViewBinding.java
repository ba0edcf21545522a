/*
 * Fills eight activity fields: a RecyclerView, the RelativeLayout rel_click, the LinearLayout
 * popup_anima, tv_year_month, tv_amount, img_none and two WheelView pickers. Taps on lin_top,
 * view_alp and tv_confirm go to the activity's onClick. The clickable views are kept privately so
 * unbind can detach their listeners, while the eight fields are cleared on the activity itself.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.contrarywind.view.WheelView;

/**
 * Binds KGCFRecordActivity: its views and routes lin_top, view_alp, tv_confirm to onClick.
 */
public class KGCFRecordActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the activity; when it is null, the binding has been released.
   */
  private KGCFRecordActivity target;

  private View viewLinTop;
  private View viewViewAlp;
  private View viewTvConfirm;

  /**
   * The root is the decor view, so the content view must be set first, or the first required
   * lookup throws.
   */
  public KGCFRecordActivity_ViewBinding(KGCFRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KGCFRecordActivity_ViewBinding(final KGCFRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rel_click = Utils.findRequiredViewAsType(source, R.id.rel_click, "field 'rel_click'", RelativeLayout.class);
    target.popup_anima = Utils.findRequiredViewAsType(source, R.id.popup_anima, "field 'popup_anima'", LinearLayout.class);
    target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.img_none = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'img_none'", ImageView.class);
    // WheelView comes from the contrarywind picker library. The lookup checks that the layout's
    // view is that class, so swapping the widget type in XML throws here.
    target.wheelviewLeft = Utils.findRequiredViewAsType(source, R.id.wheelviewLeft, "field 'wheelviewLeft'", WheelView.class);
    target.wheelviewRight = Utils.findRequiredViewAsType(source, R.id.wheelviewRight, "field 'wheelviewRight'", WheelView.class);
    View view;
    // These three click views are kept only in this binding; the activity receives them solely as
    // the argument of onClick.
    view = Utils.findRequiredView(source, R.id.lin_top, "method 'onClick'");
    viewLinTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_alp, "method 'onClick'");
    viewViewAlp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    KGCFRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Checked and cleared first, so a repeated call throws instead of dereferencing saved views
    // that are already null.
    this.target = null;

    target.recyclerView = null;
    target.rel_click = null;
    target.popup_anima = null;
    target.tv_year_month = null;
    target.tv_amount = null;
    target.img_none = null;
    target.wheelviewLeft = null;
    target.wheelviewRight = null;

    // Each listener captured the activity, so removing them stops these views from keeping it
    // alive.
    viewLinTop.setOnClickListener(null);
    viewLinTop = null;
    viewViewAlp.setOnClickListener(null);
    viewViewAlp = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
