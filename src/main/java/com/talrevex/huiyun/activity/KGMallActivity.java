/*
 * Shows the points mall screen with the activity_kg_mall layout and the title 积分商城; initCreat adds
 * no behaviour, so the layout alone defines what appears.
 */
package com.talrevex.huiyun.activity;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

/**
 * 会员积分商城
 */
public class KGMallActivity extends BaseActivity {

    @Override
    public void initCreat() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kg_mall;
    }

    @Override
    protected String setBarTitle() {
        return "积分商城";
    }
}
