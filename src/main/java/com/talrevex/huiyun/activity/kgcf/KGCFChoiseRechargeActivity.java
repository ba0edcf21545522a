/*
 * Choice screen that forwards the "kgNo" extra unchanged to either the physical-card recharge
 * screen or the stored-card picker. EntityCardRechargeActivity closes this screen through
 * AppManager after a successful recharge.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class KGCFChoiseRechargeActivity extends BaseActivity {
    private String kgNo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kgcf_choise_recharge;
    }

    @Override
    protected String setBarTitle() {
        return "选择充值方式";
    }

    @Override
    public void initCreat() {
        // May be null; it is passed along as received.
        kgNo = getIntent().getStringExtra("kgNo");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_entity_card_recharge:
                startActivity(new Intent(ct, EntityCardRechargeActivity.class)
                        .putExtra("kgNo", kgNo));

                break;
            case R.id.lin_shopcard:
                startActivity(new Intent(ct, KGCFChoiseCardActivity.class)
                        .putExtra("kgNo", kgNo));
                break;
        }
    }
}
