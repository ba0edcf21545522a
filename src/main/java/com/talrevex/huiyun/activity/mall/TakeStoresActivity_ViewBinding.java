/*
 * Binds the explan_lv list view of TakeStoresActivity, looked up in the window's decor view when
 * no source view is given, and clears it on unbind. Because unbind nulls target first, a second
 * unbind call throws IllegalStateException.
 */
package com.talrevex.huiyun.activity.mall;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class TakeStoresActivity_ViewBinding implements Unbinder {
    private TakeStoresActivity target;

    public TakeStoresActivity_ViewBinding(TakeStoresActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TakeStoresActivity_ViewBinding(TakeStoresActivity target, View source) {
        this.target = target;

        // Fails if the layout lacks explan_lv or if that view is not an ExpandableListView.
        target.explan_lv = Utils.findRequiredViewAsType(source, R.id.explan_lv, "field 'explan_lv'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        TakeStoresActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.explan_lv = null;
    }
}
