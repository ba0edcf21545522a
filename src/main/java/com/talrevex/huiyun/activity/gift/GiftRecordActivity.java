package com.talrevex.huiyun.activity.gift;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class GiftRecordActivity extends BaseActivity {

    @Override
    public void initCreat() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gift_record;
    }

    @Override
    protected String setBarTitle() {
        return "赠送记录";
    }
}
