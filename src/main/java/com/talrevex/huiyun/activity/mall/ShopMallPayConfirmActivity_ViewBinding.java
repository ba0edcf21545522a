/*
 * Binds the views of ShopMallPayConfirmActivity to its fields and routes its clicks to
 * target.onClick. The constructor looks up each required view by id in the source view, casts it
 * to the field type, and assigns it to the target. It also attaches a debouncing listener to the
 * views that take clicks and keeps those views so unbind can detach them. unbind nulls every bound
 * field and listener and may run only once.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ShopMallPayConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null value to detect a second
   * call.
   */
  private ShopMallPayConfirmActivity target;

  /**
   * These six views carry click listeners; they are kept only so unbind can remove the listeners,
   * because some of them have no field on the target.
   */
  private View choiseCardClickView;
  private View relCheck1ClickView;
  private View relCheck2ClickView;
  private View relCheck3ClickView;
  private View submitClickView;
  private View lineBeanClickView;

  @UiThread
  public ShopMallPayConfirmActivity_ViewBinding(ShopMallPayConfirmActivity target) {
    // Uses the window decor view as the root, so the content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMallPayConfirmActivity_ViewBinding(final ShopMallPayConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has the wrong type.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_my_bean = Utils.findRequiredViewAsType(source, R.id.tv_my_bean, "field 'tv_my_bean'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_choise_card_no, "field 'tv_choise_card_no' and method 'onClick'");
    target.tv_choise_card_no = Utils.castView(view, R.id.tv_choise_card_no, "field 'tv_choise_card_no'", TextView.class);
    choiseCardClickView = view;
    // The debouncing listener skips a click that arrives before the previous click's reset has
    // run, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_none_card = Utils.findRequiredViewAsType(source, R.id.tv_none_card, "field 'tv_none_card'", TextView.class);
    target.img_shopcard = Utils.findRequiredViewAsType(source, R.id.img_shopcard, "field 'img_shopcard'", ImageView.class);
    target.img_alipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'img_alipay'", ImageView.class);
    target.img_wxpay = Utils.findRequiredViewAsType(source, R.id.img_wxpay, "field 'img_wxpay'", ImageView.class);
    target.img_check1 = Utils.findRequiredViewAsType(source, R.id.img_check1, "field 'img_check1'", ImageView.class);
    target.img_check2 = Utils.findRequiredViewAsType(source, R.id.img_check2, "field 'img_check2'", ImageView.class);
    target.img_check3 = Utils.findRequiredViewAsType(source, R.id.img_check3, "field 'img_check3'", ImageView.class);
    // Each of the three check rows follows the same pattern: field assignment, kept view and
    // debouncing listener. All of them go to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rel_check1, "field 'rel_check1' and method 'onClick'");
    target.rel_check1 = Utils.castView(view, R.id.rel_check1, "field 'rel_check1'", RelativeLayout.class);
    relCheck1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_check2, "field 'rel_check2' and method 'onClick'");
    target.rel_check2 = Utils.castView(view, R.id.rel_check2, "field 'rel_check2'", RelativeLayout.class);
    relCheck2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_check3, "field 'rel_check3' and method 'onClick'");
    target.rel_check3 = Utils.castView(view, R.id.rel_check3, "field 'rel_check3'", RelativeLayout.class);
    relCheck3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button and the bean row are bound only for clicks and have no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bean, "method 'onClick'");
    lineBeanClickView = view;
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
    ShopMallPayConfirmActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so the binder no longer holds the activity even
    // while the rest of unbind runs.
    this.target = null;

    target.tv_price = null;
    target.tv_my_bean = null;
    target.tv_choise_card_no = null;
    target.tv_none_card = null;
    target.img_shopcard = null;
    target.img_alipay = null;
    target.img_wxpay = null;
    target.img_check1 = null;
    target.img_check2 = null;
    target.img_check3 = null;
    target.rel_check1 = null;
    target.rel_check2 = null;
    target.rel_check3 = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous listeners, which capture it.
    choiseCardClickView.setOnClickListener(null);
    choiseCardClickView = null;
    relCheck1ClickView.setOnClickListener(null);
    relCheck1ClickView = null;
    relCheck2ClickView.setOnClickListener(null);
    relCheck2ClickView = null;
    relCheck3ClickView.setOnClickListener(null);
    relCheck3ClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    lineBeanClickView.setOnClickListener(null);
    lineBeanClickView = null;
  }
}
