/*
 * Connects ShopMallSearchActivity's view fields to their layout ids and routes clicks on tv_search
 * and img_clear to its onClick, then undoes all of it in unbind. Every lookup runs against the
 * given root, by default the window's decor view, and every one is required. The two clicked views
 * are kept in fields so unbind can detach their listeners.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.xsy.lib.ShowButtonLayout;

public class ShopMallSearchActivity_ViewBinding implements Unbinder {
  private ShopMallSearchActivity target;

  private View view7f080389;

  private View view7f0800bd;

  @UiThread
  public ShopMallSearchActivity_ViewBinding(ShopMallSearchActivity target) {
    // The default root is the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMallSearchActivity_ViewBinding(final ShopMallSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup carries the field name for the failure message if the id is absent or the view
    // has another type.
    target.showbtn_history = Utils.findRequiredViewAsType(source, R.id.showbtn_history, "field 'showbtn_history'", ShowButtonLayout.class);
    target.showbtn_find = Utils.findRequiredViewAsType(source, R.id.showbtn_find, "field 'showbtn_find'", ShowButtonLayout.class);
    target.edit_mall_search = Utils.findRequiredViewAsType(source, R.id.edit_mall_search, "field 'edit_mall_search'", EditText.class);
    target.rel_history = Utils.findRequiredViewAsType(source, R.id.rel_history, "field 'rel_history'", RelativeLayout.class);
    target.tv_find = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tv_find'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_find_history = Utils.findRequiredViewAsType(source, R.id.lin_find_history, "field 'lin_find_history'", LinearLayout.class);
    // tv_search is both a bound field and a click target, so the view is found once, cast for the
    // field and kept in view7f080389.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f080389 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    target.img_none = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'img_none'", ImageView.class);
    target.rel_bar_h = Utils.findRequiredViewAsType(source, R.id.rel_bar_h, "field 'rel_bar_h'", RelativeLayout.class);
    // img_clear is only a click target with no field, so it is kept only in view7f0800bd.
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onClick'");
    view7f0800bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMallSearchActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showbtn_history = null;
    target.showbtn_find = null;
    target.edit_mall_search = null;
    target.rel_history = null;
    target.tv_find = null;
    target.recyclerView = null;
    target.lin_find_history = null;
    target.tv_search = null;
    target.view_home_top = null;
    target.img_none = null;
    target.rel_bar_h = null;

    // Detaches both listeners so the views no longer call into the activity.
    view7f080389.setOnClickListener(null);
    view7f080389 = null;
    view7f0800bd.setOnClickListener(null);
    view7f0800bd = null;
  }
}
