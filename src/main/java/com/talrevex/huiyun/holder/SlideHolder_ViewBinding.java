/*
 * Wires every view field of SlideHolder to the inflated card. The constructor, reached through
 * ButterKnife.bind in SlideHolder's constructor, looks up each field by the id of the same name
 * and casts it to the field's type. unbind reverses this by nulling each of those fields and the
 * stored target. A missing id, or one present with another view type, makes construction fail, so
 * the card layout and SlideHolder's field list must change together.
 */
package com.talrevex.huiyun.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.shinelw.library.ColorArcProgressBar;

import org.raphets.roundimageview.RoundImageView;

public class SlideHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to detect a repeat call.
   */
  private SlideHolder target;

  public SlideHolder_ViewBinding(SlideHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field, given as the description string, when the
    // id is absent or the view has another type. The lookups run in this order, and the first
    // failure stops the rest.
    target.tv_zhe = Utils.findRequiredViewAsType(source, R.id.tv_zhe, "field 'tv_zhe'", TextView.class);
    target.tv_info_statue = Utils.findRequiredViewAsType(source, R.id.tv_info_statue, "field 'tv_info_statue'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.rel_img_bg = Utils.findRequiredViewAsType(source, R.id.rel_img_bg, "field 'rel_img_bg'", RelativeLayout.class);
    target.tv_my_go_use = Utils.findRequiredViewAsType(source, R.id.tv_my_go_use, "field 'tv_my_go_use'", TextView.class);
    target.rel_right = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'rel_right'", RelativeLayout.class);
    target.rel_center_line = Utils.findRequiredViewAsType(source, R.id.rel_center_line, "field 'rel_center_line'", RelativeLayout.class);
    target.img_ylq = Utils.findRequiredViewAsType(source, R.id.img_ylq, "field 'img_ylq'", ImageView.class);
    target.lin_yiqiang = Utils.findRequiredViewAsType(source, R.id.lin_yiqiang, "field 'lin_yiqiang'", LinearLayout.class);
    target.tv_go_use = Utils.findRequiredViewAsType(source, R.id.tv_go_use, "field 'tv_go_use'", TextView.class);
    target.tv_persent = Utils.findRequiredViewAsType(source, R.id.tv_persent, "field 'tv_persent'", TextView.class);
    target.tv_yiqiang = Utils.findRequiredViewAsType(source, R.id.tv_yiqiang, "field 'tv_yiqiang'", TextView.class);
    // Cast to ColorArcProgressBar, so the layout must use that class for id myBar.
    target.myBar = Utils.findRequiredViewAsType(source, R.id.myBar, "field 'myBar'", ColorArcProgressBar.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    // view_load_finish and view_loading are declared as plain View, so they are fetched without a
    // type check and any view class fits.
    target.view_load_finish = Utils.findRequiredView(source, R.id.view_load_finish, "field 'view_load_finish'");
    target.view_loading = Utils.findRequiredView(source, R.id.view_loading, "field 'view_loading'");
    target.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
    target.img_check_statue = Utils.findRequiredViewAsType(source, R.id.img_check_statue, "field 'img_check_statue'", ImageView.class);
    // rel_check and lin_control feed SlideHolder.doAnimationSet and bind; if either is missing,
    // construction fails before any animation runs.
    target.rel_check = Utils.findRequiredViewAsType(source, R.id.rel_check, "field 'rel_check'", RelativeLayout.class);
    target.lin_control = Utils.findRequiredViewAsType(source, R.id.lin_control, "field 'lin_control'", LinearLayout.class);
    target.tv_statue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tv_statue'", TextView.class);
    target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_zhe_yuan = Utils.findRequiredViewAsType(source, R.id.tv_zhe_yuan, "field 'tv_zhe_yuan'", TextView.class);
    target.tv_zhe_quan = Utils.findRequiredViewAsType(source, R.id.tv_zhe_quan, "field 'tv_zhe_quan'", TextView.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", TextView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_statue_gift = Utils.findRequiredViewAsType(source, R.id.img_statue_gift, "field 'img_statue_gift'", ImageView.class);
    // img_path needs a RoundImageView, not a plain ImageView.
    target.img_path = Utils.findRequiredViewAsType(source, R.id.img_path, "field 'img_path'", RoundImageView.class);
    target.lin_dis_cash = Utils.findRequiredViewAsType(source, R.id.lin_dis_cash, "field 'lin_dis_cash'", LinearLayout.class);
    target.lin_coupon_info = Utils.findRequiredViewAsType(source, R.id.lin_coupon_info, "field 'lin_coupon_info'", LinearLayout.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.rel_coupon_info = Utils.findRequiredViewAsType(source, R.id.rel_coupon_info, "field 'rel_coupon_info'", RelativeLayout.class);
    target.lin_grab = Utils.findRequiredViewAsType(source, R.id.lin_grab, "field 'lin_grab'", LinearLayout.class);
    target.lin_bar_ylq = Utils.findRequiredViewAsType(source, R.id.lin_bar_ylq, "field 'lin_bar_ylq'", LinearLayout.class);
    // tv_hour, tv_min and tv_sec, with the separators tv_point1 and tv_point2, are looked up one
    // by one, so the layout needs all five ids.
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_sec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tv_sec'", TextView.class);
    target.tv_point1 = Utils.findRequiredViewAsType(source, R.id.tv_point1, "field 'tv_point1'", TextView.class);
    target.tv_point2 = Utils.findRequiredViewAsType(source, R.id.tv_point2, "field 'tv_point2'", TextView.class);
    target.tv_grab_tips = Utils.findRequiredViewAsType(source, R.id.tv_grab_tips, "field 'tv_grab_tips'", TextView.class);
  }

  /**
   * Releases the card's views so the holder stops referencing them; it may run only once per
   * binding.
   */
  @Override
  public void unbind() {
    SlideHolder target = this.target;
    // A second call lands here, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields; the local copy keeps the holder reachable for the resets below.
    this.target = null;

    // Fields are reset in the same order they were bound. A field added to the constructor without
    // a matching line here would keep its view after unbind.
    target.tv_zhe = null;
    target.tv_info_statue = null;
    target.tv_shop = null;
    target.rel_img_bg = null;
    target.tv_my_go_use = null;
    target.rel_right = null;
    target.rel_center_line = null;
    target.img_ylq = null;
    target.lin_yiqiang = null;
    target.tv_go_use = null;
    target.tv_persent = null;
    target.tv_yiqiang = null;
    target.myBar = null;
    target.img_left = null;
    target.rel_left = null;
    target.view_load_finish = null;
    target.view_loading = null;
    target.tv_coupon_title = null;
    target.img_check_statue = null;
    target.rel_check = null;
    target.lin_control = null;
    target.tv_statue = null;
    target.tv_validity = null;
    target.tv_discount_price = null;
    target.tv_zhe_yuan = null;
    target.tv_zhe_quan = null;
    target.tv_man = null;
    target.tv_yuan = null;
    target.tv_rule = null;
    target.tv_price = null;
    target.img_statue_gift = null;
    target.img_path = null;
    target.lin_dis_cash = null;
    target.lin_coupon_info = null;
    target.img_arrow = null;
    target.rel_coupon_info = null;
    target.lin_grab = null;
    target.lin_bar_ylq = null;
    target.tv_hour = null;
    target.tv_min = null;
    target.tv_sec = null;
    target.tv_point1 = null;
    target.tv_point2 = null;
    // countDownTimer is not touched, since this class never bound it.
    target.tv_grab_tips = null;
  }
}
