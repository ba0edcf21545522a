/*
 * Finds the activity's views by id in the source view, stores them in its fields, and sends clicks
 * on the give, pay and question-mark views to the activity's onClick. These clicks pass through a
 * debouncing listener, which drops a click that comes too soon after another. The three clickable
 * views are kept so that unbind can detach their listeners. unbind clears every field and may run
 * only once.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.CommonTabLayout;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.view.CustomViewPager;

public class StoreCardListActivity_ViewBinding implements Unbinder {
  private StoreCardListActivity target;
  private View view2131231514;
  private View view2131231596;
  private View view2131230956;

  public StoreCardListActivity_ViewBinding(StoreCardListActivity target) {
    // Uses the window's decor view as the root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public StoreCardListActivity_ViewBinding(final StoreCardListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type stops binding with an
    // error that names the field.
    target.rel_content = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'rel_content'", RelativeLayout.class);
    target.tv_chooise_num = Utils.findRequiredViewAsType(source, R.id.tv_chooise_num, "field 'tv_chooise_num'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_give, "field 'tv_give' and method 'onClick'");
    target.tv_give = Utils.castView(view, R.id.tv_give, "field 'tv_give'", TextView.class);
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view2131231596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    // The question-mark icon only gets a click listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.img_question_mark, "method 'onClick'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreCardListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_content = null;
    target.tv_chooise_num = null;
    target.tv_amount = null;
    target.tv_give = null;
    target.tv_pay = null;
    target.convenientBanner = null;
    target.tabs = null;
    target.vp = null;

    // The listeners are detached so the views no longer call into the activity.
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
  }
}
