/*
 * Attaches HomeFragment's views from source: lists, banner, empty-state panels, scroll container
 * and the location row. Taps on six views go to the fragment's one onClick, which branches on the
 * view it receives. The constructor fails at the first missing or wrongly typed id. unbind() nulls
 * every field and detaches every listener, and may run only once.
 */
package com.talrevex.huiyun.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Binds HomeFragment: its views and routes ic_net_error, img_menu, rel_card_more, rel_coupon_more, rel_mall_more, tv_beian to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so its null state marks bindings that have
   * already been released.
   */
  private HomeFragment target;

  /**
   * The six views that carry listeners, kept only so unbind can detach them. Two of them,
   * rel_coupon_more and tv_beian, have no fragment field.
   */
  private View viewIcNetError;
  private View viewImgMenu;
  private View viewRelCardMore;
  private View viewRelCouponMore;
  private View viewRelMallMore;
  private View viewTvBeian;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each typed lookup checks the class as well as the id; a view of the wrong type throws with
    // the quoted field name.
    target.tv_main_location = Utils.findRequiredViewAsType(source, R.id.tv_main_location, "field 'tv_main_location'", TextView.class);
    // The banner view must be a ConvenientBanner or a subclass of it for the checked cast to pass.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // Bound as a plain View with no type check; the same view is found again below as a click
    // target.
    target.ic_net_error = Utils.findRequiredView(source, R.id.ic_net_error, "field 'ic_net_error'");
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
    target.lin_container_card = Utils.findRequiredViewAsType(source, R.id.lin_container_card, "field 'lin_container_card'", LinearLayout.class);
    target.lin_content = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'lin_content'", LinearLayout.class);
    target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", RecyclerView.class);
    target.rv_mall = Utils.findRequiredViewAsType(source, R.id.rv_mall, "field 'rv_mall'", RecyclerView.class);
    target.img_none_banner = Utils.findRequiredViewAsType(source, R.id.img_none_banner, "field 'img_none_banner'", ImageView.class);
    // rel_card_more and rel_mall_more are both fields and click targets; the two lookups of each
    // id return the same view.
    target.rel_card_more = Utils.findRequiredViewAsType(source, R.id.rel_card_more, "field 'rel_card_more'", RelativeLayout.class);
    target.rel_mall_more = Utils.findRequiredViewAsType(source, R.id.rel_mall_more, "field 'rel_mall_more'", RelativeLayout.class);
    target.lin_cmore = Utils.findRequiredViewAsType(source, R.id.lin_cmore, "field 'lin_cmore'", LinearLayout.class);
    // Also untyped, so any view with this id is accepted.
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    target.lin_mall_more = Utils.findRequiredViewAsType(source, R.id.lin_mall_more, "field 'lin_mall_more'", LinearLayout.class);
    // Must be a ScrollView or a subclass; a NestedScrollView does not extend ScrollView and would
    // fail here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rel_card_none = Utils.findRequiredViewAsType(source, R.id.rel_card_none, "field 'rel_card_none'", RelativeLayout.class);
    target.rel_none_coupon = Utils.findRequiredViewAsType(source, R.id.rel_none_coupon, "field 'rel_none_coupon'", RelativeLayout.class);
    target.rel_goods_none = Utils.findRequiredViewAsType(source, R.id.rel_goods_none, "field 'rel_goods_none'", RelativeLayout.class);
    target.lin_location_des = Utils.findRequiredViewAsType(source, R.id.lin_location_des, "field 'lin_location_des'", LinearLayout.class);
    target.img_menu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'img_menu'", ImageView.class);
    View view;
    // Listeners are attached in a fixed order, but every one calls the same onClick, so the order
    // has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.ic_net_error, "method 'onClick'");
    viewIcNetError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_menu is also a typed field; this second lookup only checks that the id exists.
    view = Utils.findRequiredView(source, R.id.img_menu, "method 'onClick'");
    viewImgMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_card_more, "method 'onClick'");
    viewRelCardMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rel_coupon_more is bound only as a click target; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.rel_coupon_more, "method 'onClick'");
    viewRelCouponMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mall_more, "method 'onClick'");
    viewRelMallMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_beian is also click-only, so a layout without this id fails here even though no field
    // needs it.
    view = Utils.findRequiredView(source, R.id.tv_beian, "method 'onClick'");
    viewTvBeian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds views of the destroyed layout.
    target.tv_main_location = null;
    target.convenientBanner = null;
    target.refresh = null;
    target.ic_net_error = null;
    target.recyclerViewTop = null;
    target.lin_container_card = null;
    target.lin_content = null;
    target.rv_coupon = null;
    target.rv_mall = null;
    target.img_none_banner = null;
    target.rel_card_more = null;
    target.rel_mall_more = null;
    target.lin_cmore = null;
    target.view_home_top = null;
    target.lin_mall_more = null;
    target.scrollView = null;
    target.rel_card_none = null;
    target.rel_none_coupon = null;
    target.rel_goods_none = null;
    target.lin_location_des = null;
    target.img_menu = null;

    // Each listener captured target, so detaching them releases the fragment from the views.
    viewIcNetError.setOnClickListener(null);
    viewIcNetError = null;
    viewImgMenu.setOnClickListener(null);
    viewImgMenu = null;
    viewRelCardMore.setOnClickListener(null);
    viewRelCardMore = null;
    viewRelCouponMore.setOnClickListener(null);
    viewRelCouponMore = null;
    viewRelMallMore.setOnClickListener(null);
    viewRelMallMore = null;
    viewTvBeian.setOnClickListener(null);
    viewTvBeian = null;
  }
}
