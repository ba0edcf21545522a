/*
 * Shows the outcome of a card gift. On creation it stores true under the preference key
 * "bindrefersh", and its back button just closes the screen.
 */
package com.talrevex.huiyun.activity;

import android.view.View;

import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.utils.SPUtils;

public class GiveCardResultActivity extends BaseActivity {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_give_card_result;
    }

    @Override
    protected String setBarTitle() {
        return "赠送结果";
    }

    @Override
    public void initCreat() {
        SPUtils.saveBoolean(ct,"bindrefersh",true);
    }

    @OnClick({R.id.tv_back_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_main:
                finish();
                break;
        }
    }


}
