/*
 * Shows a scan-error screen that holds no data of its own; its only action closes it when tv_back
 * is tapped, a click routed in by the binding class.
 */
package com.talrevex.huiyun.activity.scanning;

import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

/**
 * 扫码信息错误
 */
public class ScanningFailActivity extends BaseActivity{
    @Override
    protected int getContentViewId() {
        return R.layout.activitiy_scanning_fail;
    }

    @Override
    public void initCreat() {

    }

    @Override
    protected String setBarTitle() {
        return "扫码信息错误";
    }

    public void onClick(View v){
        if(v.getId() == R.id.tv_back)
            finish();
    }
}
