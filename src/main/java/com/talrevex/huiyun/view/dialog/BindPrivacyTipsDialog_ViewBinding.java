/*
 * Connects BindPrivacyTipsDialog to its layout. It puts the tv_tips view into the dialog's field
 * and sends clicks from tv_cancel, img_cancel and tv_bind to the dialog's onClick. unbind clears
 * these references and listeners, and it may be called only once.
 */
package com.talrevex.huiyun.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class BindPrivacyTipsDialog_ViewBinding implements Unbinder {
  private BindPrivacyTipsDialog target;

  private View tvCancelView;

  private View imgCancelView;

  private View tvBindView;

  @UiThread
  public BindPrivacyTipsDialog_ViewBinding(BindPrivacyTipsDialog target) {
    // This overload searches from the window's decor view, so the content layout must already be
    // set or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPrivacyTipsDialog_ViewBinding(final BindPrivacyTipsDialog target, View source) {
    this.target = target;

    // A missing or wrongly typed tv_tips view throws here, and the error message names the field.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    View view;
    // Each clickable view is saved in its own field so that unbind can detach its listener. All
    // three use the same onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // A debounced listener drops a second click that arrives before the first has been handled, so
    // a double tap cannot run the finish path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPrivacyTipsDialog target = this.target;
    // Clearing target first means a repeated unbind fails fast instead of working on a dialog that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;

    // The listeners are detached before the view references are dropped, so clicks that arrive
    // later do nothing.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
