/*
 * Connects OpenInvoiceActivity to its layout: the constructor looks up ten views by id and stores
 * them in the activity's fields. It also attaches click listeners to five clickable views, all
 * routed to the activity's single onClick method. Those five views are held here rather than on
 * the activity, so that unbind can later detach their listeners. unbind reverses the binding and
 * may run only once.
 */
package com.talrevex.huiyun.activity.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class OpenInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OpenInvoiceActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View viewLinChooiseStore;

  private View viewLinPerson;

  private View viewLinCompany;

  private View viewLinHeader;

  private View viewTvOpenInvoice;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * view tree.
   */
  public OpenInvoiceActivity_ViewBinding(OpenInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenInvoiceActivity_ViewBinding(final OpenInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another class. A layout change that drops or retypes one of these views therefore fails here
    // at bind time, not later as a null field.
    target.tv_chooise_store_tips = Utils.findRequiredViewAsType(source, R.id.tv_chooise_store_tips, "field 'tv_chooise_store_tips'", TextView.class);
    target.img_chooise_store_arrow = Utils.findRequiredViewAsType(source, R.id.img_chooise_store_arrow, "field 'img_chooise_store_arrow'", ImageView.class);
    target.tv_chooise_store = Utils.findRequiredViewAsType(source, R.id.tv_chooise_store, "field 'tv_chooise_store'", TextView.class);
    target.img_person_check = Utils.findRequiredViewAsType(source, R.id.img_person_check, "field 'img_person_check'", ImageView.class);
    target.img_company_check = Utils.findRequiredViewAsType(source, R.id.img_company_check, "field 'img_company_check'", ImageView.class);
    target.img_header_arrow = Utils.findRequiredViewAsType(source, R.id.img_header_arrow, "field 'img_header_arrow'", ImageView.class);
    target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
    target.tv_header_code = Utils.findRequiredViewAsType(source, R.id.tv_header_code, "field 'tv_header_code'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.edit_tel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'edit_tel'", EditText.class);
    // All five clicks reach the same onClick, so it must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.lin_chooise_store, "method 'onClick'");
    viewLinChooiseStore = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling is
    // re-enabled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_person, "method 'onClick'");
    viewLinPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_company, "method 'onClick'");
    viewLinCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_header, "method 'onClick'");
    viewLinHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_invoice, "method 'onClick'");
    viewTvOpenInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenInvoiceActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chooise_store_tips = null;
    target.img_chooise_store_arrow = null;
    target.tv_chooise_store = null;
    target.img_person_check = null;
    target.img_company_check = null;
    target.img_header_arrow = null;
    target.tv_header_title = null;
    target.tv_header_code = null;
    target.tv_total_amount = null;
    target.edit_tel = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    viewLinChooiseStore.setOnClickListener(null);
    viewLinChooiseStore = null;
    viewLinPerson.setOnClickListener(null);
    viewLinPerson = null;
    viewLinCompany.setOnClickListener(null);
    viewLinCompany = null;
    viewLinHeader.setOnClickListener(null);
    viewLinHeader = null;
    viewTvOpenInvoice.setOnClickListener(null);
    viewTvOpenInvoice = null;
  }
}
