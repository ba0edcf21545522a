/*
 * Attaches debounced click listeners to three views of PayResultActivity (tv_card_bag,
 * tv_back_main and tv_give_wechat), and all three forward to the activity's onClick. No views are
 * stored in activity fields. unbind removes the three listeners and can be called only once.
 */
package com.talrevex.huiyun.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds PayResultActivity: routes tv_card_bag, tv_back_main, tv_give_wechat to onClick.
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * These are the only references to the click targets, and unbind uses them to detach their
   * listeners.
   */
  private View viewTvCardBag;
  private View viewTvBackMain;
  private View viewTvGiveWechat;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing, with a message naming method
    // 'onClick'.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_card_bag, "method 'onClick'");
    viewTvCardBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onClick must tell the three targets apart by it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_main, "method 'onClick'");
    viewTvBackMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_wechat, "method 'onClick'");
    viewTvGiveWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // There are no activity fields to clear, so after this guard unbind only removes listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewTvCardBag.setOnClickListener(null);
    viewTvCardBag = null;
    viewTvBackMain.setOnClickListener(null);
    viewTvBackMain = null;
    viewTvGiveWechat.setOnClickListener(null);
    viewTvGiveWechat = null;
  }
}
