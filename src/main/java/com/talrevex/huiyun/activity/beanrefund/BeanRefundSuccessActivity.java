/*
 * Shown after a bean refund. On start it fetches the user's bean and point balances and stores
 * them in static CommonConstans fields. Its buttons and the back key close this screen together
 * with earlier refund screens through AppManager, and the exits differ in how far they unwind.
 * tv_check also opens MemberCodeActivity, tv_back_main also closes ExchangeBeanActivity and
 * KGMoneyActivity, and the bar back button or back key close only the refund flow.
 */
package com.talrevex.huiyun.activity.beanrefund;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.activity.MemberCodeActivity;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BeanPointsModel;
import com.talrevex.huiyun.utils.BaseUtil;

import java.util.HashMap;

public class BeanRefundSuccessActivity extends BaseActivity {

    @Override
    public void initCreat() {
        // The refresh has no visible effect on this screen; it only updates the static balances.
        getInfo();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bean_refund_success;
    }

    @Override
    protected String setBarTitle() {
        return "支付成功";
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Closes this screen plus the amount entry and type choice screens, then opens the
            // member code screen.
            case R.id.tv_check:
                finish();
                AppManager.getAppManager().finishActivity(BeanRefundInfoActivity.class);
                AppManager.getAppManager().finishActivity(ChooiseBeanRefundTypeActivity.class);
                startActivity(new Intent(ct, MemberCodeActivity.class));
                break;
            // The widest unwind: besides the refund screens it also closes the bean exchange and
            // KG money screens.
            case R.id.tv_back_main:
                finish();
                AppManager.getAppManager().finishActivity(BeanRefundInfoActivity.class);
                AppManager.getAppManager().finishActivity(ChooiseBeanRefundTypeActivity.class);
                AppManager.getAppManager().finishActivity(ExchangeBeanActivity.class);
                AppManager.getAppManager().finishActivity(KGMoneyActivity.class);
                break;
            case R.id.rel_bar_back:
                finish();
                AppManager.getAppManager().finishActivity(BeanRefundInfoActivity.class);
                AppManager.getAppManager().finishActivity(ChooiseBeanRefundTypeActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the bar back button. super is skipped for this key, so only the
        // closes here run before false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            AppManager.getAppManager().finishActivity(BeanRefundInfoActivity.class);
            AppManager.getAppManager().finishActivity(ChooiseBeanRefundTypeActivity.class);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void getInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/bean_point"), map, new ChildResponseCallback<LzyResponse<BeanPointsModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<BeanPointsModel> data) {
                //宽豆余额
                CommonConstans.MYBEANNUM = data.data.getBean();
                // The supermarket points are narrowed to float; the store points are stored as
                // returned.
                CommonConstans.CARD_POINT = (float) data.data.getCards().getSupermarket_point();
                CommonConstans.CARD_STORE_POINT = data.data.getCards().getStore_point();
            }

            @Override
            public void onError(LzyResponse<BeanPointsModel> data) {
                // On an error or failure only a toast is shown, and the static balances keep their
                // previous values.
                BeanRefundSuccessActivity.this.toast(data.errmsg);
            }

            @Override
            public void onFilure(String message) {
                BeanRefundSuccessActivity.this.toast(message);
            }
        });
    }
}
