/*
 * Binds SubmitOrderActivity's layout: four display fields are filled, and the rel_take_store row
 * and the submit button forward taps to the activity's onClick. Missing ids throw, so the
 * constructor must run after the layout is set. unbind clears everything, and only once.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  private View takeStoreClickView;

  private View submitClickView;

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_my_bean = Utils.findRequiredViewAsType(source, R.id.tv_my_bean, "field 'tv_my_bean'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    // Neither click view is stored on the activity, so these private fields are the only
    // references unbind can use.
    view = Utils.findRequiredView(source, R.id.rel_take_store, "method 'onClick'");
    takeStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitClickView = view;
    // Debouncing ignores repeat taps until the main thread re-enables clicks, so a fast double tap
    // on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // Throws on a second call instead of failing on the click views, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_store = null;
    target.tv_my_bean = null;
    target.tv_total_amount = null;

    takeStoreClickView.setOnClickListener(null);
    takeStoreClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
