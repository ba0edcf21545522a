/*
 * Binds the mall home screen: it fills five view fields, including a swipe refresh layout and two
 * recycler views, and adds debounced click forwarding to four views, all of which go to the
 * activity's single onClick. Three of the click views (classify, order bar, search) have no
 * activity field and are held only in the private fields that unbind needs. Calling unbind twice
 * throws.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ShoppingMallActivity_ViewBinding implements Unbinder {
  private ShoppingMallActivity target;

  /**
   * Same view as target.lin_third_more; the other click fields hold views that the activity never
   * receives.
   */
  private View thirdMoreClickView;

  private View classifyClickView;

  private View barOrderClickView;

  private View searchClickView;

  public ShoppingMallActivity_ViewBinding(ShoppingMallActivity target) {
    // Searching from the window's decor view means the content view must already be set, or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingMallActivity_ViewBinding(final ShoppingMallActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.lin_third = Utils.findRequiredViewAsType(source, R.id.lin_third, "field 'lin_third'", LinearLayout.class);
    // The description names both uses, so a missing id reports which field and which method needed
    // it.
    view = Utils.findRequiredView(source, R.id.lin_third_more, "field 'lin_third_more' and method 'onClick'");
    target.lin_third_more = Utils.castView(view, R.id.lin_third_more, "field 'lin_third_more'", LinearLayout.class);
    thirdMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerViewThird = Utils.findRequiredViewAsType(source, R.id.recyclerViewThird, "field 'recyclerViewThird'", RecyclerView.class);
    // Found only for its click; no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.lin_bar_classify, "method 'onClick'");
    classifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bar_order, "method 'onClick'");
    barOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mall_search, "method 'onClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingMallActivity target = this.target;
    // Because target is nulled before anything else, a second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.lin_third = null;
    target.lin_third_more = null;
    target.recyclerViewThird = null;

    // Listeners are removed after the fields are cleared; the order of these steps does not
    // matter, since each one only drops a reference.
    thirdMoreClickView.setOnClickListener(null);
    thirdMoreClickView = null;
    classifyClickView.setOnClickListener(null);
    classifyClickView = null;
    barOrderClickView.setOnClickListener(null);
    barOrderClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
