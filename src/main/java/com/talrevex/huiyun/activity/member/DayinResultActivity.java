/*
 * Shows the activity_dayin_result layout, returns 打印凭据 as its bar title, and finishes itself when
 * tv_close is tapped.
 */
package com.talrevex.huiyun.activity.member;

import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

/**
 * 打印凭据的结果
 */
public class DayinResultActivity extends BaseActivity {

    @Override
    public void initCreat() {
    }

    public void onClick(View view) {
        // Only tv_close is handled; any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dayin_result;
    }

    @Override
    protected String setBarTitle() {
        return "打印凭据";
    }
}
