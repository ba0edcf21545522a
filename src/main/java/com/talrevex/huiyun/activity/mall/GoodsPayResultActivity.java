/*
 * Shows the result screen after a goods order, with orderNo taken from the intent. Back-to-main
 * closes this screen and, through AppManager, the goods detail and card payment screens too, while
 * order-info closes it and opens the shop order list.
 */
package com.talrevex.huiyun.activity.mall;

import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;

public class GoodsPayResultActivity extends BaseActivity {
    private String orderNo;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_pay_result;
    }

    @Override
    protected String setBarTitle() {
        return "支付结果";
    }

    @Override
    public void initCreat() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_main:
                finish();
                AppManager.getAppManager().finishActivity(GoodsInfoActivity.class);
                AppManager.getAppManager().finishActivity(ChooiseCardPayActivity.class);
                break;
            case R.id.tv_order_info:
                finish();
                startActivity(new Intent(ct,MyShopOrdersActivity.class));
                break;
        }
    }
}
