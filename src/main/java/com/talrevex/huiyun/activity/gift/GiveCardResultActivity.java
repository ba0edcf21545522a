/*
 * Confirms that a gift was sent, sets the persisted "bindrefersh" flag on entry and closes when
 * the back-to-main button is tapped.
 */
package com.talrevex.huiyun.activity.gift;

import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.utils.SPUtils;

public class GiveCardResultActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_give_card_result;
    }

    @Override
    public void initCreat() {
        SPUtils.saveBoolean(ct, "bindrefersh", true);
    }

    public void onClick(View view) {
        switch (view.getId()){
            // This is the only id handled here. Any other id does nothing.
            case R.id.tv_back_main:
                finish();
                break;
        }
    }

    @Override
    protected String setBarTitle() {
        return "赠送结果";
    }
}
