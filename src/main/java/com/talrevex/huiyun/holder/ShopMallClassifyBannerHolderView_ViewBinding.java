/*
 * Connects ShopMallClassifyBannerHolderView to its layout. The constructor finds img_banner as a
 * RoundImageView and stores it on the holder; unbind clears that field and the stored target, and
 * throws if called again.
 */
package com.talrevex.huiyun.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

import org.raphets.roundimageview.RoundImageView;

public class ShopMallClassifyBannerHolderView_ViewBinding implements Unbinder {
  private ShopMallClassifyBannerHolderView target;

  public ShopMallClassifyBannerHolderView_ViewBinding(ShopMallClassifyBannerHolderView target,
      View source) {
    this.target = target;

    // The item_banner_img_shopmall layout must supply img_banner as a RoundImageView, or this
    // throws during createView.
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'",
        RoundImageView.class);
  }

  @Override
  public void unbind() {
    ShopMallClassifyBannerHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_banner = null;
  }
}
