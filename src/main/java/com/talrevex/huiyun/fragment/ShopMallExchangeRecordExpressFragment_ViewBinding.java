/*
 * Fills the fragment's recyclerView and img_none from source when constructed, and nulls both on
 * unbind so the fragment no longer holds the detached views; a second unbind throws because target
 * is already null.
 */
package com.talrevex.huiyun.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ShopMallExchangeRecordExpressFragment: its views.
 */
public class ShopMallExchangeRecordExpressFragment_ViewBinding implements Unbinder {
  private ShopMallExchangeRecordExpressFragment target;

  public ShopMallExchangeRecordExpressFragment_ViewBinding(ShopMallExchangeRecordExpressFragment target, View source) {
    this.target = target;

    // If the id is absent, the lookup throws an exception instead of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_none = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'img_none'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopMallExchangeRecordExpressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_none = null;
  }
}
