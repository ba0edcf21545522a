/*
 * Fills ShareBannerHolderView.img_banner from the view with id img_banner, cast to RoundImageView.
 * unbind nulls that field and drops the holder; it may run once, and a second call throws
 * IllegalStateException.
 */
package com.talrevex.huiyun.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

import org.raphets.roundimageview.RoundImageView;

public class ShareBannerHolderView_ViewBinding implements Unbinder {
  private ShareBannerHolderView target;

  public ShareBannerHolderView_ViewBinding(ShareBannerHolderView target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not a RoundImageView, for example if the layout
    // uses a plain ImageView.
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'",
        RoundImageView.class);
  }

  @Override
  public void unbind() {
    ShareBannerHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_banner = null;
  }
}
