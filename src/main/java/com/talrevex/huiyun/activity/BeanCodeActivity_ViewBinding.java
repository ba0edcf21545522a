/*
 * Looks up each view BeanCodeActivity needs inside a root view, stores it in the activity's
 * fields, and puts a debounced click listener on seven views that forwards to the activity's
 * single onClick(View), so that handler must tell the sources apart by the view it receives. All
 * binding happens once in the constructor and is torn down once by unbind. The private View fields
 * exist only so unbind can detach those listeners. A missing id makes ButterKnife throw during
 * construction.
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
 * Binds BeanCodeActivity: its views and routes rel_bac, img_rule, lin_czk, lin_yhq, lin_dzhy, tv_exchange, tv_check_statue to onClick.
 */
public class BeanCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BeanCodeActivity target;

  /**
   * Click-source views kept only so unbind can remove their listeners.
   */
  private View viewRelBac;
  private View viewImgRule;
  private View viewLinCzk;
  private View viewLinYhq;
  private View viewLinDzhy;
  private View viewTvExchange;
  private View viewTvCheckStatue;

  /**
   * Searches the window's decor view, so the content view must already be set or every required
   * lookup fails.
   */
  public BeanCodeActivity_ViewBinding(BeanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeanCodeActivity_ViewBinding(final BeanCodeActivity target, View source) {
    this.target = target;

    target.img_qcode = Utils.findRequiredViewAsType(source, R.id.img_qcode, "field 'img_qcode'", ImageView.class);
    target.img_line_code = Utils.findRequiredViewAsType(source, R.id.img_line_code, "field 'img_line_code'", ImageView.class);
    // tv_check_statue is bound twice, here as a TextView field and below as a click source, and
    // both lookups return the same view.
    target.tv_check_statue = Utils.findRequiredViewAsType(source, R.id.tv_check_statue, "field 'tv_check_statue'", TextView.class);
    target.tv_otp = Utils.findRequiredViewAsType(source, R.id.tv_otp, "field 'tv_otp'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.img_user_header = Utils.findRequiredViewAsType(source, R.id.img_user_header, "field 'img_user_header'", ImageView.class);
    // Kept as a plain View, so no type check is made on it.
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    target.tv_bean_num = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tv_bean_num'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rel_bac, "method 'onClick'");
    viewRelBac = view;
    // Each listener captures the final target and passes the clicked view to its onClick;
    // DebouncingOnClickListener lets only the first of rapid back-to-back clicks through, and that
    // gate is shared by all debounced listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rule, "method 'onClick'");
    viewImgRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_czk, "method 'onClick'");
    viewLinCzk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yhq, "method 'onClick'");
    viewLinYhq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dzhy, "method 'onClick'");
    viewLinDzhy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    viewTvExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_statue, "method 'onClick'");
    viewTvCheckStatue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so a repeated call throws
    // IllegalStateException instead of running twice.
    BeanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so any later use of them gets null.
    target.img_qcode = null;
    target.img_line_code = null;
    target.tv_check_statue = null;
    target.tv_otp = null;
    target.tv_phone = null;
    target.img_user_header = null;
    target.view_home_top = null;
    target.tv_bean_num = null;

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to the activity; the field is then nulled so this binding holds no views either.
    viewRelBac.setOnClickListener(null);
    viewRelBac = null;
    viewImgRule.setOnClickListener(null);
    viewImgRule = null;
    viewLinCzk.setOnClickListener(null);
    viewLinCzk = null;
    viewLinYhq.setOnClickListener(null);
    viewLinYhq = null;
    viewLinDzhy.setOnClickListener(null);
    viewLinDzhy = null;
    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
    viewTvCheckStatue.setOnClickListener(null);
    viewTvCheckStatue = null;
  }
}
