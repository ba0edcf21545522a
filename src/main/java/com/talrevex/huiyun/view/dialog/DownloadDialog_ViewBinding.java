/*
 * Assigns DownloadDialog's progress bar, found by the progress id, to its mProgress field, with no
 * click handling; unbind clears the field once and throws on a repeat call.
 */
package com.talrevex.huiyun.view.dialog;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class DownloadDialog_ViewBinding implements Unbinder {

    private DownloadDialog target;

    public DownloadDialog_ViewBinding(DownloadDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public DownloadDialog_ViewBinding(DownloadDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException if the progress view is missing or not a ProgressBar.
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DownloadDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgress = null;
    }
}
