/*
 * Attaches GiveSingleInfoFragment's views, including the phone input, from source. Taps on
 * lin_contacts and tv_exchang go to the fragment's onClick. unbind() clears the fields, detaches
 * both listeners, and throws if called again.
 */
package com.talrevex.huiyun.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds GiveSingleInfoFragment: its views and routes lin_contacts, tv_exchang to onClick.
 */
public class GiveSingleInfoFragment_ViewBinding implements Unbinder {
  private GiveSingleInfoFragment target;

  private View viewLinContacts;
  private View viewTvExchang;

  public GiveSingleInfoFragment_ViewBinding(final GiveSingleInfoFragment target, View source) {
    this.target = target;

    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_exchang = Utils.findRequiredViewAsType(source, R.id.tv_exchang, "field 'tv_exchang'", TextView.class);
    // The cast is checked, so a view with this id that is not an EditText throws rather than
    // binding.
    target.edit_single_phone = Utils.findRequiredViewAsType(source, R.id.edit_single_phone, "field 'edit_single_phone'", EditText.class);
    target.tv_chooise_num = Utils.findRequiredViewAsType(source, R.id.tv_chooise_num, "field 'tv_chooise_num'", TextView.class);
    View view;
    // lin_contacts is only a click target; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.lin_contacts, "method 'onClick'");
    viewLinContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same view as the tv_exchang field; it is found again to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_exchang, "method 'onClick'");
    viewTvExchang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each tap passes the tapped view itself, so onClick can branch on its id.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiveSingleInfoFragment target = this.target;
    // Only the first unbind finds a target; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amount = null;
    target.tv_exchang = null;
    target.edit_single_phone = null;
    target.tv_chooise_num = null;

    // Listeners are detached before the references are dropped, releasing the captured fragment.
    viewLinContacts.setOnClickListener(null);
    viewLinContacts = null;
    viewTvExchang.setOnClickListener(null);
    viewTvExchang = null;
  }
}
