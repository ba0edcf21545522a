/*
 * Connects the amount and phone inputs, the tv_des text and the submit button to the activity's
 * fields. It also routes taps on img_contacts, tv_allin and tv_submit to the activity's onClick.
 * tv_submit serves both roles, so the activity receives clicks from the same button it can change.
 * unbind reverses both steps and may run once.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds KGCFRechargeOutActivity: its views and routes img_contacts, tv_allin, tv_submit to onClick.
 */
public class KGCFRechargeOutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here means the binding has already been released.
   */
  private KGCFRechargeOutActivity target;

  private View viewImgContacts;
  private View viewTvAllin;
  private View viewTvSubmit;

  /**
   * Convenience form for activities: the root is the decor view, so call it after setContentView.
   */
  public KGCFRechargeOutActivity_ViewBinding(KGCFRechargeOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KGCFRechargeOutActivity_ViewBinding(final KGCFRechargeOutActivity target, View source) {
    this.target = target;

    // Typed lookups throw if a view is missing or has another class. For example, if edit_amount
    // became a plain TextView in the layout, the cast to EditText fails here.
    target.edit_amount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'edit_amount'", EditText.class);
    target.edit_single_phone = Utils.findRequiredViewAsType(source, R.id.edit_single_phone, "field 'edit_single_phone'", EditText.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_contacts, "method 'onClick'");
    viewImgContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allin, "method 'onClick'");
    viewTvAllin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same view as the tv_submit field; this second lookup only attaches the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KGCFRechargeOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind hit the null check and throw.
    this.target = null;

    target.edit_amount = null;
    target.edit_single_phone = null;
    target.tv_des = null;
    target.tv_submit = null;

    viewImgContacts.setOnClickListener(null);
    viewImgContacts = null;
    viewTvAllin.setOnClickListener(null);
    viewTvAllin = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
