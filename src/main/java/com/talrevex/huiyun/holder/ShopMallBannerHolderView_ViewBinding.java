/*
 * Binds a ShopMallBannerHolderView: its img_banner field is set to the ImageView with id
 * img_banner in the given view. unbind later nulls that field and the target, so the holder no
 * longer keeps the view.
 */
package com.talrevex.huiyun.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ShopMallBannerHolderView_ViewBinding implements Unbinder {
  private ShopMallBannerHolderView target;

  public ShopMallBannerHolderView_ViewBinding(ShopMallBannerHolderView target, View source) {
    this.target = target;

    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    ShopMallBannerHolderView target = this.target;
    // Guards against a double unbind: target is nulled on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_banner = null;
  }
}
