/*
 * Looks up five views in the activity's layout and stores them in the activity's fields, then
 * makes four views forward taps to the activity's single onClick, which tells them apart by view
 * id. The binding keeps the activity and the four clickable views until unbind. unbind may run
 * only once: it clears the activity's fields and detaches every listener.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds EntityCardRechargeActivity: its views and routes img_sao, tv_card_no, img_phone, tv_bind to onClick.
 */
public class EntityCardRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private EntityCardRechargeActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners attached to them.
   */
  private View viewImgSao;
  private View viewTvCardNo;
  private View viewImgPhone;
  private View viewTvBind;

  /**
   * The window's decor view is the search root, so this works only after the activity's content
   * view is set; before that, each required lookup throws.
   */
  public EntityCardRechargeActivity_ViewBinding(EntityCardRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntityCardRechargeActivity_ViewBinding(final EntityCardRechargeActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent from the layout or the view is not of the given
    // class. A layout change that drops or retypes one of these views therefore fails here, at
    // bind time, instead of later.
    target.edit_phone_no = Utils.findRequiredViewAsType(source, R.id.edit_phone_no, "field 'edit_phone_no'", EditText.class);
    target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
    target.edit_sn = Utils.findRequiredViewAsType(source, R.id.edit_sn, "field 'edit_sn'", EditText.class);
    target.lin_sao_des = Utils.findRequiredViewAsType(source, R.id.lin_sao_des, "field 'lin_sao_des'", LinearLayout.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    View view;
    // Every listener calls target.onClick through the final constructor parameter, not
    // this.target, so it keeps reaching the activity after unbind unless it is removed.
    view = Utils.findRequiredView(source, R.id.img_sao, "method 'onClick'");
    viewImgSao = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a rapid double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_card_no is also stored as a field above; both lookups return the same view, so the field
    // and the click source are one object. The same holds for tv_bind.
    view = Utils.findRequiredView(source, R.id.tv_card_no, "method 'onClick'");
    viewTvCardNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    viewImgPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    EntityCardRechargeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone_no = null;
    target.tv_card_no = null;
    target.edit_sn = null;
    target.lin_sao_des = null;
    target.tv_bind = null;

    // Removing the listeners drops the anonymous objects that each hold a reference to the
    // activity.
    viewImgSao.setOnClickListener(null);
    viewImgSao = null;
    viewTvCardNo.setOnClickListener(null);
    viewTvCardNo = null;
    viewImgPhone.setOnClickListener(null);
    viewImgPhone = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
