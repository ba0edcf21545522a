/*
 * Binds ShareActivity's layout. The constructor fills three text fields on the activity, then
 * gives three views debouncing click listeners that all call the activity's onClick. unbind
 * reverses both steps, and a second call throws.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ShareActivity: its views and routes tv_share_rule, img_back, img_friend_share to onClick.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View viewTvShareRule;
  private View viewImgBack;
  private View viewImgFriendShare;

  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The three views looked up next must exist in source with type TextView, or construction fails
   * with IllegalStateException.
   */
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    target.tv_me = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tv_me'", TextView.class);
    target.tv_friend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tv_friend'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    View view;
    // tv_share_rule, img_back and img_friend_share are clickable only; the activity has no fields
    // for them. The activity's onClick sees them solely through the view argument.
    view = Utils.findRequiredView(source, R.id.tv_share_rule, "method 'onClick'");
    viewTvShareRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_friend_share, "method 'onClick'");
    viewImgFriendShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A null target means unbind already ran. The exception stops a second pass from calling
    // methods on the listener fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_me = null;
    target.tv_friend = null;
    target.tv_count = null;

    // The stored views are the only handles left for detaching the listeners, so they are cleared
    // only after setOnClickListener(null).
    viewTvShareRule.setOnClickListener(null);
    viewTvShareRule = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgFriendShare.setOnClickListener(null);
    viewImgFriendShare = null;
  }
}
