/*
 * Binds the TextViews tv_num and tv_shaop_card_num and sends debounced clicks on rel_shop_card and
 * rel_my_coupon to the activity's onClick(View), which receives the clicked view and must compare
 * it to tell them apart. Neither click source is stored on the activity; only this binding's
 * private fields hold them, so unbind can detach the listeners. unbind throws
 * IllegalStateException if the binding was already cleared.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds CardBagActivity: its views and routes rel_shop_card, rel_my_coupon to onClick.
 */
public class CardBagActivity_ViewBinding implements Unbinder {
  private CardBagActivity target;

  private View viewRelShopCard;
  private View viewRelMyCoupon;

  public CardBagActivity_ViewBinding(CardBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardBagActivity_ViewBinding(final CardBagActivity target, View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_shaop_card_num = Utils.findRequiredViewAsType(source, R.id.tv_shaop_card_num, "field 'tv_shaop_card_num'", TextView.class);
    View view;
    // Untyped lookup: any View subclass with this id is accepted, since only setOnClickListener is
    // called on it.
    view = Utils.findRequiredView(source, R.id.rel_shop_card, "method 'onClick'");
    viewRelShopCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_coupon, "method 'onClick'");
    viewRelMyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardBagActivity target = this.target;
    // target is cleared before any other work, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_shaop_card_num = null;

    viewRelShopCard.setOnClickListener(null);
    viewRelShopCard = null;
    viewRelMyCoupon.setOnClickListener(null);
    viewRelMyCoupon = null;
  }
}
