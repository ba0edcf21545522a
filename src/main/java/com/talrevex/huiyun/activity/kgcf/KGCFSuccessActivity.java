/*
 * Result page for a successful recharge or transfer. The "isRecharge" extra picks the title and
 * message, and only shows the again button for a recharge. That button closes this page and opens
 * EntityCardRechargeActivity, while back simply closes it.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class KGCFSuccessActivity extends BaseActivity {
    TextView tv_again, tv_des;
    private boolean isRecharge;//是否是充值

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kgcf_success;
    }

    @Override
    protected String setBarTitle() {
        return "";
    }

    @Override
    public void initCreat() {
        isRecharge = getIntent().getBooleanExtra("isRecharge", false);

        setBarTitle(isRecharge ? "充值成功" : "转账成功");
        tv_des.setText(isRecharge ? "充值成功" : "转账成功");
        // With "isRecharge" missing the extra defaults to false, so the page shows the transfer
        // text and hides the again button.
        tv_again.setVisibility(isRecharge ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_again:
                finish();
                startActivity(new Intent(ct, EntityCardRechargeActivity.class));
                break;
        }

    }

}
