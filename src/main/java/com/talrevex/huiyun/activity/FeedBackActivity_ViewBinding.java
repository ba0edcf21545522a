/*
 * Wires FeedBackActivity's feedback form. The constructor stores eight views in the activity's
 * fields: an input box, four rating bars, two texts and one plain view. It then routes clicks on
 * three other views to the activity's onClick, with the clicked view as the argument. unbind
 * clears the same eight fields, detaches the three listeners, and throws if it is called twice.
 */
package com.talrevex.huiyun.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Binds FeedBackActivity: its views and routes rel_feed_back, img_call, tv_submit to onClick.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewRelFeedBack;
  private View viewImgCall;
  private View viewTvSubmit;

  /**
   * This decor-view variant works only once the activity's content view is set, because every
   * lookup is required.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched class throws IllegalStateException quoting the field name given
    // here.
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.rating_product = Utils.findRequiredViewAsType(source, R.id.rating_product, "field 'rating_product'", RatingBar.class);
    target.rating_product_temp = Utils.findRequiredViewAsType(source, R.id.rating_product_temp, "field 'rating_product_temp'", RatingBar.class);
    target.rating_product_temp1 = Utils.findRequiredViewAsType(source, R.id.rating_product_temp1, "field 'rating_product_temp1'", RatingBar.class);
    target.rating_service = Utils.findRequiredViewAsType(source, R.id.rating_service, "field 'rating_service'", RatingBar.class);
    target.tv_rate_produce = Utils.findRequiredViewAsType(source, R.id.tv_rate_produce, "field 'tv_rate_produce'", TextView.class);
    target.tv_rate_service = Utils.findRequiredViewAsType(source, R.id.tv_rate_service, "field 'tv_rate_service'", TextView.class);
    // This view is bound without a class, so the field only has to accept a plain View.
    target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
    View view;
    view = Utils.findRequiredView(source, R.id.rel_feed_back, "method 'onClick'");
    viewRelFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "method 'onClick'");
    viewImgCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    // Debounced: a second tap on tv_submit before the main thread's next pass is dropped, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here must match those set in the constructor; a field set there but not
    // cleared here keeps its view referenced after unbind.
    target.edit_content = null;
    target.rating_product = null;
    target.rating_product_temp = null;
    target.rating_product_temp1 = null;
    target.rating_service = null;
    target.tv_rate_produce = null;
    target.tv_rate_service = null;
    target.view_home_top = null;

    viewRelFeedBack.setOnClickListener(null);
    viewRelFeedBack = null;
    viewImgCall.setOnClickListener(null);
    viewImgCall = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
