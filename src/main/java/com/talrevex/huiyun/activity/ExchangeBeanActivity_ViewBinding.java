/*
 * Connects ExchangeBeanActivity's layout to the activity. The constructor looks up six views and
 * stores them in the activity's fields, then gives five views a click listener that forwards the
 * clicked view to the activity's onClick. unbind clears those fields and removes the listeners.
 * lin_interger_bg is both a stored field and a click source, so it is looked up twice, once for
 * each role.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ExchangeBeanActivity: its views and routes tv_exchang, tv_bean_refund, tv_record, tv_use_rule, lin_interger_bg to onClick.
 */
public class ExchangeBeanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private ExchangeBeanActivity target;

  /**
   * Click-source views are kept here only so that unbind can remove their listeners.
   */
  private View viewTvExchang;
  private View viewTvBeanRefund;
  private View viewTvRecord;
  private View viewTvUseRule;
  private View viewLinIntergerBg;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups throw.
   */
  public ExchangeBeanActivity_ViewBinding(ExchangeBeanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeBeanActivity_ViewBinding(final ExchangeBeanActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not of the given class, so a mismatch with the layout shows up here rather than later as
    // a NullPointerException.
    target.tv_mybean = Utils.findRequiredViewAsType(source, R.id.tv_mybean, "field 'tv_mybean'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_card_point = Utils.findRequiredViewAsType(source, R.id.tv_card_point, "field 'tv_card_point'", TextView.class);
    target.lin_interger_bg = Utils.findRequiredViewAsType(source, R.id.lin_interger_bg, "field 'lin_interger_bg'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exchang, "method 'onClick'");
    viewTvExchang = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a quick double tap reaches onClick once; onClick receives
    // the tapped view and can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bean_refund, "method 'onClick'");
    viewTvBeanRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    viewTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_rule, "method 'onClick'");
    viewTvUseRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_interger_bg, "method 'onClick'");
    viewLinIntergerBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so a second call throws before touching
    // any view.
    ExchangeBeanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mybean = null;
    target.recyclerView = null;
    target.img_header = null;
    target.tv_phone = null;
    target.tv_card_point = null;
    target.lin_interger_bg = null;

    // The listeners hold the activity, so removing them stops onClick from being reached after
    // unbind.
    viewTvExchang.setOnClickListener(null);
    viewTvExchang = null;
    viewTvBeanRefund.setOnClickListener(null);
    viewTvBeanRefund = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;
    viewTvUseRule.setOnClickListener(null);
    viewTvUseRule = null;
    viewLinIntergerBg.setOnClickListener(null);
    viewLinIntergerBg = null;
  }
}
