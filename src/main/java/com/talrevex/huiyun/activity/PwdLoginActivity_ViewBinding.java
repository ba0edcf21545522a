/*
 * Connects PwdLoginActivity's phone and password EditTexts to its fields. Taps on tv_complet and
 * tv_mima go through debounced listeners to the activity's single onClick. unbind nulls the two
 * fields, then removes both listeners, and it throws if called again.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds PwdLoginActivity: its views and routes tv_complet, tv_mima to onClick.
 */
public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  /**
   * Click targets without activity fields, kept only so unbind can remove their listeners.
   */
  private View viewTvComplet;
  private View viewTvMima;

  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or the view is not an EditText.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_complet, "method 'onClick'");
    viewTvComplet = view;
    // Because of the debounce, a quick double tap on tv_complet calls onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mima, "method 'onClick'");
    viewTvMima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_pwd = null;

    viewTvComplet.setOnClickListener(null);
    viewTvComplet = null;
    viewTvMima.setOnClickListener(null);
    viewTvMima = null;
  }
}
