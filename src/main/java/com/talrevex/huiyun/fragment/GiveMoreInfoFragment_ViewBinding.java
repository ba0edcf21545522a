/*
 * Attaches GiveMoreInfoFragment's views from source and sends taps on lin_contacts and tv_exchang
 * to the fragment's single onClick, which tells them apart by the view it receives. unbind()
 * reverses both steps and may be called only once.
 */
package com.talrevex.huiyun.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds GiveMoreInfoFragment: its views and routes lin_contacts, tv_exchang to onClick.
 */
public class GiveMoreInfoFragment_ViewBinding implements Unbinder {
  private GiveMoreInfoFragment target;

  /**
   * Views that carry listeners, kept for unbind. lin_contacts has no field in the fragment, so
   * this is the only reference to it.
   */
  private View viewLinContacts;
  private View viewTvExchang;

  public GiveMoreInfoFragment_ViewBinding(final GiveMoreInfoFragment target, View source) {
    this.target = target;

    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_chooise_num = Utils.findRequiredViewAsType(source, R.id.tv_chooise_num, "field 'tv_chooise_num'", TextView.class);
    // tv_exchang is bound as a field here and again as a click target below; both lookups return
    // the same view.
    target.tv_exchang = Utils.findRequiredViewAsType(source, R.id.tv_exchang, "field 'tv_exchang'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_contacts, "method 'onClick'");
    viewLinContacts = view;
    // DebouncingOnClickListener filters out rapid repeated taps before doClick passes the tapped
    // view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchang, "method 'onClick'");
    viewTvExchang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiveMoreInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.tv_amount = null;
    target.tv_chooise_num = null;
    target.tv_exchang = null;
    target.scrollView = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' references to the fragment, since each listener
    // captured target.
    viewLinContacts.setOnClickListener(null);
    viewLinContacts = null;
    viewTvExchang.setOnClickListener(null);
    viewTvExchang = null;
  }
}
