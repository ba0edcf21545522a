/*
 * Gives the activity its edit_name and edit_phone inputs from the layout and forwards taps on
 * tv_bind to its onClick. unbind clears the two fields and the listener and may be called only
 * once.
 */
package com.talrevex.huiyun.activity.member;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds MemberCardRegisterActivity: its views and routes tv_bind to onClick.
 */
public class MemberCardRegisterActivity_ViewBinding implements Unbinder {
  private MemberCardRegisterActivity target;

  private View viewTvBind;

  /**
   * The decor view is the search root, so this must come after setContentView; otherwise the
   * required lookups throw.
   */
  public MemberCardRegisterActivity_ViewBinding(MemberCardRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCardRegisterActivity_ViewBinding(final MemberCardRegisterActivity target, View source) {
    this.target = target;

    // Throws when edit_name or edit_phone is missing from the layout or is not an EditText.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCardRegisterActivity target = this.target;
    // A second call throws here because the first has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_name = null;
    target.edit_phone = null;

    // The listener captured the activity, so it is removed together with the saved view.
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
