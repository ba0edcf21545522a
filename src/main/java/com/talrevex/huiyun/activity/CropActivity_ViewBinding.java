/*
 * Looks up CropActivity's crop view and save image by id, assigns them to the activity's fields,
 * and sets both to null again on unbind.
 */
package com.talrevex.huiyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.crop.view.UCropView;
import com.talrevex.huiyun.R;

public class CropActivity_ViewBinding implements Unbinder {
    private CropActivity target;

    @UiThread
    public CropActivity_ViewBinding(CropActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropActivity_ViewBinding(CropActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or the view is not of the requested type.
        target.mActUcrop = Utils.findRequiredViewAsType(source, R.id.weixin_act_ucrop, "field 'mActUcrop'", UCropView.class);
        target.mCropActSaveFab = Utils.findRequiredViewAsType(source, R.id.img_crop_save, "field 'mCropActSaveFab'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the target usable for clearing its fields after this.target is
        // nulled.
        CropActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActUcrop = null;
        target.mCropActSaveFab = null;
    }
}
