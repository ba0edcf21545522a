/*
 * Butter Knife view binding for AccountDestoryActivity. It finds the send-code label, the phone
 * and code inputs and the completion view under the given root. The three fields go into the
 * activity, and clicks on the send-code and completion views go to the activity's onClick. unbind
 * clears those fields and listeners and throws if called twice.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class AccountDestoryActivity_ViewBinding implements Unbinder {
  private AccountDestoryActivity target;

  private View viewTvSendSms;

  private View viewTvComplet;

  public AccountDestoryActivity_ViewBinding(AccountDestoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountDestoryActivity_ViewBinding(final AccountDestoryActivity target, View source) {
    this.target = target;

    View view;
    // The send-code view is looked up once and used both as a field and as a click source, so the
    // description names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tv_send_sms' and method 'onClick'");
    target.tv_send_sms = Utils.castView(view, R.id.tv_send_sms, "field 'tv_send_sms'", TextView.class);
    viewTvSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complet, "method 'onClick'");
    viewTvComplet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountDestoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_send_sms = null;
    target.edit_phone = null;
    target.edit_code = null;

    // Listeners are removed so the views stop referencing the activity after unbinding.
    viewTvSendSms.setOnClickListener(null);
    viewTvSendSms = null;
    viewTvComplet.setOnClickListener(null);
    viewTvComplet = null;
  }
}
