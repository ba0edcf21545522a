package com.talrevex.huiyun.activity.invoice;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ChooiseStoresActivity_ViewBinding implements Unbinder {
  private ChooiseStoresActivity target;

  public ChooiseStoresActivity_ViewBinding(ChooiseStoresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooiseStoresActivity_ViewBinding(ChooiseStoresActivity target, View source) {
    this.target = target;

    target.explan_lv = Utils.findRequiredViewAsType(source, R.id.explan_lv, "field 'explan_lv'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ChooiseStoresActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explan_lv = null;
  }
}
