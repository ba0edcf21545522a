/*
 * Binds SelectContactsActivity's ListView into mListView and sends debounced taps on tv_bar_right
 * to the activity's onClick. unbind clears the field and removes that listener, and it throws on a
 * repeat call.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds SelectContactsActivity: its views and routes tv_bar_right to onClick.
 */
public class SelectContactsActivity_ViewBinding implements Unbinder {
  private SelectContactsActivity target;

  /**
   * tv_bar_right has no activity field, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View viewTvBarRight;

  public SelectContactsActivity_ViewBinding(SelectContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectContactsActivity_ViewBinding(final SelectContactsActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the mListView id is missing or the view is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    viewTvBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    viewTvBarRight.setOnClickListener(null);
    viewTvBarRight = null;
  }
}
