/*
 * ButterKnife binding that fills the activity's view fields from a root view. It routes clicks on
 * four views to the activity's onClick through debouncing listeners, which suppress rapid repeat
 * clicks. The constructor must run before the activity reads those fields. unbind nulls the
 * fields, detaches the listeners and may run only once.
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

public class AddInvoiceHeaderActivity_ViewBinding implements Unbinder {
  private AddInvoiceHeaderActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners; lin_person, lin_company and
   * tv_add have no field on the activity.
   */
  private View viewTvDelete;

  private View viewLinPerson;

  private View viewLinCompany;

  private View viewTvAdd;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public AddInvoiceHeaderActivity_ViewBinding(AddInvoiceHeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInvoiceHeaderActivity_ViewBinding(final AddInvoiceHeaderActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view
    // has another type, so layout mismatches fail at bind time.
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.img_person_check = Utils.findRequiredViewAsType(source, R.id.img_person_check, "field 'img_person_check'", ImageView.class);
    target.img_company_check = Utils.findRequiredViewAsType(source, R.id.img_company_check, "field 'img_company_check'", ImageView.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.edit_bank_name = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'edit_bank_name'", EditText.class);
    target.edit_bank_code = Utils.findRequiredViewAsType(source, R.id.edit_bank_code, "field 'edit_bank_code'", EditText.class);
    target.edit_adress = Utils.findRequiredViewAsType(source, R.id.edit_adress, "field 'edit_adress'", EditText.class);
    target.edit_tel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'edit_tel'", EditText.class);
    // tv_delete is both a field and a click source, so it is looked up once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewTvDelete = view;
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
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddInvoiceHeaderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_code = null;
    target.img_person_check = null;
    target.img_company_check = null;
    target.edit_title = null;
    target.edit_bank_name = null;
    target.edit_bank_code = null;
    target.edit_adress = null;
    target.edit_tel = null;
    target.tv_delete = null;

    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewLinPerson.setOnClickListener(null);
    viewLinPerson = null;
    viewLinCompany.setOnClickListener(null);
    viewLinCompany = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
