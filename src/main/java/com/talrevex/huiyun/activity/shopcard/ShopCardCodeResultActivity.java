/*
 * Payment-success screen that shows the amount and merchant name taken from the "getPay_money" and
 * "getMerchant_name" extras. Its close button finishes the screen, calls AppManager with
 * MainActivity's class, and moves the main screen's pager to page 2.
 */
package com.talrevex.huiyun.activity.shopcard;

import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;

//支付结果界面
public class ShopCardCodeResultActivity extends BaseActivity {

    TextView tv_busic, tv_price;
    private String getPay_money, getMerchant_name;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopcard_code_result;
    }

    @Override
    protected String setBarTitle() {
        return "支付成功";
    }

    @Override
    public void initCreat() {
        setBarX();
        getPay_money = getIntent().getStringExtra("getPay_money");
        getMerchant_name = getIntent().getStringExtra("getMerchant_name");
        // A missing extra is concatenated as "null", so the screen would show "null元".
        tv_price.setText(getPay_money + "元");
        tv_busic.setText(getMerchant_name);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_grey_x:
                finish();
                AppManager.getAppManager().finishAllActivity(MainActivity.class);
                // Goes through MainActivity's static reference, so that reference must be set when
                // this runs.
                MainActivity.mainActivity.viewPager.setCurrentItem(2);
                break;
        }
    }
}
