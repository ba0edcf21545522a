/*
 * Binds the order list and the empty-state image of a MyShopOrdersActivity with ButterKnife, and
 * clears both in unbind. There are no click handlers.
 */
package com.talrevex.huiyun.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class MyShopOrdersActivity_ViewBinding implements Unbinder {
    private MyShopOrdersActivity target;

    public MyShopOrdersActivity_ViewBinding(MyShopOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view has the wrong type.
     */
    public MyShopOrdersActivity_ViewBinding(MyShopOrdersActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyShopOrdersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws.
        this.target = null;

        target.recyclerView = null;
        target.img_empty = null;
    }
}
