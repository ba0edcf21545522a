/*
 * Success screen that shows the "amount" extra followed by the yuan unit. The order button opens
 * the record list and closes this screen; the close button only finishes it.
 */
package com.talrevex.huiyun.activity.hexiao;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class HexiaoResultActivity extends BaseActivity {
    TextView  tv_price;
    private String amount;
    @Override
    public void initCreat() {
        amount = getIntent().getStringExtra("amount");
        tv_price.setText(amount + "元");

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hexiao_result;
    }

    @Override
    protected String setBarTitle() {
        return "核销成功";
    }

    public void onClick(View view) {
        switch (view.getId()) {
                case R.id.tv_order:
                // Calling finish() after starting the list keeps this screen off the back stack.
                startActivity(new Intent(ct,HexiaoRecordActivity.class));
                finish();
                break;
                case R.id.tv_close:
                finish();
                break;
        }
    }

}
