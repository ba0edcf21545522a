/*
 * Wires MemberCodeActivity's screen. The constructor stores fourteen views in the activity's
 * fields, then routes clicks on nine views to the activity's onClick, each listener passing the
 * clicked view. Three of the click sources, img_unbind, tv_choise_type and lin_refersh, are also
 * stored fields, so each is looked up twice and held in two places. unbind clears the fields,
 * separately removes all nine listeners, and throws on a second call.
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
 * Binds MemberCodeActivity: its views and routes rel_bac, rel_my_coupon, img_unbind, lin_choise_type, tv_choise_type, rel_my_kuan, img_rule, rel_my_shop_card, lin_refersh to onClick.
 */
public class MemberCodeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run.
   */
  private MemberCodeActivity target;

  /**
   * One field per click source, kept only so that unbind can detach each listener; these are
   * separate from the activity's own view fields.
   */
  private View viewRelBac;
  private View viewRelMyCoupon;
  private View viewImgUnbind;
  private View viewLinChoiseType;
  private View viewTvChoiseType;
  private View viewRelMyKuan;
  private View viewImgRule;
  private View viewRelMyShopCard;
  private View viewLinRefersh;

  /**
   * Looks up views under the window's decor view; calling it before the content view is set makes
   * the first required lookup throw.
   */
  public MemberCodeActivity_ViewBinding(MemberCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCodeActivity_ViewBinding(final MemberCodeActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has a different class, for example if img_qcode were not an ImageView in the
    // layout.
    target.img_qcode = Utils.findRequiredViewAsType(source, R.id.img_qcode, "field 'img_qcode'", ImageView.class);
    target.img_user_header = Utils.findRequiredViewAsType(source, R.id.img_user_header, "field 'img_user_header'", ImageView.class);
    target.img_unbind = Utils.findRequiredViewAsType(source, R.id.img_unbind, "field 'img_unbind'", ImageView.class);
    target.tv_card_code = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tv_card_code'", TextView.class);
    target.tv_supermark_integral = Utils.findRequiredViewAsType(source, R.id.tv_supermark_integral, "field 'tv_supermark_integral'", TextView.class);
    target.tv_store_integral = Utils.findRequiredViewAsType(source, R.id.tv_store_integral, "field 'tv_store_integral'", TextView.class);
    target.tv_supermark_wallet = Utils.findRequiredViewAsType(source, R.id.tv_supermark_wallet, "field 'tv_supermark_wallet'", TextView.class);
    target.tv_store_wallet = Utils.findRequiredViewAsType(source, R.id.tv_store_wallet, "field 'tv_store_wallet'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_choise_type = Utils.findRequiredViewAsType(source, R.id.tv_choise_type, "field 'tv_choise_type'", TextView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    target.lin_store_lay = Utils.findRequiredViewAsType(source, R.id.lin_store_lay, "field 'lin_store_lay'", LinearLayout.class);
    target.lin_refersh = Utils.findRequiredViewAsType(source, R.id.lin_refersh, "field 'lin_refersh'", LinearLayout.class);
    // No class is given here, so the field receives the View as it was found.
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    View view;
    view = Utils.findRequiredView(source, R.id.rel_bac, "method 'onClick'");
    viewRelBac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_coupon, "method 'onClick'");
    viewRelMyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_unbind, "method 'onClick'");
    viewImgUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_choise_type and tv_choise_type both forward to the same onClick; the argument is the
    // tapped view, so onClick can see which of the two was hit.
    view = Utils.findRequiredView(source, R.id.lin_choise_type, "method 'onClick'");
    viewLinChoiseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choise_type, "method 'onClick'");
    viewTvChoiseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_kuan, "method 'onClick'");
    viewRelMyKuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rule, "method 'onClick'");
    viewImgRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_shop_card, "method 'onClick'");
    viewRelMyShopCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_refersh gets its listener through this second lookup, and unbind detaches it through
    // viewLinRefersh rather than through the activity's field.
    view = Utils.findRequiredView(source, R.id.lin_refersh, "method 'onClick'");
    viewLinRefersh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes any second unbind throw before
    // any view is touched.
    MemberCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_qcode = null;
    target.img_user_header = null;
    target.img_unbind = null;
    target.tv_card_code = null;
    target.tv_supermark_integral = null;
    target.tv_store_integral = null;
    target.tv_supermark_wallet = null;
    target.tv_store_wallet = null;
    target.tv_phone = null;
    target.tv_choise_type = null;
    target.tv_yuan = null;
    target.lin_store_lay = null;
    target.lin_refersh = null;
    target.view_home_top = null;

    // Each listener is removed before its reference is dropped; the listeners capture target, so
    // leaving them on views that outlive unbind would still call into the activity.
    viewRelBac.setOnClickListener(null);
    viewRelBac = null;
    viewRelMyCoupon.setOnClickListener(null);
    viewRelMyCoupon = null;
    viewImgUnbind.setOnClickListener(null);
    viewImgUnbind = null;
    viewLinChoiseType.setOnClickListener(null);
    viewLinChoiseType = null;
    viewTvChoiseType.setOnClickListener(null);
    viewTvChoiseType = null;
    viewRelMyKuan.setOnClickListener(null);
    viewRelMyKuan = null;
    viewImgRule.setOnClickListener(null);
    viewImgRule = null;
    viewRelMyShopCard.setOnClickListener(null);
    viewRelMyShopCard = null;
    viewLinRefersh.setOnClickListener(null);
    viewLinRefersh = null;
  }
}
