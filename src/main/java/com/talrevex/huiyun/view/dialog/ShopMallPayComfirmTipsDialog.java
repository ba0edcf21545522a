/*
 * Shows the goods name, quantity, pickup store and pickup time before an order is paid. Close and
 * cancel only dismiss; the pay button dismisses and then asks the static
 * NewShopMallPayConfirmActivity instance to submit the payment through orderPaymentFix.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.NewShopMallPayConfirmActivity;
import com.talrevex.huiyun.base.BaseDialog;

/**
 * 支付确认提示，
 */
public class ShopMallPayComfirmTipsDialog extends BaseDialog {


    private Context ct;
    /**
     * Held from the constructor and copied into the four text views in initData.
     */
    private String name,num,takeStore,takeTime;




    TextView tv_goods_name,tv_goods_num,tv_take_store,tv_take_time;

    public ShopMallPayComfirmTipsDialog(Context context,String name,String num,String takeStore,String takeTime) {
        super(context);
        ct=context;
        this.name=name;
        this.num=num;
        this.takeStore=takeStore;
        this.takeTime=takeTime;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_shopmall_pay_comfirm_tips;
    }

    @Override
    protected void initData() {
        // Tapping outside the dialog dismisses it without paying.
        setCanceledOnTouchOutside(true);
        tv_goods_name.setText(name);
        tv_goods_num.setText(num);
        tv_take_store.setText(takeStore);
        tv_take_time.setText(takeTime);
    }


    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_cancel:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_pay: //提交订单
                // Dismissed first; the payment call depends on the static screen reference being
                // non-null.
                dismiss();

                NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.orderPaymentFix();
                break;

        }
    }
}
