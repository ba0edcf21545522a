/*
 * Binds GiftInfoActivity's layout. Eleven views go into activity fields: text views, a
 * RecyclerView and three layouts. Three views then get debouncing listeners that call the
 * activity's onClick, and none of the three is also a field. unbind clears fields then listeners,
 * and throws if run twice.
 */
package com.talrevex.huiyun.activity.gift;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds GiftInfoActivity: its views and routes tv_bar_right, tv_get, tv_card_bag to onClick.
 */
public class GiftInfoActivity_ViewBinding implements Unbinder {
  private GiftInfoActivity target;

  private View viewTvBarRight;
  private View viewTvGet;
  private View viewTvCardBag;

  public GiftInfoActivity_ViewBinding(GiftInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftInfoActivity_ViewBinding(final GiftInfoActivity target, View source) {
    this.target = target;

    // Every lookup here is required. Any missing id or type mismatch throws IllegalStateException,
    // so a layout edit can break the screen at construction.
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_tick_statue = Utils.findRequiredViewAsType(source, R.id.tv_tick_statue, "field 'tv_tick_statue'", TextView.class);
    target.tv_valicode = Utils.findRequiredViewAsType(source, R.id.tv_valicode, "field 'tv_valicode'", TextView.class);
    target.tv_time_statue = Utils.findRequiredViewAsType(source, R.id.tv_time_statue, "field 'tv_time_statue'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rel_valicode = Utils.findRequiredViewAsType(source, R.id.rel_valicode, "field 'rel_valicode'", RelativeLayout.class);
    target.rel_time = Utils.findRequiredViewAsType(source, R.id.rel_time, "field 'rel_time'", RelativeLayout.class);
    // The rel_bottom field is looked up as a LinearLayout. The view with that id must be a
    // LinearLayout, whatever its name suggests, or the typed lookup throws.
    target.rel_bottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'rel_bottom'", LinearLayout.class);
    View view;
    // tv_bar_right, tv_get and tv_card_bag all route to one onClick, which distinguishes them by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    viewTvBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'onClick'");
    viewTvGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_bag, "method 'onClick'");
    viewTvCardBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftInfoActivity target = this.target;
    // A null target means this binding was already cleared, and the exception stops a repeated
    // pass over null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_amount = null;
    target.tv_total_count = null;
    target.tv_phone = null;
    target.tv_tick_statue = null;
    target.tv_valicode = null;
    target.tv_time_statue = null;
    target.tv_time = null;
    target.recyclerView = null;
    target.rel_valicode = null;
    target.rel_time = null;
    target.rel_bottom = null;

    // Each listener is removed before its reference is dropped, leaving no path from the views to
    // the activity.
    viewTvBarRight.setOnClickListener(null);
    viewTvBarRight = null;
    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
    viewTvCardBag.setOnClickListener(null);
    viewTvCardBag = null;
  }
}
