/*
 * Binds the card list and its empty-state layout of a NewShopMallChooiseCardPayActivity with
 * ButterKnife, and clears both in unbind. There are no click handlers here.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class NewShopMallChooiseCardPayActivity_ViewBinding implements Unbinder {
    private NewShopMallChooiseCardPayActivity target;

    public NewShopMallChooiseCardPayActivity_ViewBinding(NewShopMallChooiseCardPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws if source lacks either id or a view has the wrong type, which can leave recyclerView
     * set and lin_empty unset.
     */
    public NewShopMallChooiseCardPayActivity_ViewBinding(NewShopMallChooiseCardPayActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewShopMallChooiseCardPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields read null after this, so the activity must not touch them after unbind.
        target.recyclerView = null;
        target.lin_empty = null;
    }
}
