/*
 * Wires a BannerHolderView to its inflated layout. The constructor, reached from ButterKnife.bind,
 * sets img_banner from the view with id img_banner; unbind clears that reference and the holder
 * link, so a second unbind fails.
 */
package com.talrevex.huiyun.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class BannerHolderView_ViewBinding implements Unbinder {
  private BannerHolderView target;

  public BannerHolderView_ViewBinding(BannerHolderView target, View source) {
    this.target = target;

    // Throws if the layout lacks img_banner or it is not an ImageView; the string names the field
    // in that message.
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    BannerHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_banner = null;
  }
}
