/*
 * Binds the edit_phone and edit_name EditText fields and sends debounced clicks on tv_bind and
 * tv_bar_right to the activity's shared onClick(View), which must branch on the view it receives.
 * The two click views are held in private fields only so that unbind can clear their listeners.
 * unbind nulls the activity fields, detaches both listeners, and throws if it is called a second
 * time.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds BindCardActivity: its views and routes tv_bind, tv_bar_right to onClick.
 */
public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  private View viewTvBind;
  private View viewTvBarRight;

  public BindCardActivity_ViewBinding(BindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    viewTvBind = view;
    // The listener closes over the target parameter, which is why the constructor declares it
    // final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    viewTvBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_name = null;

    // Detaching each listener releases the view's hold on the activity captured by that listener.
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
    viewTvBarRight.setOnClickListener(null);
    viewTvBarRight = null;
  }
}
