/*
 * Bottom sheet for picking one shop card from the confirm-order screen's shopCardList, which it
 * reaches through the static ComfirmOrderActivity instance. The constructor binds that same list
 * to a ChooiseShopCardAdapter, so isCheck changes made here are seen by the activity. A child
 * click clears every card's flag, marks the tapped card, passes it to changeShopCardTv and
 * dismisses the sheet. The cancel row only dismisses.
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
import com.talrevex.huiyun.activity.ComfirmOrderActivity;
import com.talrevex.huiyun.adapter.ChooiseShopCardAdapter;
import com.talrevex.huiyun.model.InUseBean;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class PopChooiseShopCard extends BasePopupWindow {

    private Context context;
    private View popupView;
    private RecyclerView recyclerView;
    private RelativeLayout rel_cancel;
    private ChooiseShopCardAdapter adapter;

    public PopChooiseShopCard(Context context) {
        super((Activity) context);
        this.context=context;
        // As in the address sheet, recyclerView is assigned in onCreatePopupView, so this line
        // relies on that method having run inside super.
        adapter=new ChooiseShopCardAdapter(ComfirmOrderActivity.comfirmOrderActivity.shopCardList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps the selection single. With three cards and a tap
                // at position 1, the flags end as false, true, false.
                for(InUseBean bean:ComfirmOrderActivity.comfirmOrderActivity.shopCardList){
                    bean.isCheck=false;
                }
                if(ComfirmOrderActivity.comfirmOrderActivity!=null){
                    ComfirmOrderActivity.comfirmOrderActivity.shopCardList.get(position).isCheck=true;
                    ComfirmOrderActivity.comfirmOrderActivity.changeShopCardTv(ComfirmOrderActivity.comfirmOrderActivity.shopCardList.get(position));
                }
            dismiss();
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        popupView= LayoutInflater.from(getContext()).inflate(R.layout.pop_chooise_shop_card, null);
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
        // Taps on the lin_click view dismiss the sheet, just as the cancel row does through its
        // own listener.
        return popupView.findViewById(R.id.lin_click);
    }

    @Override
    protected Animation initExitAnimation() {
        return SimpleAnimUtil.getDefaultScaleOutAnimation(0,750,300);
    }
}
