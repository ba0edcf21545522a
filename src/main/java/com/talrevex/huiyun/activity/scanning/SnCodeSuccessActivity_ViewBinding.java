/*
 * Binds SnCodeSuccessActivity's two text fields and three clickable views in its constructor, and
 * releases them in unbind. The fields are assigned straight into the activity's package-visible
 * members. The tv_recharge, tv_back_main and tv_copy views each get a debouncing listener that
 * forwards to the activity's single onClick, which tells them apart by id.
 */
package com.talrevex.huiyun.activity.scanning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class SnCodeSuccessActivity_ViewBinding implements Unbinder {
  private SnCodeSuccessActivity target;

  private View view2131231615;

  private View view2131231423;

  private View view2131231488;

  public SnCodeSuccessActivity_ViewBinding(SnCodeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SnCodeSuccessActivity_ViewBinding(final SnCodeSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is a TextView and throws otherwise, so a
    // layout that changes the view's type fails here rather than later at setText.
    target.tv_sn_number = Utils.findRequiredViewAsType(source, R.id.tv_sn_number, "field 'tv_sn_number'", TextView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    view2131231615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_main, "method 'onClick'");
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view2131231488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the activity's fields can still be nulled after this.target has
    // been cleared.
    SnCodeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields sees null.
    target.tv_sn_number = null;
    target.tv_card_number = null;

    view2131231615.setOnClickListener(null);
    view2131231615 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
    view2131231488.setOnClickListener(null);
    view2131231488 = null;
  }
}
