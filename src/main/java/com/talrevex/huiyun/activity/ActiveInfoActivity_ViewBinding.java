/*
 * Butter Knife view binding for ActiveInfoActivity. It assigns the required relative layout to the
 * activity and forwards clicks on the share image to its onClick. unbind clears both and throws if
 * the bindings were already cleared.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ActiveInfoActivity_ViewBinding implements Unbinder {
  private ActiveInfoActivity target;

  private View viewImgShare;

  public ActiveInfoActivity_ViewBinding(ActiveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiveInfoActivity_ViewBinding(final ActiveInfoActivity target, View source) {
    this.target = target;

    target.rel_lay = Utils.findRequiredViewAsType(source, R.id.rel_lay, "field 'rel_lay'", RelativeLayout.class);
    View view;
    // The share image is kept only here, not in the activity, because it is needed just to attach
    // and later remove the click listener.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_lay = null;

    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
  }
}
