/*
 * Binds a ConvenientBanner, a RecyclerView, the lin_no_statue LinearLayout, the img_none_banner
 * ImageView and a SwipeRefreshLayout to the activity, and sends debounced clicks on img_more to
 * its onClick(View). img_more is the only click source and is not an activity field, so only this
 * binding holds it. unbind nulls the five fields, detaches that listener, and throws if it is
 * called again.
 */
package com.talrevex.huiyun.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Binds CouponRecommendActivity: its views and routes img_more to onClick.
 */
public class CouponRecommendActivity_ViewBinding implements Unbinder {
  private CouponRecommendActivity target;

  private View viewImgMore;

  public CouponRecommendActivity_ViewBinding(CouponRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponRecommendActivity_ViewBinding(final CouponRecommendActivity target, View source) {
    this.target = target;

    // Typed lookup against the third-party banner class, so the view with this id must be a
    // ConvenientBanner or the constructor throws.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_statue = Utils.findRequiredViewAsType(source, R.id.lin_no_statue, "field 'lin_no_statue'", LinearLayout.class);
    target.img_none_banner = Utils.findRequiredViewAsType(source, R.id.img_none_banner, "field 'img_none_banner'", ImageView.class);
    // Must be a support-library SwipeRefreshLayout; a different class with the same id fails the
    // typed lookup.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.recyclerView = null;
    target.lin_no_statue = null;
    target.img_none_banner = null;
    target.refresh = null;

    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
  }
}
