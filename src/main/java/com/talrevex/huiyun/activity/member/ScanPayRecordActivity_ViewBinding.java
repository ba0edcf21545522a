/*
 * Binds tv_deal_no, tv_date, tv_price and lin_big to the activity's fields and routes taps on
 * tv_complet to its onClick. unbind reverses both steps and may run once.
 */
package com.talrevex.huiyun.activity.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ScanPayRecordActivity: its views and routes tv_complet to onClick.
 */
public class ScanPayRecordActivity_ViewBinding implements Unbinder {
  private ScanPayRecordActivity target;

  private View viewTvComplet;

  /**
   * A decor-view root means the activity's content view must already be set.
   */
  public ScanPayRecordActivity_ViewBinding(ScanPayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanPayRecordActivity_ViewBinding(final ScanPayRecordActivity target, View source) {
    this.target = target;

    // Each typed lookup throws on a missing id or a view of another class, so the failure happens
    // at bind time instead of at first use.
    target.tv_deal_no = Utils.findRequiredViewAsType(source, R.id.tv_deal_no, "field 'tv_deal_no'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.lin_big = Utils.findRequiredViewAsType(source, R.id.lin_big, "field 'lin_big'", LinearLayout.class);
    View view;
    // tv_complet is not kept on the activity; only this binding holds it, so that unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_complet, "method 'onClick'");
    viewTvComplet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanPayRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_deal_no = null;
    target.tv_date = null;
    target.tv_price = null;
    target.lin_big = null;

    viewTvComplet.setOnClickListener(null);
    viewTvComplet = null;
  }
}
