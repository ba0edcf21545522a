/*
 * Offers three choices for an image: take a photo, pick a picture or cancel. The first two only
 * forward to the listener the caller set and leave the dialog open, while cancel dismisses it. The
 * views are filled by SelectedImageDialog_ViewBinding, which routes all three buttons to
 * onViewClicked.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;

/**
 * 选择图库或是相机图片的Dialog
 */
public class SelectedImageDialog extends BaseDialog {

    /**
     * Null until setOnDialogClickListener is called; until then, the photo and picture buttons do
     * nothing.
     */
    private OnDialogClickListener mDialogClickListener;


    TextView mPictureSelectorTakePhotoBtn;
    TextView mPictureSelectorPickPictureBtn;
    TextView mPictureSelectorCancelBtn;
    LinearLayout mPopLayout;

    public SelectedImageDialog(Context context) {
        super(context);
    }

    /**
     * Lets the caller supply a theme resource for the dialog.
     */
    public SelectedImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.layout_picture_selector;
    }

    /**
     * Nothing to set up here; the views come from the binding.
     */
    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.picture_selector_take_photo_btn:
                if (mDialogClickListener != null) {
                    // The dialog is not dismissed here, so the listener decides whether to close
                    // it.
                    mDialogClickListener.onTakePhotoClick();
                }
                break;
            case R.id.picture_selector_pick_picture_btn:
                if (mDialogClickListener != null) {
                    mDialogClickListener.onPickPictureClick();
                }
                break;
            case R.id.picture_selector_cancel_btn:
                dismiss();
                break;
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    /**
     * Implemented by the caller to react to the two image-source buttons.
     */
    public interface OnDialogClickListener {
        void onPickPictureClick();

        void onTakePhotoClick();
    }
}
