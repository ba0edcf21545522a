/*
 * Butter Knife binding for KgcfBeanPayConfirmTipsDialog. It finds the dialog's views by id, stores
 * them in the dialog's package-visible fields, and sends clicks on tv_ok and tv_cancel to onClick.
 * unbind() reverses this and may run only once.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class KgcfBeanPayConfirmTipsDialog_ViewBinding implements Unbinder {
  private KgcfBeanPayConfirmTipsDialog target;

  private View tvOkView;
  private View tvCancelView;

  public KgcfBeanPayConfirmTipsDialog_ViewBinding(KgcfBeanPayConfirmTipsDialog target) {
    // The one-argument form searches the dialog window's decor view. The layout must already be in
    // that window, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public KgcfBeanPayConfirmTipsDialog_ViewBinding(final KgcfBeanPayConfirmTipsDialog target,
      View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on OK runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // tv_cancel has no field in the dialog; only its listener is bound, and the view is kept so
    // unbind can clear it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KgcfBeanPayConfirmTipsDialog target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
    target.tv_ok = null;
    target.tv_name = null;
    target.tv_amount = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
