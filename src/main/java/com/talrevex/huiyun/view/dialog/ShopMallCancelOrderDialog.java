/*
 * Confirmation dialog for shop order actions. tv_statue_des shows the message passed as statue,
 * and the type string decides what confirm does: "submitOrderTel" dials tel, "top" deletes the
 * record, and any other value is handled as a bottom button by the record screen's staute. Each
 * action goes through the static ShopMallRecordInfoActivity.shopMallRecordInfoActivity, except the
 * two calls that dial.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallRecordInfoActivity;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.utils.BaseUtil;

/**
 * 商城订单操作确认提示
 */
public class ShopMallCancelOrderDialog extends BaseDialog {

    private Context context;
    /**
     * statue is the text shown to the user; type selects the confirm action; tel stays null when
     * the three-argument constructor is used.
     */
    private String statue,tel,type;

    TextView tv_statue_des;
    public TextView tv_confirm;

    public ShopMallCancelOrderDialog(Context context,String type, String statue) {
        super(context);
        this.context=context;
        this.statue = statue;
        this.type = type;
    }
    /**
     * Supplies the phone number; in the staute 1 branch, left dials only when tel is non-null.
     */
    public ShopMallCancelOrderDialog(Context context,String type, String statue,String tel) {
        super(context);
        this.context=context;
        this.statue = statue;
        this.type = type;
        this.tel = tel;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_shopmall_cancel_order;
    }

    @Override
    protected void initData() {
        tv_statue_des.setText(statue);
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel: //左边
                dismiss();
                break;
            case R.id.tv_confirm:

                // The dialog is dismissed before the action runs.
                dismiss();
                // type must be non-null, because equals is called on it.
                if(type.equals("submitOrderTel")){
                    BaseUtil.callTel(context,tel);
                }else if(type.equals("top")){
                    // Reads the static record screen without a null check, so that screen must be
                    // alive.
                    ShopMallRecordInfoActivity.shopMallRecordInfoActivity.delete();
                }else {//底部俩个按钮
                    // For bottom buttons the action depends on the record's staute: 0 left cancels
                    // the payment; 1 left dials the shop when the dialog has its phone and requests
                    // a return otherwise, and right confirms receipt as status
                    // 6; 2 to 4 (self-pickup) left dials the store and right confirms pickup as 4.
                    // Any other staute does nothing.
                    if(ShopMallRecordInfoActivity.shopMallRecordInfoActivity.staute == 0){
                        if(type.equals("left")){ //取消订单
                            ShopMallRecordInfoActivity.shopMallRecordInfoActivity.payDelete();
                        }

                    }else if(ShopMallRecordInfoActivity.shopMallRecordInfoActivity.staute ==1){
                        // The non-null tel decides between calling the shop and the return request
                        // below.
                        if(type.equals("left") && tel != null){ //联系商家（三方券）
                            BaseUtil.callTel(context,tel);
                        }else if(type.equals("left")){ //退货申请
                            ShopMallRecordInfoActivity.shopMallRecordInfoActivity.returnOrder();
                        }else{//确认收货
                            changeStatue(6);

                        }
                    }else if(ShopMallRecordInfoActivity.shopMallRecordInfoActivity.staute == 2 || ShopMallRecordInfoActivity.shopMallRecordInfoActivity.staute
                            ==3|| ShopMallRecordInfoActivity.shopMallRecordInfoActivity.staute ==4){ //自提的三种
                        if(type.equals("left")){ //联系门店
                            BaseUtil.callTel(context,tel);
                        }else{ //确认取货

                            changeStatue(4);

                        }
                    }
                }


                break;

        }
    }

    /**
     * Passes the target status unchanged to the record screen's takeing.
     */
    private void changeStatue(int status) {
        ShopMallRecordInfoActivity.shopMallRecordInfoActivity.takeing(status);
    }
}
