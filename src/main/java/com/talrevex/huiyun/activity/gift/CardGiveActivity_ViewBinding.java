/*
 * Binds CardGiveActivity's layout. Six views go into activity fields, including a RecyclerView and
 * an empty-state LinearLayout. Three views then get debouncing listeners that call the activity's
 * onClick. tv_give and tv_cancel are both fields and clickable, while tv_bar_right is clickable
 * only. unbind clears the fields, then the listeners, and throws on a second call.
 */
package com.talrevex.huiyun.activity.gift;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds CardGiveActivity: its views and routes tv_give, tv_cancel, tv_bar_right to onClick.
 */
public class CardGiveActivity_ViewBinding implements Unbinder {
  private CardGiveActivity target;

  private View viewTvGive;
  private View viewTvCancel;
  private View viewTvBarRight;

  public CardGiveActivity_ViewBinding(CardGiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardGiveActivity_ViewBinding(final CardGiveActivity target, View source) {
    this.target = target;

    // Each lookup is required, and recyclerView must be the support-library RecyclerView. A wrong
    // type or a missing id throws IllegalStateException.
    target.tv_chooise_num = Utils.findRequiredViewAsType(source, R.id.tv_chooise_num, "field 'tv_chooise_num'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_none_give = Utils.findRequiredViewAsType(source, R.id.lin_none_give, "field 'lin_none_give'", LinearLayout.class);
    target.tv_give = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tv_give'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    View view;
    // This lookup returns the same tv_give view already stored in the field above, so the field
    // and the listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_give, "method 'onClick'");
    viewTvGive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_bar_right has no field, so onClick must recognise it by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    viewTvBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardGiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind is rejected by the check above.
    this.target = null;

    target.tv_chooise_num = null;
    target.tv_amount = null;
    target.recyclerView = null;
    target.lin_none_give = null;
    target.tv_give = null;
    target.tv_cancel = null;

    // Removing each listener before dropping its view means the views keep no path back to the
    // activity.
    viewTvGive.setOnClickListener(null);
    viewTvGive = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvBarRight.setOnClickListener(null);
    viewTvBarRight = null;
  }
}
