/*
 * Binds four views into the business-goods activity: a placeholder image, a ConvenientBanner, a
 * RecyclerView and a notice text. Unbind sets them all back to null. No listeners are set, so the
 * class holds only the target, and unbind has no views to detach.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talrevex.huiyun.R;

public class ShopMallBusiGoodsActivity_ViewBinding implements Unbinder {
  private ShopMallBusiGoodsActivity target;

  public ShopMallBusiGoodsActivity_ViewBinding(ShopMallBusiGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target needs no final here, because no anonymous listener captures it.
   */
  public ShopMallBusiGoodsActivity_ViewBinding(ShopMallBusiGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has the wrong type.
    target.img_none_banner = Utils.findRequiredViewAsType(source, R.id.img_none_banner, "field 'img_none_banner'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopMallBusiGoodsActivity target = this.target;
    // Throws if unbind runs twice, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_none_banner = null;
    target.banner = null;
    target.recyclerView = null;
    target.tv_notice = null;
  }
}
