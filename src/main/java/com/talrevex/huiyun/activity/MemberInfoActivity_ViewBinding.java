/*
 * Connects MemberInfoActivity's layout to its fields and its click handling. The two-argument
 * constructor looks up seven views by id and stores them in the activity, then gives six views a
 * debounced listener each, and every listener calls the one target.onClick. The views that carry
 * listeners are kept in this object's own fields so unbind can detach them. unbind undoes both
 * steps and can be called only once per binding.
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
import com.talrevex.huiyun.view.CircleImageView;

/**
 * Binds MemberInfoActivity: its views and routes img_copy_header, img_header, lin_nick, tv_destory, tv_shop_member_register, tv_login_out to onClick.
 */
public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MemberInfoActivity target;

  /**
   * Views that got a click listener, kept so unbind can remove exactly those listeners.
   * img_copy_header, img_header and tv_shop_member_register are also stored in activity fields.
   */
  private View viewImgCopyHeader;
  private View viewImgHeader;
  private View viewLinNick;
  private View viewTvDestory;
  private View viewTvShopMemberRegister;
  private View viewTvLoginOut;

  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing from source or the view is not of the given class. A layout change that drops or
    // retypes one of these views therefore fails here, when binding, rather than later.
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_shop_member_register = Utils.findRequiredViewAsType(source, R.id.tv_shop_member_register, "field 'tv_shop_member_register'", TextView.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.img_copy_header = Utils.findRequiredViewAsType(source, R.id.img_copy_header, "field 'img_copy_header'", CircleImageView.class);
    target.lin_write_des = Utils.findRequiredViewAsType(source, R.id.lin_write_des, "field 'lin_write_des'", LinearLayout.class);
    target.lin_sao_des = Utils.findRequiredViewAsType(source, R.id.lin_sao_des, "field 'lin_sao_des'", LinearLayout.class);
    // Reused as a temporary for each click target, and copied into its own field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.img_copy_header, "method 'onClick'");
    viewImgCopyHeader = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread runs
    // its next queued task, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six targets share this one handler. p0 is the clicked view, so onClick has to branch
        // on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header, "method 'onClick'");
    viewImgHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_nick, "method 'onClick'");
    viewLinNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destory, "method 'onClick'");
    viewTvDestory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_member_register, "method 'onClick'");
    viewTvShopMemberRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    // The first unbind nulled target, so a second call throws here instead of clearing fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding keeps no reference to the activity, and so the guard above
    // catches a repeat call.
    this.target = null;

    target.tv_nick = null;
    target.tv_phone = null;
    target.tv_shop_member_register = null;
    target.img_header = null;
    target.img_copy_header = null;
    target.lin_write_des = null;
    target.lin_sao_des = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    // Nulling the field alone would leave the view still calling into it.
    viewImgCopyHeader.setOnClickListener(null);
    viewImgCopyHeader = null;
    viewImgHeader.setOnClickListener(null);
    viewImgHeader = null;
    viewLinNick.setOnClickListener(null);
    viewLinNick = null;
    viewTvDestory.setOnClickListener(null);
    viewTvDestory = null;
    viewTvShopMemberRegister.setOnClickListener(null);
    viewTvShopMemberRegister = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
  }
}
