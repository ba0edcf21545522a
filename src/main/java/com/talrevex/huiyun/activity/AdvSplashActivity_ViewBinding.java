/*
 * Butter Knife view binding for AdvSplashActivity. The image and the count label are both stored
 * in the activity, and both send their clicks to its onClick, which tells them apart by view id.
 * unbind nulls the fields, detaches both listeners and may run only once.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class AdvSplashActivity_ViewBinding implements Unbinder {
  private AdvSplashActivity target;

  private View viewImgPath;

  private View viewTvCount;

  public AdvSplashActivity_ViewBinding(AdvSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvSplashActivity_ViewBinding(final AdvSplashActivity target, View source) {
    this.target = target;

    View view;
    // Casting after findRequiredView keeps the untyped view for the listener while the field gets
    // a typed ImageView; a wrong view type throws with the field name in the message.
    view = Utils.findRequiredView(source, R.id.img_path, "field 'img_path' and method 'onClick'");
    target.img_path = Utils.castView(view, R.id.img_path, "field 'img_path'", ImageView.class);
    viewImgPath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'onClick'");
    target.tv_count = Utils.castView(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    viewTvCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdvSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_path = null;
    target.tv_count = null;

    viewImgPath.setOnClickListener(null);
    viewImgPath = null;
    viewTvCount.setOnClickListener(null);
    viewTvCount = null;
  }
}
