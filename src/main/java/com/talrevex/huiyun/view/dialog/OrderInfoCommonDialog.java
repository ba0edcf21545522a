/*
 * Confirms either deleting an order (commonType 0) or cancelling one (commonType 1). On confirm it
 * calls deletOrder or returnOrder on the static OrdersInfoActivity.ordersInfoActivity, but only
 * when that reference is set.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.OrdersInfoActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class OrderInfoCommonDialog extends BaseDialog {

    private Context ct;
    private int commonType;

    public OrderInfoCommonDialog(Context ct, int commonType) {
        super(ct);

        this.ct = ct;
        this.commonType = commonType;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);

        // Any other commonType leaves the title and tip exactly as the layout defines them.
        if(commonType == 0){
            tv_title_type.setText("删除订单");
            tv_tips.setText("删除后将无法在订单列表中查看此订单，是否继续删除？");
        }else if(commonType == 1){
            tv_title_type.setText("取消订单");
            tv_tips.setText("取消订单后将无法领取商品，宽豆或现金将在24小时内返回到你的账户中，是否继续取消订单？");
        }
    }

    TextView tv_title_type,tv_tips;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
            case R.id.tv_cancel:
                dismiss();
                break;
            // Confirm does not dismiss the dialog. Every commonType except 0 goes to returnOrder,
            // and nothing runs when the activity reference is null.
            case R.id.tv_confirm:
                if(OrdersInfoActivity.ordersInfoActivity != null){
                    if(commonType == 0){
                        OrdersInfoActivity.ordersInfoActivity.deletOrder();
                    }else {
                        OrdersInfoActivity.ordersInfoActivity.returnOrder();
                    }
                }
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_order_info_common;
    }
}
