/*
 * Binds edit_phone, edit_code and tv_send_sms to the activity and forwards debounced clicks on
 * tv_send_sms and tv_complet to its onClick(View). tv_send_sms is looked up twice, once as a typed
 * TextView field and once as a click source. Both lookups return the same view, so the activity
 * can change that view through its field while taps on it still reach onClick.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds BindPhoneActivity: its views and routes tv_send_sms, tv_complet to onClick.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewTvSendSms;
  private View viewTvComplet;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    // The typed lookup fails if tv_send_sms is not a TextView; the untyped click lookup below
    // makes no such check.
    target.tv_send_sms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tv_send_sms'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "method 'onClick'");
    viewTvSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complet, "method 'onClick'");
    viewTvComplet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_code = null;
    target.tv_send_sms = null;

    // The activity's tv_send_sms is already null here, but viewTvSendSms still refers to the same
    // view, so its listener can still be removed.
    viewTvSendSms.setOnClickListener(null);
    viewTvSendSms = null;
    viewTvComplet.setOnClickListener(null);
    viewTvComplet = null;
  }
}
