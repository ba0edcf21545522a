/*
 * Binds InvoiceChooiseListActivity's eleven view fields from a root view and attaches debouncing
 * click listeners to five views. Each listener forwards the tap to the activity's single onClick,
 * which switches on the view id. The open-invoice button is both a field and a click target; the
 * other four click targets are held only in this object's fields so unbind can detach their
 * listeners. unbind nulls the activity's fields, removes all five listeners and clears the target,
 * so a second call throws.
 */
package com.talrevex.huiyun.activity.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.talrevex.huiyun.R;

public class InvoiceChooiseListActivity_ViewBinding implements Unbinder {
  private InvoiceChooiseListActivity target;

  private View tvOpenInvoiceView;

  private View linTopView;

  private View viewAlpView;

  private View tvConfirmView;

  private View linAllCheckView;

  public InvoiceChooiseListActivity_ViewBinding(InvoiceChooiseListActivity target) {
    // The one-argument form searches the activity's window decor view, which must already contain
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceChooiseListActivity_ViewBinding(final InvoiceChooiseListActivity target,
      View source) {
    this.target = target;

    target.lin_none = Utils.findRequiredViewAsType(source, R.id.lin_none, "field 'lin_none'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.wheelviewLeft = Utils.findRequiredViewAsType(source, R.id.wheelviewLeft, "field 'wheelviewLeft'", WheelView.class);
    target.wheelviewRight = Utils.findRequiredViewAsType(source, R.id.wheelviewRight, "field 'wheelviewRight'", WheelView.class);
    target.popup_anima = Utils.findRequiredViewAsType(source, R.id.popup_anima, "field 'popup_anima'", LinearLayout.class);
    target.rel_click = Utils.findRequiredViewAsType(source, R.id.rel_click, "field 'rel_click'", RelativeLayout.class);
    target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
    target.img_all_check = Utils.findRequiredViewAsType(source, R.id.img_all_check, "field 'img_all_check'", ImageView.class);
    target.tv_sum_amount = Utils.findRequiredViewAsType(source, R.id.tv_sum_amount, "field 'tv_sum_amount'", TextView.class);
    target.tv_sum_order = Utils.findRequiredViewAsType(source, R.id.tv_sum_order, "field 'tv_sum_order'", TextView.class);
    View view;
    // The description names both the field and the method, so the message for a missing view
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_open_invoice, "field 'tv_open_invoice' and method 'onClick'");
    target.tv_open_invoice = Utils.castView(view, R.id.tv_open_invoice, "field 'tv_open_invoice'", TextView.class);
    tvOpenInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the three after it have no field in the activity; only their listener is
    // wired, and each view is kept here so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.lin_top, "method 'onClick'");
    linTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_alp, "method 'onClick'");
    viewAlpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_all_check, "method 'onClick'");
    linAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes unbind single-use: the check
    // above throws on any later call.
    InvoiceChooiseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_none = null;
    target.recyclerView = null;
    target.wheelviewLeft = null;
    target.wheelviewRight = null;
    target.popup_anima = null;
    target.rel_click = null;
    target.tv_year_month = null;
    target.img_all_check = null;
    target.tv_sum_amount = null;
    target.tv_sum_order = null;
    target.tv_open_invoice = null;

    // Listeners are detached through the views held here, since four of them never had an activity
    // field and the fifth was nulled above.
    tvOpenInvoiceView.setOnClickListener(null);
    tvOpenInvoiceView = null;
    linTopView.setOnClickListener(null);
    linTopView = null;
    viewAlpView.setOnClickListener(null);
    viewAlpView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    linAllCheckView.setOnClickListener(null);
    linAllCheckView = null;
  }
}
