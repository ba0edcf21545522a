/*
 * Assigns the activity's tv_content TextView from the layout and clears it on unbind; no click
 * handling is attached.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds KGCFRuleActivity: its views.
 */
public class KGCFRuleActivity_ViewBinding implements Unbinder {
  private KGCFRuleActivity target;

  public KGCFRuleActivity_ViewBinding(KGCFRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if tv_content is missing or is not a TextView. This two-argument form lets a caller
   * pass any root that contains it.
   */
  public KGCFRuleActivity_ViewBinding(KGCFRuleActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    KGCFRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
