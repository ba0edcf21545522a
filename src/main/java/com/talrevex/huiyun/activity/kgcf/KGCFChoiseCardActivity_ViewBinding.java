/*
 * Stores a RecyclerView and the lin_none layout in the activity's fields and sends taps on tv_buy
 * and tv_bind to its onClick. Because both taps share one handler, onClick must branch on the view
 * id. The binding is built after the content view is set and unbound at most once.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds KGCFChoiseCardActivity: its views and routes tv_buy, tv_bind to onClick.
 */
public class KGCFChoiseCardActivity_ViewBinding implements Unbinder {
  private KGCFChoiseCardActivity target;

  private View viewTvBuy;
  private View viewTvBind;

  public KGCFChoiseCardActivity_ViewBinding(KGCFChoiseCardActivity target) {
    // Searches from the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public KGCFChoiseCardActivity_ViewBinding(final KGCFChoiseCardActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_none = Utils.findRequiredViewAsType(source, R.id.lin_none, "field 'lin_none'", LinearLayout.class);
    View view;
    // Clickable views are looked up without a type check because they only need
    // setOnClickListener, which every View has.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KGCFChoiseCardActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the views already nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lin_none = null;

    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
