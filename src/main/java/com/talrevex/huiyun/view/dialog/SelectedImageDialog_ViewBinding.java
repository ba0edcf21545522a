/*
 * ButterKnife binding for SelectedImageDialog. It looks up the photo, pick-picture and cancel
 * buttons, stores each as a TextView field and sends their clicks to onViewClicked through
 * debouncing listeners. The pop layout is stored as a field only. unbind nulls the fields,
 * detaches the three listeners and may be called only once.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class SelectedImageDialog_ViewBinding implements Unbinder {
  private SelectedImageDialog target;

  /**
   * The three button views are kept so unbind can remove their listeners.
   */
  private View takePhotoView;

  private View pickPictureView;

  private View cancelView;

  public SelectedImageDialog_ViewBinding(SelectedImageDialog target) {
    // Searches the decor view, so the dialog's content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectedImageDialog_ViewBinding(final SelectedImageDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and the method
    // it was bound for.
    view = Utils.findRequiredView(source, R.id.picture_selector_take_photo_btn, "field 'mPictureSelectorTakePhotoBtn' and method 'onViewClicked'");
    // castView checks that the view is a TextView and throws if it is not.
    target.mPictureSelectorTakePhotoBtn = Utils.castView(view, R.id.picture_selector_take_photo_btn, "field 'mPictureSelectorTakePhotoBtn'", TextView.class);
    takePhotoView = view;
    // Debounced, so a rapid double tap on a button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the pick-picture button; all three buttons share onViewClicked, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.picture_selector_pick_picture_btn, "field 'mPictureSelectorPickPictureBtn' and method 'onViewClicked'");
    target.mPictureSelectorPickPictureBtn = Utils.castView(view, R.id.picture_selector_pick_picture_btn, "field 'mPictureSelectorPickPictureBtn'", TextView.class);
    pickPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_selector_cancel_btn, "field 'mPictureSelectorCancelBtn' and method 'onViewClicked'");
    target.mPictureSelectorCancelBtn = Utils.castView(view, R.id.picture_selector_cancel_btn, "field 'mPictureSelectorCancelBtn'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no click listener.
    target.mPopLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'mPopLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectedImageDialog target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPictureSelectorTakePhotoBtn = null;
    target.mPictureSelectorPickPictureBtn = null;
    target.mPictureSelectorCancelBtn = null;
    target.mPopLayout = null;

    // Removing each listener drops the button's reference back to the dialog.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    pickPictureView.setOnClickListener(null);
    pickPictureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
