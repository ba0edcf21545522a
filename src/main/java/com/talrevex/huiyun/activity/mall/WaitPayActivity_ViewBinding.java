/*
 * Fills WaitPayActivity's recycler view and image fields from the layout and sets up no click
 * handling; unbind nulls both fields and throws if it is called again.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class WaitPayActivity_ViewBinding implements Unbinder {
  private WaitPayActivity target;

  public WaitPayActivity_ViewBinding(WaitPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups throw if their id is missing or the view has the wrong type, so this must run
   * after the layout is set.
   */
  public WaitPayActivity_ViewBinding(WaitPayActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_none = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'img_none'", ImageView.class);
  }

  @Override
  public void unbind() {
    WaitPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_none = null;
  }
}
