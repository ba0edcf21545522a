/*
 * Butterknife binding for DemoDragActivity. It looks up both RecyclerViews, the two tappable
 * TextViews and the rel_big container in the given root, which defaults to the window's decor
 * view, and assigns them into the activity's fields. unbind() sets all five to null and refuses to
 * run twice.
 */
package com.talrevex.huiyun.activity.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class DemoDragActivity_ViewBinding implements Unbinder {
  private DemoDragActivity target;

  public DemoDragActivity_ViewBinding(DemoDragActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemoDragActivity_ViewBinding(DemoDragActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so layout and field
    // types must agree.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
    target.tv_click_down = Utils.findRequiredViewAsType(source, R.id.tv_click_down, "field 'tv_click_down'", TextView.class);
    target.rel_big = Utils.findRequiredViewAsType(source, R.id.rel_big, "field 'rel_big'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DemoDragActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView1 = null;
    target.tv_click = null;
    target.tv_click_down = null;
    target.rel_big = null;
  }
}
