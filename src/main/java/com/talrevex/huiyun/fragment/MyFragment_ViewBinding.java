/*
 * Attaches MyFragment's views from source and routes taps on twenty views to the fragment's single
 * onClick, which must branch on the view it receives. Fifteen views become fields. Seven of them
 * (ic_net_error, tv_mybind, img_myheader, tv_nologin_name, tv_myphone, rel_hexiao and tv_mybean)
 * are also click targets, found twice by id with the same view returned each time. The other
 * thirteen click targets have no field. The constructor throws at the first missing or wrongly
 * typed id. unbind() clears every field and listener and may run only once.
 */
package com.talrevex.huiyun.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Binds MyFragment: its views and routes ic_net_error, tv_mybind, img_myheader, tv_nologin_name, tv_myphone, lin_my_card, lin_my_coupon, lin_my_dzhy, lin_my_payrecord, lin_bean, tv_mybean, lin_login, rel_memberinfo, rel_menu, rel_message, rel_setting, rel_hexiao, rel_sao, rel_pro_check, rel_store to onClick.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * One holder per listener, so unbind can detach each of them. For the thirteen click-only views
   * these are the only references kept.
   */
  private View viewIcNetError;
  private View viewTvMybind;
  private View viewImgMyheader;
  private View viewTvNologinName;
  private View viewTvMyphone;
  private View viewLinMyCard;
  private View viewLinMyCoupon;
  private View viewLinMyDzhy;
  private View viewLinMyPayrecord;
  private View viewLinBean;
  private View viewTvMybean;
  private View viewLinLogin;
  private View viewRelMemberinfo;
  private View viewRelMenu;
  private View viewRelMessage;
  private View viewRelSetting;
  private View viewRelHexiao;
  private View viewRelSao;
  private View viewRelProCheck;
  private View viewRelStore;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // The checked cast requires a ConvenientBanner or a subclass; a missing id or another type
    // throws with the quoted field name.
    target.banner_center = Utils.findRequiredViewAsType(source, R.id.banner_center, "field 'banner_center'", ConvenientBanner.class);
    // rel_hexiao is typed as a RelativeLayout here and found again later as a click target.
    target.rel_hexiao = Utils.findRequiredViewAsType(source, R.id.rel_hexiao, "field 'rel_hexiao'", RelativeLayout.class);
    // img_my_top is a field only, with no listener attached.
    target.img_my_top = Utils.findRequiredViewAsType(source, R.id.img_my_top, "field 'img_my_top'", ImageView.class);
    // tv_nologin_name, tv_mybind, tv_mybean and tv_myphone are fields here and also click targets
    // below.
    target.tv_nologin_name = Utils.findRequiredViewAsType(source, R.id.tv_nologin_name, "field 'tv_nologin_name'", TextView.class);
    target.tv_mybind = Utils.findRequiredViewAsType(source, R.id.tv_mybind, "field 'tv_mybind'", TextView.class);
    target.tv_mybean = Utils.findRequiredViewAsType(source, R.id.tv_mybean, "field 'tv_mybean'", TextView.class);
    target.tv_myphone = Utils.findRequiredViewAsType(source, R.id.tv_myphone, "field 'tv_myphone'", TextView.class);
    // Untyped lookup, so any view with this id is accepted.
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    target.img_myheader = Utils.findRequiredViewAsType(source, R.id.img_myheader, "field 'img_myheader'", ImageView.class);
    // img_feedback_new and tv_msgcount are display fields only and take no taps.
    target.img_feedback_new = Utils.findRequiredViewAsType(source, R.id.img_feedback_new, "field 'img_feedback_new'", ImageView.class);
    target.tv_msgcount = Utils.findRequiredViewAsType(source, R.id.tv_msgcount, "field 'tv_msgcount'", TextView.class);
    // lin_info, lin_bottom and lin_big must each be a LinearLayout or a subclass for the cast to
    // pass.
    target.lin_info = Utils.findRequiredViewAsType(source, R.id.lin_info, "field 'lin_info'", LinearLayout.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.lin_big = Utils.findRequiredViewAsType(source, R.id.lin_big, "field 'lin_big'", LinearLayout.class);
    // Bound untyped as a field; the lookup just below returns the same view for its listener.
    target.ic_net_error = Utils.findRequiredView(source, R.id.ic_net_error, "field 'ic_net_error'");
    View view;
    view = Utils.findRequiredView(source, R.id.ic_net_error, "method 'onClick'");
    viewIcNetError = view;
    // Each DebouncingOnClickListener filters out rapid repeated taps before doClick forwards the
    // view, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field lookups are done and listener wiring starts; from here the quoted text names the
    // method in any error, not a field.
    view = Utils.findRequiredView(source, R.id.tv_mybind, "method 'onClick'");
    viewTvMybind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_myheader is typed as an ImageView above; this lookup checks only that the id exists.
    view = Utils.findRequiredView(source, R.id.img_myheader, "method 'onClick'");
    viewImgMyheader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nologin_name, "method 'onClick'");
    viewTvNologinName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myphone, "method 'onClick'");
    viewTvMyphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_my_card and the entries after it up to lin_login, plus rel_memberinfo through
    // rel_setting and rel_sao through rel_store, are click-only.
    view = Utils.findRequiredView(source, R.id.lin_my_card, "method 'onClick'");
    viewLinMyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_coupon, "method 'onClick'");
    viewLinMyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_dzhy, "method 'onClick'");
    viewLinMyDzhy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_payrecord, "method 'onClick'");
    viewLinMyPayrecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_bean and tv_mybean get separate listeners, and each passes its own view to onClick.
    view = Utils.findRequiredView(source, R.id.lin_bean, "method 'onClick'");
    viewLinBean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mybean, "method 'onClick'");
    viewTvMybean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_login is required even though the fragment has no field for it; a layout without it
    // fails here.
    view = Utils.findRequiredView(source, R.id.lin_login, "method 'onClick'");
    viewLinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_memberinfo, "method 'onClick'");
    viewRelMemberinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_menu, "method 'onClick'");
    viewRelMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_message, "method 'onClick'");
    viewRelMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting, "method 'onClick'");
    viewRelSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rel_hexiao is the same view as the field bound above; this lookup adds its listener.
    view = Utils.findRequiredView(source, R.id.rel_hexiao, "method 'onClick'");
    viewRelHexiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sao, "method 'onClick'");
    viewRelSao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pro_check, "method 'onClick'");
    viewRelProCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the twenty listeners; as with the others, only the view passed in tells onClick
    // which one was tapped.
    view = Utils.findRequiredView(source, R.id.rel_store, "method 'onClick'");
    viewRelStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // The check runs before target is cleared, so a repeated unbind throws without touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled so the fragment drops its references to views of the destroyed
    // layout.
    target.banner_center = null;
    target.rel_hexiao = null;
    target.img_my_top = null;
    target.tv_nologin_name = null;
    target.tv_mybind = null;
    target.tv_mybean = null;
    target.tv_myphone = null;
    target.view_home_top = null;
    target.img_myheader = null;
    target.img_feedback_new = null;
    target.tv_msgcount = null;
    target.lin_info = null;
    target.lin_bottom = null;
    target.lin_big = null;
    target.ic_net_error = null;

    // Each listener captured target, so detaching all twenty releases the fragment from the views.
    viewIcNetError.setOnClickListener(null);
    viewIcNetError = null;
    viewTvMybind.setOnClickListener(null);
    viewTvMybind = null;
    viewImgMyheader.setOnClickListener(null);
    viewImgMyheader = null;
    viewTvNologinName.setOnClickListener(null);
    viewTvNologinName = null;
    viewTvMyphone.setOnClickListener(null);
    viewTvMyphone = null;
    viewLinMyCard.setOnClickListener(null);
    viewLinMyCard = null;
    viewLinMyCoupon.setOnClickListener(null);
    viewLinMyCoupon = null;
    viewLinMyDzhy.setOnClickListener(null);
    viewLinMyDzhy = null;
    viewLinMyPayrecord.setOnClickListener(null);
    viewLinMyPayrecord = null;
    viewLinBean.setOnClickListener(null);
    viewLinBean = null;
    viewTvMybean.setOnClickListener(null);
    viewTvMybean = null;
    viewLinLogin.setOnClickListener(null);
    viewLinLogin = null;
    viewRelMemberinfo.setOnClickListener(null);
    viewRelMemberinfo = null;
    viewRelMenu.setOnClickListener(null);
    viewRelMenu = null;
    viewRelMessage.setOnClickListener(null);
    viewRelMessage = null;
    viewRelSetting.setOnClickListener(null);
    viewRelSetting = null;
    viewRelHexiao.setOnClickListener(null);
    viewRelHexiao = null;
    viewRelSao.setOnClickListener(null);
    viewRelSao = null;
    viewRelProCheck.setOnClickListener(null);
    viewRelProCheck = null;
    // rel_store is the last holder cleared, which leaves this binding with no view references at
    // all.
    viewRelStore.setOnClickListener(null);
    viewRelStore = null;
  }
}
