/*
 * Wires XkznChooisePayActivity to its layout. Seven view fields are looked up and assigned into
 * the activity, and six views get debouncing listeners that all call the activity's one onClick.
 * tv_kgcf_click is both a field and a click source, so it is looked up once and cast. unbind
 * reverses all of this and refuses to run twice.
 */
package com.talrevex.huiyun.activity.scanning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class XkznChooisePayActivity_ViewBinding implements Unbinder {
  private XkznChooisePayActivity target;

  private View view2131231540;

  private View view2131231238;

  private View view2131231235;

  private View view2131231237;

  private View view2131231236;

  private View view2131231432;

  /**
   * Searches the activity's decor view, so the content view must already be set before this
   * constructor runs.
   */
  public XkznChooisePayActivity_ViewBinding(XkznChooisePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XkznChooisePayActivity_ViewBinding(final XkznChooisePayActivity target, View source) {
    this.target = target;

    View view;
    target.img_check_wx = Utils.findRequiredViewAsType(source, R.id.img_check_wx, "field 'img_check_wx'", ImageView.class);
    target.img_check_alipay = Utils.findRequiredViewAsType(source, R.id.img_check_alipay, "field 'img_check_alipay'", ImageView.class);
    target.img_check_kgcf = Utils.findRequiredViewAsType(source, R.id.img_check_kgcf, "field 'img_check_kgcf'", ImageView.class);
    target.img_check_bean = Utils.findRequiredViewAsType(source, R.id.img_check_bean, "field 'img_check_bean'", ImageView.class);
    target.tv_kgcf_state = Utils.findRequiredViewAsType(source, R.id.tv_kgcf_state, "field 'tv_kgcf_state'", TextView.class);
    // One lookup serves both the field and the listener, so the description names both, and so
    // does the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_kgcf_click, "field 'tv_kgcf_click' and method 'onClick'");
    // castView checks that the found view is a TextView before the field is assigned, and throws
    // otherwise.
    target.tv_kgcf_click = Utils.castView(view, R.id.tv_kgcf_click, "field 'tv_kgcf_click'", TextView.class);
    view2131231540 = view;
    // The debouncing listener ignores a second click that arrives right after the first. A quick
    // double tap on a row therefore does not call finish and set payType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bean_num = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tv_bean_num'", TextView.class);
    // The four row views get no fields in the activity; they exist only as click sources, and
    // onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rel_check_wx, "method 'onClick'");
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_check_alipay, "method 'onClick'");
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_check_kgcf, "method 'onClick'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_check_bean, "method 'onClick'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bean_exchange, "method 'onClick'");
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's seven fields be cleared after this.target has been
    // nulled.
    XkznChooisePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_check_wx = null;
    target.img_check_alipay = null;
    target.img_check_kgcf = null;
    target.img_check_bean = null;
    target.tv_kgcf_state = null;
    target.tv_kgcf_click = null;
    target.tv_bean_num = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured through the final target parameter.
    view2131231540.setOnClickListener(null);
    view2131231540 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
  }
}
