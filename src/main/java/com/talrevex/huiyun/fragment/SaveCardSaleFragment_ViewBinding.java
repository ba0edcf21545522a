/*
 * The constructor copies four required views from source into the fragment's fields of the same
 * names, failing at once if any id is absent or holds the wrong view type; unbind nulls all four
 * and forgets the fragment, after which the fragment must not touch them.
 */
package com.talrevex.huiyun.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds SaveCardSaleFragment: its views.
 */
public class SaveCardSaleFragment_ViewBinding implements Unbinder {
  private SaveCardSaleFragment target;

  public SaveCardSaleFragment_ViewBinding(SaveCardSaleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
    target.img_empty_type = Utils.findRequiredViewAsType(source, R.id.img_empty_type, "field 'img_empty_type'", ImageView.class);
  }

  @Override
  public void unbind() {
    SaveCardSaleFragment target = this.target;
    // Unbinding twice is an error: the null target left by the first call triggers the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.lin_empty = null;
    target.img_empty_type = null;
  }
}
