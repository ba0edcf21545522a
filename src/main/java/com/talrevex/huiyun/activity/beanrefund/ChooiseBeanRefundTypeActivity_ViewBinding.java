/*
 * Routes clicks on img_question_blue, lin_shop and lin_store in ChooiseBeanRefundTypeActivity's
 * layout to its onClick through ButterKnife helpers. No view fields are bound. Each view is kept
 * so that unbind can detach its listener.
 */
package com.talrevex.huiyun.activity.beanrefund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ChooiseBeanRefundTypeActivity_ViewBinding implements Unbinder {
  private ChooiseBeanRefundTypeActivity target;

  private View viewImgQuestionBlue;

  private View viewLinShop;

  private View viewLinStore;

  public ChooiseBeanRefundTypeActivity_ViewBinding(ChooiseBeanRefundTypeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooiseBeanRefundTypeActivity_ViewBinding(final ChooiseBeanRefundTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent. The quoted text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.img_question_blue, "method 'onClick'");
    viewImgQuestionBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop, "method 'onClick'");
    viewLinShop = view;
    // The debouncing listener prevents a double tap on a row from starting BeanRefundInfoActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_store, "method 'onClick'");
    viewLinStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooiseBeanRefundTypeActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their references to the activity.
    viewImgQuestionBlue.setOnClickListener(null);
    viewImgQuestionBlue = null;
    viewLinShop.setOnClickListener(null);
    viewLinShop = null;
    viewLinStore.setOnClickListener(null);
    viewLinStore = null;
  }
}
