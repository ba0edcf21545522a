/*
 * Binds a goods detail layout field and two debounced click handlers, for share and img_busic, to
 * a NewGoodsInfoActivity with ButterKnife. unbind clears the field and detaches both listeners,
 * and it can run once.
 */
package com.talrevex.huiyun.activity.mall;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class NewGoodsInfoActivity_ViewBinding implements Unbinder {
    private NewGoodsInfoActivity target;

    public NewGoodsInfoActivity_ViewBinding(NewGoodsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewGoodsInfoActivity_ViewBinding(final NewGoodsInfoActivity target, View source) {
        this.target = target;

        // rel_lay is a field only and gets no listener.
        target.rel_lay = Utils.findRequiredViewAsType(source, R.id.rel_lay, "field 'rel_lay'", RelativeLayout.class);
        View view;
        // img_share and img_busic are click sources only, and the binding keeps the sole
        // references to them.
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both clicks reach the same onClick, which must branch on clickedView's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_busic, "method 'onClick'");
        imgBusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NewGoodsInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rel_lay = null;

        // Detaching the listeners drops their captured reference to the activity.
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        imgBusicView.setOnClickListener(null);
        imgBusicView = null;
    }

    private View imgShareView;
    private View imgBusicView;
}
