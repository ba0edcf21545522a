/*
 * Wires ScanningActivity. Ten views go into activity fields: flash controls, a tab bar and a
 * pager, a tips label, and the panels for scanning and typed-code input. Then five views get
 * debounced listeners that call the activity's onClick, and tv_hand_input is both a field and a
 * click target. unbind clears the fields, then detaches the listeners through this object's own
 * view references, and it may run only once.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.talrevex.huiyun.view.CustomViewPager;

/**
 * Binds ScanningActivity: its views and routes lin_flash, tv_hand_input, tv_bar_right, tv_confirm, tv_change_scan to onClick.
 */
public class ScanningActivity_ViewBinding implements Unbinder {
  private ScanningActivity target;

  /**
   * Views carrying listeners. lin_flash, tv_bar_right, tv_confirm and tv_change_scan have no
   * activity field, so these are unbind's only handles on them.
   */
  private View viewLinFlash;
  private View viewTvHandInput;
  private View viewTvBarRight;
  private View viewTvConfirm;
  private View viewTvChangeScan;

  public ScanningActivity_ViewBinding(ScanningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanningActivity_ViewBinding(final ScanningActivity target, View source) {
    this.target = target;

    // Lookups run in order, and the first missing id or class mismatch throws
    // IllegalStateException naming that field. If any field lookup fails, no listener is attached.
    target.img_flash = Utils.findRequiredViewAsType(source, R.id.img_flash, "field 'img_flash'", ImageView.class);
    // The field and the id differ here: tabs is filled from R.id.tab_layout, so the layout must
    // keep that id, and the field name plays no part in the lookup.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabs'", SlidingTabLayout.class);
    target.tv_hand_input = Utils.findRequiredViewAsType(source, R.id.tv_hand_input, "field 'tv_hand_input'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.rel_scaning = Utils.findRequiredViewAsType(source, R.id.rel_scaning, "field 'rel_scaning'", RelativeLayout.class);
    target.rel_hand_input = Utils.findRequiredViewAsType(source, R.id.rel_hand_input, "field 'rel_hand_input'", RelativeLayout.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.tv_flash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tv_flash'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    target.lin_select = Utils.findRequiredViewAsType(source, R.id.lin_select, "field 'lin_select'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_flash, "method 'onClick'");
    viewLinFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_hand_input was already bound as a field above. This second lookup finds the same view so
    // a listener can be set on it.
    view = Utils.findRequiredView(source, R.id.tv_hand_input, "method 'onClick'");
    viewTvHandInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The debounce gate is shared by all these listeners, so a tap here just after a tap on
    // another bound view, within the same main-thread pass, is dropped.
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "method 'onClick'");
    viewTvBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_scan, "method 'onClick'");
    viewTvChangeScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which receives the tapped view and has to
        // branch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanningActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_flash = null;
    target.tabs = null;
    target.tv_hand_input = null;
    target.tv_tips = null;
    target.rel_scaning = null;
    target.rel_hand_input = null;
    target.edit_code = null;
    target.tv_flash = null;
    target.vp = null;
    target.lin_select = null;

    // Listeners are removed after the fields are nulled. This order works because these references
    // belong to this object and the field clearing above did not touch them.
    viewLinFlash.setOnClickListener(null);
    viewLinFlash = null;
    viewTvHandInput.setOnClickListener(null);
    viewTvHandInput = null;
    viewTvBarRight.setOnClickListener(null);
    viewTvBarRight = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvChangeScan.setOnClickListener(null);
    viewTvChangeScan = null;
  }
}
