/*
 * Looks up the six views FeedBackInfoActivity reads and stores them in its fields, then routes
 * clicks on rel_feed_back and img_call to its onClick through debounced listeners. Every lookup is
 * required, so a layout missing any of these ids fails while binding. unbind clears each field,
 * listener and saved click view, and throws if called a second time.
 */
package com.talrevex.huiyun.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class FeedBackInfoActivity_ViewBinding implements Unbinder {
  private FeedBackInfoActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View viewRelFeedBack;

  private View viewImgCall;

  public FeedBackInfoActivity_ViewBinding(FeedBackInfoActivity target) {
    // Binds against the decor view, so all ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackInfoActivity_ViewBinding(final FeedBackInfoActivity target, View source) {
    this.target = target;

    View view;
    target.img_myheader = Utils.findRequiredViewAsType(source, R.id.img_myheader, "field 'img_myheader'", ImageView.class);
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.lin_remark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'lin_remark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_feed_back, "method 'onClick'");
    viewRelFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "method 'onClick'");
    viewImgCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackInfoActivity target = this.target;
    // A null target marks a binding already released; this guard makes a repeated unbind an error
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_myheader = null;
    target.view_home_top = null;
    target.tv_date = null;
    target.tv_content = null;
    target.tv_remark = null;
    target.lin_remark = null;

    viewRelFeedBack.setOnClickListener(null);
    viewRelFeedBack = null;
    viewImgCall.setOnClickListener(null);
    viewImgCall = null;
  }
}
