/*
 * Shows a static failure screen titled 扫描结果, which ScanningActivity opens when a vending order
 * reply has a blank asset id.
 */
package com.talrevex.huiyun.activity;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class ScanningFaileActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_scanning_faile;
    }

    @Override
    protected String setBarTitle() {
        return "扫描结果";
    }

    @Override
    public void initCreat() {

    }
}
