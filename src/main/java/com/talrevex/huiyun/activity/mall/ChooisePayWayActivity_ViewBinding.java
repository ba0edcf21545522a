/*
 * Binds the single RecyclerView of a ChooisePayWayActivity with ButterKnife and clears it in
 * unbind. There are no click handlers.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ChooisePayWayActivity_ViewBinding implements Unbinder {
    private ChooisePayWayActivity target;

    public ChooisePayWayActivity_ViewBinding(ChooisePayWayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws if source has no view with this id or the view is not a RecyclerView.
     */
    public ChooisePayWayActivity_ViewBinding(ChooisePayWayActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooisePayWayActivity target = this.target;
        // A second unbind throws here because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
