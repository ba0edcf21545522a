/*
 * Shows the result of a payment and closes ScanToPayBusicCodeActivity when it opens. For type 0 or
 * 2, the "payBean" extra is a bean count: it is shown with the 豆 suffix and subtracted from the
 * static CommonConstans.MYBEANNUM. Any other type shows the amount with the 元 suffix and leaves
 * the bean count unchanged.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.scanning.ScanToPayBusicCodeActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.common.CommonConstans;

public class KGCFBeanPaySuccessActivity extends BaseActivity {

    TextView tv_bean_num;
    TextView tv_des;
    private String payBean;
    private int type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kgcf_beanpay_success;
    }

    @Override
    protected String setBarTitle() {
        return "支付成功";
    }

    @Override
    public void initCreat() {
        AppManager.getAppManager().finishActivity(ScanToPayBusicCodeActivity.class);
        payBean = getIntent().getStringExtra("payBean");
        // Defaults to 0 when the extra is missing, so the bean branch is taken.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0 || type == 2) {
            tv_des.setText("支付成功，你本次共支付宽豆");
            tv_bean_num.setText(payBean + "豆");
            // Integer.valueOf throws NumberFormatException when payBean is null or not a whole
            // number such as "12.5". For example, MYBEANNUM 100 and payBean "30" give 70.
            CommonConstans.MYBEANNUM = CommonConstans.MYBEANNUM - Integer.valueOf(payBean);
        } else {
            tv_des.setText("支付成功，你本次共支付");
            tv_bean_num.setText(payBean + "元");
        }
    }

    /**
     * Only the back button is handled, and it closes the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
