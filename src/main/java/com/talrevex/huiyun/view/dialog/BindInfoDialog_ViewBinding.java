/*
 * Connects BindInfoDialog to its layout. It looks up the four card TextViews and puts them in the
 * dialog's package-visible fields. It sends clicks on tv_cancel and tv_bind to the dialog's
 * onClick. unbind reverses all of this once.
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

public class BindInfoDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BindInfoDialog target;

  private View tvCancelView;

  private View tvBindView;

  @UiThread
  public BindInfoDialog_ViewBinding(BindInfoDialog target) {
    // The lookup root is the window's decor view, so this constructor works only after the
    // dialog's content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindInfoDialog_ViewBinding(final BindInfoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, and its description string names the field in that error.
    target.tv_bind_money = Utils.findRequiredViewAsType(source, R.id.tv_bind_money, "field 'tv_bind_money'", TextView.class);
    target.tv_bind_integral = Utils.findRequiredViewAsType(source, R.id.tv_bind_integral, "field 'tv_bind_integral'", TextView.class);
    target.tv_bind_num = Utils.findRequiredViewAsType(source, R.id.tv_bind_num, "field 'tv_bind_num'", TextView.class);
    target.tv_bind_name = Utils.findRequiredViewAsType(source, R.id.tv_bind_name, "field 'tv_bind_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    // The view is kept so that unbind can remove its listener later.
    tvCancelView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so one double tap cannot start two bind requests.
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
    BindInfoDialog target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bind_money = null;
    target.tv_bind_integral = null;
    target.tv_bind_num = null;
    target.tv_bind_name = null;

    // The listeners are removed as well, so a later click cannot reach a dialog whose fields are
    // now null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
