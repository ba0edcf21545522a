/*
 * Binds the edit_card_no and edit_sn EditText fields and routes debounced clicks on tv_bind and
 * img_sao to the activity's one onClick(View). The constructor does the lookups in order and
 * throws at the first missing id, leaving the fields assigned before that point set. unbind may
 * run once; it nulls the two fields and removes both click listeners.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds BindShopCardActivity: its views and routes tv_bind, img_sao to onClick.
 */
public class BindShopCardActivity_ViewBinding implements Unbinder {
  private BindShopCardActivity target;

  private View viewTvBind;
  private View viewImgSao;

  public BindShopCardActivity_ViewBinding(BindShopCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the one-argument constructor passes the window decor
   * view.
   */
  public BindShopCardActivity_ViewBinding(final BindShopCardActivity target, View source) {
    this.target = target;

    target.edit_card_no = Utils.findRequiredViewAsType(source, R.id.edit_card_no, "field 'edit_card_no'", EditText.class);
    target.edit_sn = Utils.findRequiredViewAsType(source, R.id.edit_sn, "field 'edit_sn'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sao, "method 'onClick'");
    viewImgSao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindShopCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_card_no = null;
    target.edit_sn = null;

    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
    // img_sao is only a click source, so there is no activity field to clear for it.
    viewImgSao.setOnClickListener(null);
    viewImgSao = null;
  }
}
