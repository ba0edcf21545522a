/*
 * Connects BeanRefundInfoActivity's view fields and its onClick to the inflated layout using
 * ButterKnife helpers, and undoes this in unbind. The constructor looks up edit_value, tv_des and
 * tv_title. It also routes clicks on tv_all and tv_next to target.onClick, and keeps those two
 * views so unbind can detach their listeners.
 */
package com.talrevex.huiyun.activity.beanrefund;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class BeanRefundInfoActivity_ViewBinding implements Unbinder {
  private BeanRefundInfoActivity target;

  private View viewTvAll;

  private View viewTvNext;

  public BeanRefundInfoActivity_ViewBinding(BeanRefundInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BeanRefundInfoActivity_ViewBinding(final BeanRefundInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.edit_value = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'edit_value'", EditText.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    viewTvAll = view;
    // The debouncing listener stops a rapid double tap from reaching onClick twice, for example
    // opening two confirmation popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BeanRefundInfoActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners drops every reference this binding and the views hold
    // to the activity.
    target.edit_value = null;
    target.tv_des = null;
    target.tv_title = null;

    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
