/*
 * The constructor looks up each required view under source by id and stores it in the fragment's
 * fields, then routes clicks on three views to the fragment's onClick through debounced listeners;
 * unbind undoes both, and only once. The three clickable views are also kept here because this
 * binding stores no fragment field for tv_buy or tv_bind, and unbind needs them to detach the
 * listeners.
 */
package com.talrevex.huiyun.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import org.raphets.roundimageview.RoundImageView;

/**
 * Binds MyShopCardFragment: its views and routes tv_buy, tv_bind, img_big_header to onClick.
 */
public class MyShopCardFragment_ViewBinding implements Unbinder {
  private MyShopCardFragment target;

  private View viewTvBuy;
  private View viewTvBind;
  private View viewImgBigHeader;

  public MyShopCardFragment_ViewBinding(final MyShopCardFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes ButterKnife throw here, so the layout must hold
    // every bound id.
    target.lin_none = Utils.findRequiredViewAsType(source, R.id.lin_none, "field 'lin_none'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_big_header = Utils.findRequiredViewAsType(source, R.id.img_big_header, "field 'img_big_header'", RoundImageView.class);
    target.lin_header = Utils.findRequiredViewAsType(source, R.id.lin_header, "field 'lin_header'", LinearLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    viewTvBuy = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_big_header is both a bound field and a click source; both references name the same view.
    view = Utils.findRequiredView(source, R.id.img_big_header, "method 'onClick'");
    viewImgBigHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShopCardFragment target = this.target;
    // A second unbind fails here, since the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_none = null;
    target.recyclerView = null;
    target.img_big_header = null;
    target.lin_header = null;
    target.tv_balance = null;

    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
    viewImgBigHeader.setOnClickListener(null);
    viewImgBigHeader = null;
  }
}
