/*
 * Lets the user pick how to pay for a scanned order. It reads a SceneDataBean from the launching
 * intent's "data" extra and forwards it under the key "result" to BeanPayActivity. The two
 * tappable rows start the same screen and differ only in whether a "type" extra of 1 is added. The
 * click wiring lives in the companion binding class.
 */
package com.talrevex.huiyun.activity.scanning;

import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.kgcf.BeanPayActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.SceneDataBean;

/**
 * 选择支付方式
 */
public class ScanToPayBusicCodeActivity extends BaseActivity{

    private SceneDataBean data;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_topay_busicode;
    }

    @Override
    protected String setBarTitle() {
        return "选择支付方式";
    }

    @Override
    public void initCreat() {
        // If the caller did not supply the "data" extra, data stays null and is passed on as null
        // by both branches below.
        data = (SceneDataBean) getIntent().getSerializableExtra("data");
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.lin_beanpay:
                startActivity(new Intent(ct, BeanPayActivity.class).putExtra("result",data));
                break;
            case R.id.lin_kgcfpay:
                // The only difference from the lin_beanpay branch is this "type" extra of 1; the
                // lin_beanpay branch sends no "type" at all.
                startActivity(new Intent(ct, BeanPayActivity.class).putExtra("result",data)
                        .putExtra("type",1));
                break;
        }
    }
}
