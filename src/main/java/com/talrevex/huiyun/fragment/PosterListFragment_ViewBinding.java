/*
 * The constructor fills the fragment's recyclerView and progressBar from source, looking up
 * progressBar under the id progress_fetch_item rather than its field name; unbind nulls both and
 * can run only once.
 */
package com.talrevex.huiyun.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds PosterListFragment: its views.
 */
public class PosterListFragment_ViewBinding implements Unbinder {
  private PosterListFragment target;

  public PosterListFragment_ViewBinding(PosterListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_fetch_item, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PosterListFragment target = this.target;
    // Target is cleared first, so any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
