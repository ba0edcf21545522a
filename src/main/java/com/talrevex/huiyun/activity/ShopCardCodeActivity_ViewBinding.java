/*
 * Binds ShopCardCodeActivity's layout. The constructor writes ten view fields into the activity
 * and then hooks five views to the activity's onClick through debouncing listeners. Four of those
 * five are also among the fields, while tv_bar_right is clickable only. unbind nulls the fields,
 * then detaches each stored listener and drops the view; calling it twice throws.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ShopCardCodeActivity: its views and routes tv_card_type, tv_show_no, tv_bar_right, tv_unbind, img_qcode to onClick.
 */
public class ShopCardCodeActivity_ViewBinding implements Unbinder {
  private ShopCardCodeActivity target;

  private View viewTvCardType;
  private View viewTvShowNo;
  private View viewTvBarRight;
  private View viewTvUnbind;
  private View viewImgQcode;

  public ShopCardCodeActivity_ViewBinding(ShopCardCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCardCodeActivity_ViewBinding(final ShopCardCodeActivity target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another type throws
    // IllegalStateException and stops the binding partway through.
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.tv_card_id_grey = Utils.findRequiredViewAsType(source, R.id.tv_card_id_grey, "field 'tv_card_id_grey'", TextView.class);
    // tv_show_no, tv_card_type, img_qcode and tv_unbind each get a field here and a click listener
    // below. The two lookups for one id return the same view.
    target.tv_show_no = Utils.findRequiredViewAsType(source, R.id.tv_show_no, "field 'tv_show_no'", TextView.class);
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
    target.img_qcode = Utils.findRequiredViewAsType(source, R.id.img_qcode, "field 'img_qcode'", ImageView.class);
    // lin_show_no must be a LinearLayout, while img_qcode and anima_iv must be ImageViews.
    // Changing a type in the layout breaks these casts.
    target.lin_show_no = Utils.findRequiredViewAsType(source, R.id.lin_show_no, "field 'lin_show_no'", LinearLayout.class);
    target.tv_timedate = Utils.findRequiredViewAsType(source, R.id.tv_timedate, "field 'tv_timedate'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_unbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tv_unbind'", TextView.class);
    target.anima_iv = Utils.findRequiredViewAsType(source, R.id.anima_iv, "field 'anima_iv'", ImageView.class);
    View view;
    // The listeners are attached in this order, but the order has no effect: each one calls the
    // same onClick with its own view.
    view = Utils.findRequiredView(source, R.id.tv_card_type, "method 'onClick'");
    viewTvCardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_no, "method 'onClick'");
    viewTvShowNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_bar_right has no field on the activity, so the activity reaches it only through the view
    // argument of onClick.
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    viewTvBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onClick'");
    viewTvUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qcode, "method 'onClick'");
    viewImgQcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCardCodeActivity target = this.target;
    // A null target marks a binding that was already unbound, so a second call throws rather than
    // dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_card_id = null;
    target.tv_card_id_grey = null;
    target.tv_show_no = null;
    target.tv_card_type = null;
    target.img_qcode = null;
    target.lin_show_no = null;
    target.tv_timedate = null;
    target.tv_balance = null;
    target.tv_unbind = null;
    target.anima_iv = null;

    // Each listener is removed before its view field is dropped, so no click can reach the
    // activity after unbind.
    viewTvCardType.setOnClickListener(null);
    viewTvCardType = null;
    viewTvShowNo.setOnClickListener(null);
    viewTvShowNo = null;
    viewTvBarRight.setOnClickListener(null);
    viewTvBarRight = null;
    viewTvUnbind.setOnClickListener(null);
    viewTvUnbind = null;
    viewImgQcode.setOnClickListener(null);
    viewImgQcode = null;
  }
}
