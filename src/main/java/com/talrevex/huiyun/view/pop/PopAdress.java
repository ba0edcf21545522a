/*
 * Bottom sheet that lists the county entries passed in and returns the tapped one to the address
 * edit screen. onCreatePopupView inflates pop_adress and finds the list and the cancel row. The
 * constructor then fills the list using a ShopAdressAdapter and a vertical LinearLayoutManager.
 * Tapping an item dismisses the sheet and calls changeAdress on the static
 * ShopMallAdressEditActivity instance with the bean at that position.
 */
package com.talrevex.huiyun.view.pop;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallAdressEditActivity;
import com.talrevex.huiyun.adapter.ShopAdressAdapter;
import com.talrevex.huiyun.model.CountyListBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class PopAdress extends BasePopupWindow {

    private Context context;
    private View popupView;
    private RecyclerView recyclerView;
    private RelativeLayout rel_cancel;
    private List<CountyListBean> county_list;

    public PopAdress(Context context,List<CountyListBean> county_list) {
        // Requires an Activity context, since any other Context fails this cast.
        super((Activity) context);
        this.context=context;
        this.county_list=county_list;
        // recyclerView is only assigned in onCreatePopupView, so this code relies on the super
        // constructor having already called it; otherwise recyclerView would still be null here.
        ShopAdressAdapter adapter=new ShopAdressAdapter(county_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dismiss();
                ShopMallAdressEditActivity.shopMallAdressEditActivity.changeAdress(county_list.get(position));
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        popupView= LayoutInflater.from(getContext()).inflate(R.layout.pop_adress, null);
        recyclerView=popupView.findViewById(R.id.recyclerView);
        rel_cancel=popupView.findViewById(R.id.rel_cancel);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(750, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        // Taps on the lin_click view dismiss the sheet, in addition to the cancel row.
        return popupView.findViewById(R.id.lin_click);
    }

    @Override
    protected Animation initExitAnimation() {
        return SimpleAnimUtil.getDefaultScaleOutAnimation(0,1000,300);
    }
}
