/*
 * Binds GiftCardSuccessActivity's layout. The constructor fills one TextView and two LinearLayout
 * fields, then gives tv_wechat and tv_copy debouncing listeners that call the activity's onClick.
 * unbind clears the fields and detaches both listeners, and a second call throws.
 */
package com.talrevex.huiyun.activity.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds GiftCardSuccessActivity: its views and routes tv_wechat, tv_copy to onClick.
 */
public class GiftCardSuccessActivity_ViewBinding implements Unbinder {
  private GiftCardSuccessActivity target;

  private View viewTvWechat;
  private View viewTvCopy;

  public GiftCardSuccessActivity_ViewBinding(GiftCardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftCardSuccessActivity_ViewBinding(final GiftCardSuccessActivity target, View source) {
    this.target = target;

    // All three lookups are required. A missing id or a view of another type throws
    // IllegalStateException before any listener is set.
    target.tv_valicode = Utils.findRequiredViewAsType(source, R.id.tv_valicode, "field 'tv_valicode'", TextView.class);
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.lin_defaul = Utils.findRequiredViewAsType(source, R.id.lin_defaul, "field 'lin_defaul'", LinearLayout.class);
    View view;
    // tv_wechat and tv_copy have no fields, so the activity sees them only through onClick's
    // argument.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    viewTvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCardSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_valicode = null;
    target.lin_back = null;
    target.lin_defaul = null;

    // The listeners are detached here because these stored views are the only references the
    // binding keeps to them.
    viewTvWechat.setOnClickListener(null);
    viewTvWechat = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
