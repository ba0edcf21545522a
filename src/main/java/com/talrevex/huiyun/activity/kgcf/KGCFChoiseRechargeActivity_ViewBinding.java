/*
 * Stores no views in the activity. It only attaches debounced click listeners to
 * lin_entity_card_recharge and lin_shopcard, both forwarding to the activity's onClick, and
 * removes them in unbind. Until then, the two rows keep the activity reachable through their
 * listeners.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds KGCFChoiseRechargeActivity: routes lin_entity_card_recharge, lin_shopcard to onClick.
 */
public class KGCFChoiseRechargeActivity_ViewBinding implements Unbinder {
  private KGCFChoiseRechargeActivity target;

  private View viewLinEntityCardRecharge;
  private View viewLinShopcard;

  public KGCFChoiseRechargeActivity_ViewBinding(KGCFChoiseRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A layout missing either id throws here, before any listener is set.
   */
  public KGCFChoiseRechargeActivity_ViewBinding(final KGCFChoiseRechargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_entity_card_recharge, "method 'onClick'");
    viewLinEntityCardRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shopcard, "method 'onClick'");
    viewLinShopcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KGCFChoiseRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Nothing on the activity is cleared because the constructor assigned none of its fields; only
    // the listeners and the saved views are released.
    viewLinEntityCardRecharge.setOnClickListener(null);
    viewLinEntityCardRecharge = null;
    viewLinShopcard.setOnClickListener(null);
    viewLinShopcard = null;
  }
}
