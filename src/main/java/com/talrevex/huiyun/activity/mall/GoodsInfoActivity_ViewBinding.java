/*
 * Binds a goods detail screen's views to a GoodsInfoActivity with ButterKnife. The constructor
 * fills fourteen activity fields, among them an X5WebView, the bean and payment labels and several
 * panels. It wires eight views to debounced listeners that all call the activity's onClick. The
 * binding keeps its own references to those eight views. unbind clears the fields first, then
 * detaches and drops the listeners, and it can run once.
 */
package com.talrevex.huiyun.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.utils.X5WebView;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the binding as already released.
     */
    private GoodsInfoActivity target;

    /**
     * Looks under the window's decor view, which holds the views only after the content view is
     * set.
     */
    public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or wrong view type throws partway through, leaving the fields bound so far
     * set.
     */
    public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
        this.target = target;

        // Cast to the project's X5WebView type, so the layout must declare that class for this id.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
        View view;
        // popup_anima is a LinearLayout that is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.popup_anima, "field 'popup_anima' and method 'onClick'");
        target.popup_anima = Utils.castView(view, R.id.popup_anima, "field 'popup_anima'", LinearLayout.class);
        popupAnimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // rel_big, like rel_pay_way and rel_take_store below, is a RelativeLayout used as both a
        // field and a click source.
        view = Utils.findRequiredView(source, R.id.rel_big, "field 'rel_big' and method 'onClick'");
        target.rel_big = Utils.castView(view, R.id.rel_big, "field 'rel_big'", RelativeLayout.class);
        relBigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These five labels are display-only fields with no listener.
        target.tv_my_bean = Utils.findRequiredViewAsType(source, R.id.tv_my_bean, "field 'tv_my_bean'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.tv_need_bean = Utils.findRequiredViewAsType(source, R.id.tv_need_bean, "field 'tv_need_bean'", TextView.class);
        target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
        target.tv_cash_way = Utils.findRequiredViewAsType(source, R.id.tv_cash_way, "field 'tv_cash_way'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_pay_way, "field 'rel_pay_way' and method 'onClick'");
        target.rel_pay_way = Utils.castView(view, R.id.rel_pay_way, "field 'rel_pay_way'", RelativeLayout.class);
        relPayWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange' and method 'onClick'");
        target.tv_exchange = Utils.castView(view, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
        tvExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // view_line is kept as a plain View, so no type check applies.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // tv_pay is looked up once for both the field and its click handler.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // rel_process is a field only and gets no listener.
        target.rel_process = Utils.findRequiredViewAsType(source, R.id.rel_process, "field 'rel_process'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rel_take_store, "field 'rel_take_store' and method 'onClick'");
        target.rel_take_store = Utils.castView(view, R.id.rel_take_store, "field 'rel_take_store'", RelativeLayout.class);
        relTakeStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // rel_cancel and img_share are click sources only, with no activity field.
        view = Utils.findRequiredView(source, R.id.rel_cancel, "method 'onClick'");
        relCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The activity's onClick receives every click from this screen and must branch on
                // clickedView's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call throws rather than running on null
        // views.
        this.target = null;

        // From here on, the activity's view fields are null.
        target.webView = null;
        target.popup_anima = null;
        target.rel_big = null;
        target.tv_my_bean = null;
        target.tv_pay_type = null;
        target.tv_need_bean = null;
        target.tv_store = null;
        target.tv_cash_way = null;
        target.rel_pay_way = null;
        target.tv_exchange = null;
        target.view_line = null;
        target.tv_pay = null;
        target.rel_process = null;
        target.rel_take_store = null;

        // Detaching the listeners drops each listener's captured reference to the activity.
        popupAnimaView.setOnClickListener(null);
        popupAnimaView = null;
        relBigView.setOnClickListener(null);
        relBigView = null;
        relPayWayView.setOnClickListener(null);
        relPayWayView = null;
        tvExchangeView.setOnClickListener(null);
        tvExchangeView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        relTakeStoreView.setOnClickListener(null);
        relTakeStoreView = null;
        relCancelView.setOnClickListener(null);
        relCancelView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
    }

    /**
     * One reference for each of the eight views that got a listener.
     */
    private View popupAnimaView;
    private View relBigView;
    private View relPayWayView;
    private View tvExchangeView;
    private View tvPayView;
    private View relTakeStoreView;
    private View relCancelView;
    private View imgShareView;
}
