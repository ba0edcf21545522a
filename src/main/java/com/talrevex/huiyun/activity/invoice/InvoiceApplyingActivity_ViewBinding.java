/*
 * Wires InvoiceApplyingActivity's six views from a root view into its fields and routes taps on
 * the refresh icon to the activity's onClick through a debouncing listener. The refresh view is
 * also kept in its own field, so unbind can remove the listener after clearing the activity's
 * fields. A second unbind throws because the target is already null.
 */
package com.talrevex.huiyun.activity.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class InvoiceApplyingActivity_ViewBinding implements Unbinder {
  private InvoiceApplyingActivity target;

  private View imgQrcodeRefreshView;

  public InvoiceApplyingActivity_ViewBinding(InvoiceApplyingActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceApplyingActivity_ViewBinding(final InvoiceApplyingActivity target, View source) {
    this.target = target;

    target.img_qcode = Utils.findRequiredViewAsType(source, R.id.img_qcode, "field 'img_qcode'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_qrcode_invalid = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_invalid, "field 'tv_qrcode_invalid'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.img_qrcode_refresh, "field 'img_qrcode_refresh' and method 'onClick'");
    target.img_qrcode_refresh = Utils.castView(view, R.id.img_qrcode_refresh, "field 'img_qrcode_refresh'", ImageView.class);
    imgQrcodeRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceApplyingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_qcode = null;
    target.tv_shop_name = null;
    target.tv_date = null;
    target.tv_value = null;
    target.tv_qrcode_invalid = null;
    target.img_qrcode_refresh = null;

    // The listener is removed through the view held here because the activity's field was already
    // nulled above.
    imgQrcodeRefreshView.setOnClickListener(null);
    imgQrcodeRefreshView = null;
  }
}
