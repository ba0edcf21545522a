/*
 * Binds nine views of ComfirmOrderActivity and forwards debounced clicks on five sources to its
 * onClick(View). Two of the sources, tv_chooise and tv_submit, are also typed TextView fields, so
 * the activity can change them through its fields while their taps still reach onClick. rel_bean,
 * rel_card and tv_exchang are click-only. The constructor binds everything in one pass that throws
 * at the first missing id, and unbind undoes it once: it nulls the nine fields, then detaches and
 * drops the five listener views.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds ComfirmOrderActivity: its views and routes rel_bean, rel_card, tv_chooise, tv_exchang, tv_submit to onClick.
 */
public class ComfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live and null after unbind.
   */
  private ComfirmOrderActivity target;

  private View viewRelBean;
  private View viewRelCard;
  private View viewTvChooise;
  private View viewTvExchang;
  private View viewTvSubmit;

  public ComfirmOrderActivity_ViewBinding(ComfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComfirmOrderActivity_ViewBinding(final ComfirmOrderActivity target, View source) {
    this.target = target;

    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_need = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tv_need'", TextView.class);
    target.tv_bean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tv_bean'", TextView.class);
    target.tv_balance_no = Utils.findRequiredViewAsType(source, R.id.tv_balance_no, "field 'tv_balance_no'", TextView.class);
    // tv_submit is found again below as a click source, and both lookups return the same view.
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.img_bean_check = Utils.findRequiredViewAsType(source, R.id.img_bean_check, "field 'img_bean_check'", ImageView.class);
    target.img_card_check = Utils.findRequiredViewAsType(source, R.id.img_card_check, "field 'img_card_check'", ImageView.class);
    target.tv_shop_card_statue = Utils.findRequiredViewAsType(source, R.id.tv_shop_card_statue, "field 'tv_shop_card_statue'", TextView.class);
    // Like tv_submit, tv_chooise is a field here and a click source below.
    target.tv_chooise = Utils.findRequiredViewAsType(source, R.id.tv_chooise, "field 'tv_chooise'", TextView.class);
    // Reused for each click source; the private field assigned after each lookup keeps that view
    // for unbind.
    View view;
    // rel_bean and rel_card are click-only, so unbind has no activity field to clear for them.
    view = Utils.findRequiredView(source, R.id.rel_bean, "method 'onClick'");
    viewRelBean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_card, "method 'onClick'");
    viewRelCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooise, "method 'onClick'");
    viewTvChooise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchang, "method 'onClick'");
    viewTvExchang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view has one click listener at a time, so if the activity later sets its own listener on
    // tv_submit, taps no longer go through this binding.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_name = null;
    target.tv_need = null;
    target.tv_bean = null;
    target.tv_balance_no = null;
    target.tv_submit = null;
    target.img_bean_check = null;
    target.img_card_check = null;
    target.tv_shop_card_statue = null;
    target.tv_chooise = null;

    // viewTvChooise and viewTvSubmit still hold their views after the matching activity fields
    // were nulled above, which is why the listeners are removed through these fields.
    viewRelBean.setOnClickListener(null);
    viewRelBean = null;
    viewRelCard.setOnClickListener(null);
    viewRelCard = null;
    viewTvChooise.setOnClickListener(null);
    viewTvChooise = null;
    viewTvExchang.setOnClickListener(null);
    viewTvExchang = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
