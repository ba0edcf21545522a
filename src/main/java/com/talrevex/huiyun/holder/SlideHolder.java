/*
 * Holds the views of one slidable coupon card and drives its slide animation. The constructor
 * binds the view fields through ButterKnife, via SlideHolder_ViewBinding. bind() then gives the
 * slide library an offset of 50 and lin_control as the layout to move. doAnimationSet receives a
 * scroll position and a percent; it moves lin_control and scales and fades rel_check.
 * countDownTimer is not assigned in this class.
 */
package com.talrevex.huiyun.holder;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shinelw.library.ColorArcProgressBar;

import org.raphets.roundimageview.RoundImageView;

import zhan.library.slide.holder.SlideViewHolder;

public class SlideHolder extends SlideViewHolder {
  /**
   * 左布局
   */
  public RelativeLayout rel_left;
  /**
   * Bound from id img_left; like the other view fields, it is non-null only after the
   * constructor's ButterKnife.bind.
   */
  public ImageView img_left;
  /**
   *  左边的广告主图
   */
  public RoundImageView img_path;
  /**
   * 店铺名字
   */
  public TextView tv_shop;
  /**
   * 右边布局
   */
  public RelativeLayout rel_right;
  /**
   * 点击滑动 箭头
   */
  public ImageView img_arrow;
  /**
   * 卡片宣传标题
   */
  public TextView tv_coupon_title;
  /**
   * 卡片布局
   */
  public RelativeLayout rel_coupon_info;

  public ImageView img_statue_gift;

  /**
   * 卡券信息
   */
  public LinearLayout lin_coupon_info;
  /**
   * 卡状信息
   */
  public TextView tv_statue;
  /**
   * 卡券使用期限
   */
  public TextView tv_validity;
  /**
   * 折扣
   */
  public TextView tv_zhe;
  /**
   * 立减信息
   */
  public LinearLayout lin_dis_cash;
  /**
   * 立减信息条件
   */
  public TextView tv_man;
  /**
   * 立减信息
   */
  public TextView tv_yuan;
  /**
   * 立减信息价格
   */
  public TextView tv_discount_price;
  /**
   * 支付项
   */
  public TextView tv_rule;
  /**
   * 支付价格
   */
  public TextView tv_price;

  /**
   * 折扣信息外区域
   */
  public RelativeLayout rel_check;
  /**
   * 折扣信息
   */
  public TextView tv_zhe_yuan;
  /**
   * 折扣信息
   */
  public TextView tv_zhe_quan;
  /**
   * 折扣背景图
   */
  public ImageView img_check_statue;

  /**
   * 布局文件
   */
  public LinearLayout lin_control;
  /**
   * 布局文件状态 未激活
   */
  public RelativeLayout rel_img_bg;
  /**
   * 未激活描述
   */
  public TextView tv_my_go_use;
  /**
   * 立即使用按钮
   */
  public TextView tv_go_use;

  /**
   * 进度状态信息
   */
  public LinearLayout lin_bar_ylq;
  /**
   * 进度条
   */
  public ColorArcProgressBar myBar;
  /**
   * Both are plain Views, so they are bound without a type cast.
   */
  public View view_load_finish;
  public View view_loading;

  /**
   * 进度条文字信息
   */
  public TextView tv_persent;

  /**
   * 我的卡券信息
   */
  public TextView tv_info_statue;
  /**
   * 分割线区域
   */
  public RelativeLayout rel_center_line;
  /**
   * 已抢购
   */
  public ImageView img_ylq;
  /**
   * 已抢购
   */
  public LinearLayout lin_yiqiang;
  /**
   * 一抢多少
   */
  public TextView tv_yiqiang;
  /**
   * Bound from id tv_grab_tips together with the other countdown-area views.
   */
  public TextView tv_grab_tips;
  /**
   * 抢布局
   */
  public LinearLayout lin_grab;

  /**
   * 抢布局时分秒
   */
  public TextView tv_hour;

  public TextView tv_min;

  public TextView tv_sec;
  public TextView tv_point1;
  public TextView tv_point2;
  /**
   * Not a view and not bound by ButterKnife; it stays null unless set from outside this class.
   */
  public CountDownTimer countDownTimer;

  public SlideHolder(View itemView) {
    super(itemView);
    // Runs in the constructor, so every view field is filled before bind or doAnimationSet touches
    // lin_control and rel_check.
    ButterKnife.bind(this, itemView);


  }

  @Override
  public void doAnimationSet(int position, float percent) {
    // 这里对所有需要滑动的View执行滑动动画
    lin_control.scrollTo(position, 0);
    // rel_check follows percent directly: at 0.5 it is half size and half opaque, and at 0 it
    // vanishes. The upward shift of 25 px is the same on every call.
    rel_check.setScaleX(percent);
    rel_check.setScaleY(percent);
    rel_check.setTranslationY(-25);
    rel_check.setAlpha(percent);
  }

  @Override
  public void doAnimationSetOpen(int position) {

  }

  @Override
  public void onBindSlideClose(int position) {

  }

  /**
   * Call once the views are bound; it passes 50 as the offset and registers lin_control, the same
   * layout that doAnimationSet scrolls.
   */
  public void bind() {
    // 设置偏移量
    setOffset(50);
    // 设置执行动画的layout
    onBindSlide(lin_control);
  }
}
