/*
 * Assigns recyclerView, img_all, tv_submit, tv_bean_amount, rel_bottom and lin_empty from the
 * layout to activity fields. Taps on four views go to the activity's single onClick, and tv_submit
 * is both a field and a click source. With the one-argument constructor, binding must follow
 * setContentView. unbind may be called once; it clears the six fields and detaches all four
 * listeners.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ShoppingCarActivity: its views and routes tv_submit, tv_bar_right, lin_all_check, tv_go_play to onClick.
 */
public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as released.
   */
  private ShoppingCarActivity target;

  /**
   * The saved click views exist only so unbind can reach them and remove their listeners.
   */
  private View viewTvSubmit;
  private View viewTvBarRight;
  private View viewLinAllCheck;
  private View viewTvGoPlay;

  /**
   * Uses the window's decor view as root; before setContentView the lookups find nothing and
   * throw.
   */
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view's class differs. For example,
    // rel_bottom must really be a RelativeLayout in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_all = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'img_all'", ImageView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_bean_amount = Utils.findRequiredViewAsType(source, R.id.tv_bean_amount, "field 'tv_bean_amount'", TextView.class);
    target.rel_bottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'rel_bottom'", RelativeLayout.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
    View view;
    // Returns the same view already stored in tv_submit; only the listener is added here.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    viewTvBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_all_check and tv_go_play are only click sources; the activity reaches them through the
    // View passed to onClick.
    view = Utils.findRequiredView(source, R.id.lin_all_check, "method 'onClick'");
    viewLinAllCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_play, "method 'onClick'");
    viewTvGoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared on the activity so it no longer refers to the views of a torn-down
    // layout.
    target.recyclerView = null;
    target.img_all = null;
    target.tv_submit = null;
    target.tv_bean_amount = null;
    target.rel_bottom = null;
    target.lin_empty = null;

    // The listeners hold the activity through the captured constructor parameter, so they are
    // removed as well.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvBarRight.setOnClickListener(null);
    viewTvBarRight = null;
    viewLinAllCheck.setOnClickListener(null);
    viewLinAllCheck = null;
    viewTvGoPlay.setOnClickListener(null);
    viewTvGoPlay = null;
  }
}
