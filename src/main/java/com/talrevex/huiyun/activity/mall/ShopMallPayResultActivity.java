/*
 * Shows the paid price after a successful mall purchase and sets a stored flag that asks for the
 * cart to be refreshed. The close button just finishes the page, and the order button opens the
 * exchange record page first.
 */
package com.talrevex.huiyun.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.utils.SPUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能：购买成功页面
 */
public class ShopMallPayResultActivity extends BaseActivity {

    @BindView(R.id.tv_price)
    TextView tv_price;

    private String priceText;

    @Override
    public void initCreat() {
        // The flag is written as soon as this page is created, so the cart refresh is requested
        // even if the user leaves without tapping anything.
        SPUtils.saveBoolean(ct, "isRefershCart", true);
        // The price text is shown exactly as the caller passed it in the intent extra.
        priceText = getIntent().getStringExtra("priceText");
        tv_price.setText(priceText);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_pay_result;
    }

    @Override
    protected String setBarTitle() {
        return "支付成功";
    }


    @OnClick({R.id.tv_close, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_order:
                // Opens the record page and finishes this one, so going back from the records does
                // not return to the payment result.
                startActivity(new Intent(ct, ShopMallExchangeRecordActivity.class));
                finish();
                break;

        }
    }
}
