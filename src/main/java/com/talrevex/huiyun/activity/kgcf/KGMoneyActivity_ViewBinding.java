/*
 * Binds the wallet screen's views and click handlers to a KGMoneyActivity using ButterKnife, and
 * later releases them. The constructor looks up every view by id under a root view, writes the
 * ones the activity keeps into its fields, and attaches debouncing click listeners that all call
 * the activity's single onClick. The binding keeps its own reference to each clickable view, so
 * unbind can detach those listeners. The binding is live from construction until unbind, and
 * unbind can run once.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

/**
 * Holds the link between one activity instance and its views, so the binding must be created after
 * the layout is inflated and unbound before the activity is discarded.
 */
public class KGMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private KGMoneyActivity target;

    /**
     * Searches the window's decor view, so the activity must have set its content view first, or
     * the first required lookup throws an IllegalStateException naming the field.
     */
    public KGMoneyActivity_ViewBinding(KGMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order, and any id missing under source stops the binding with an exception,
     * leaving earlier fields set and later ones untouched.
     */
    public KGMoneyActivity_ViewBinding(final KGMoneyActivity target, View source) {
        this.target = target;

        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.view_home_top = Utils.findRequiredView(source, R.id.view_home_top, "field 'view_home_top'");
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        View view;
        // The description names both the field and the method, so an error for a missing id tells
        // the maintainer both uses of this view.
        view = Utils.findRequiredView(source, R.id.img_qcode, "field 'img_qcode' and method 'onClick'");
        // castView throws if the view found for this id is not an ImageView.
        target.img_qcode = Utils.castView(view, R.id.img_qcode, "field 'img_qcode'", ImageView.class);
        // Kept by the binding as well as by the activity, because unbind clears the activity's
        // field before it detaches the listener.
        imgQcodeView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
        // clicks, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this binding routes to this same onClick, so the activity must
                // branch on clickedView's id to tell the thirteen views apart.
                target.onClick(clickedView);
            }
        });
        target.lin_show_no = Utils.findRequiredViewAsType(source, R.id.lin_show_no, "field 'lin_show_no'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_show_no, "field 'tv_show_no' and method 'onClick'");
        target.tv_show_no = Utils.castView(view, R.id.tv_show_no, "field 'tv_show_no'", TextView.class);
        tvShowNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_open, "field 'img_open' and method 'onClick'");
        target.img_open = Utils.castView(view, R.id.img_open, "field 'img_open'", ImageView.class);
        imgOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_guide, "field 'rel_guide' and method 'onClick'");
        target.rel_guide = Utils.castView(view, R.id.rel_guide, "field 'rel_guide'", RelativeLayout.class);
        relGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The four guide images are bound as fields only and get no listener here.
        target.img_guide1 = Utils.findRequiredViewAsType(source, R.id.img_guide1, "field 'img_guide1'", ImageView.class);
        target.img_guide2 = Utils.findRequiredViewAsType(source, R.id.img_guide2, "field 'img_guide2'", ImageView.class);
        target.img_guide3 = Utils.findRequiredViewAsType(source, R.id.img_guide3, "field 'img_guide3'", ImageView.class);
        target.img_guide4 = Utils.findRequiredViewAsType(source, R.id.img_guide4, "field 'img_guide4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_no_data, "field 'rel_no_data' and method 'onClick'");
        target.rel_no_data = Utils.castView(view, R.id.rel_no_data, "field 'rel_no_data'", RelativeLayout.class);
        relNoDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound only for its click, so the activity has no field for this view and the binding's
        // reference is the only one kept.
        view = Utils.findRequiredView(source, R.id.rel_bac, "method 'onClick'");
        relBacView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_record, "method 'onClick'");
        imgRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_rule, "method 'onClick'");
        imgRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_my_coupon, "method 'onClick'");
        relMyCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_my_bean, "method 'onClick'");
        relMyBeanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_my_shopcard, "method 'onClick'");
        relMyShopcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_recharge, "method 'onClick'");
        linRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_out, "method 'onClick'");
        linOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Reverses the constructor: it clears the activity's view fields and then detaches and drops
     * every listener.
     */
    @Override
    public void unbind() {
        KGMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second call throws instead of running on half-cleared
        // state.
        this.target = null;

        // After this, any access to these fields from the activity gets null, so unbind must come
        // after the activity's last use of its views.
        target.view_home_top = null;
        target.tv_balance = null;
        target.img_qcode = null;
        target.lin_show_no = null;
        target.tv_show_no = null;
        target.tv_card_id = null;
        target.img_open = null;
        target.rel_guide = null;
        target.img_guide1 = null;
        target.img_guide2 = null;
        target.img_guide3 = null;
        target.img_guide4 = null;
        target.rel_no_data = null;

        // Each listener captures the final target, so a view left with its listener would keep the
        // activity reachable.
        imgQcodeView.setOnClickListener(null);
        imgQcodeView = null;
        tvShowNoView.setOnClickListener(null);
        tvShowNoView = null;
        imgOpenView.setOnClickListener(null);
        imgOpenView = null;
        relGuideView.setOnClickListener(null);
        relGuideView = null;
        relNoDataView.setOnClickListener(null);
        relNoDataView = null;
        relBacView.setOnClickListener(null);
        relBacView = null;
        imgRecordView.setOnClickListener(null);
        imgRecordView = null;
        imgRuleView.setOnClickListener(null);
        imgRuleView = null;
        relMyCouponView.setOnClickListener(null);
        relMyCouponView = null;
        relMyBeanView.setOnClickListener(null);
        relMyBeanView = null;
        relMyShopcardView.setOnClickListener(null);
        relMyShopcardView = null;
        linRechargeView.setOnClickListener(null);
        linRechargeView = null;
        linOutView.setOnClickListener(null);
        linOutView = null;
    }

    /**
     * One reference per view that received a listener, thirteen in all; each is non-null only
     * between construction and unbind.
     */
    private View imgQcodeView;
    private View tvShowNoView;
    private View imgOpenView;
    private View relGuideView;
    private View relNoDataView;
    private View relBacView;
    private View imgRecordView;
    private View imgRuleView;
    private View relMyCouponView;
    private View relMyBeanView;
    private View relMyShopcardView;
    private View linRechargeView;
    private View linOutView;
}
