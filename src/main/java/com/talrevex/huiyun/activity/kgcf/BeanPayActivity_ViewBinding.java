/*
 * Binds BeanPayActivity's view fields by id and sends taps on the pay and exchange views to its
 * onClick. unbind later undoes both, so a binding instance is used for one bind and one unbind.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class BeanPayActivity_ViewBinding implements Unbinder {
  private BeanPayActivity target;

  private View tvPayView;
  private View tvExchangeView;

  /**
   * Uses the activity window's decor view as the root for all id lookups.
   */
  public BeanPayActivity_ViewBinding(BeanPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeanPayActivity_ViewBinding(final BeanPayActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it; the quoted name is used in the error
    // raised when a view is missing or of the wrong type.
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_bean_num = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tv_bean_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edit_amount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'edit_amount'", EditText.class);
    View view;
    // Pay and exchange views are kept in fields so unbind can remove their listeners;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange' and method 'onClick'");
    target.tv_exchange = Utils.castView(view, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.img_bean_state = Utils.findRequiredViewAsType(source, R.id.img_bean_state, "field 'img_bean_state'", ImageView.class);
    target.tv_money_state = Utils.findRequiredViewAsType(source, R.id.tv_money_state, "field 'tv_money_state'", TextView.class);
    target.tv_title_state = Utils.findRequiredViewAsType(source, R.id.tv_title_state, "field 'tv_title_state'", TextView.class);
  }

  @Override
  public void unbind() {
    BeanPayActivity target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding views, and the listeners are removed so the
    // views stop holding the activity.
    target.img_header = null;
    target.tv_title = null;
    target.tv_bean_num = null;
    target.recyclerView = null;
    target.edit_amount = null;
    target.tv_pay = null;
    target.tv_exchange = null;
    target.img_bean_state = null;
    target.tv_money_state = null;
    target.tv_title_state = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
