/*
 * Finds the member screen's views under a root view, stores four of them in the activity's fields
 * and sends taps on four views to the activity's single onClick. Each lookup throws when its id is
 * missing or the view has a different type, so the constructor must run after the layout is in
 * place. unbind undoes all of this once: it clears the fields and detaches the listeners, and a
 * second call throws.
 */
package com.talrevex.huiyun.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ShopMallMemberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards means the binding has been
   * cleared.
   */
  private ShopMallMemberActivity target;

  /**
   * Same view object as target.tv_mybean, kept here so unbind can still remove its listener after
   * the activity field is nulled.
   */
  private View mybeanClickView;

  private View recordClickView;

  private View addressClickView;

  private View carClickView;

  public ShopMallMemberActivity_ViewBinding(ShopMallMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallMemberActivity_ViewBinding(final ShopMallMemberActivity target, View source) {
    this.target = target;

    View view;
    target.img_myheader = Utils.findRequiredViewAsType(source, R.id.img_myheader, "field 'img_myheader'", ImageView.class);
    target.tv_nologin_name = Utils.findRequiredViewAsType(source, R.id.tv_nologin_name, "field 'tv_nologin_name'", TextView.class);
    // One lookup serves both the field and the click handler; the description string is used only
    // in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_mybean, "field 'tv_mybean' and method 'onClick'");
    target.tv_mybean = Utils.castView(view, R.id.tv_mybean, "field 'tv_mybean'", TextView.class);
    mybeanClickView = view;
    // The debouncing listener ignores further taps until the main thread has re-enabled clicks, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_record, "method 'onClick'");
    recordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_adress, "method 'onClick'");
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_car, "method 'onClick'");
    carClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMallMemberActivity target = this.target;
    // Clearing target first makes a repeated unbind stop here rather than call setOnClickListener
    // on click views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_myheader = null;
    target.tv_nologin_name = null;
    target.tv_mybean = null;
    target.tv_car_num = null;

    mybeanClickView.setOnClickListener(null);
    mybeanClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    carClickView.setOnClickListener(null);
    carClickView = null;
  }
}
