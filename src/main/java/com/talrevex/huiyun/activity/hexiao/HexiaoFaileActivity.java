/*
 * Shows a failed write-off and lets the user retry it with the exact request map that the confirm
 * screen passed as "params". Each tap on tv_again posts that map again to the same pay endpoint.
 * Success opens the result page with the map's amount and closes this one, while any error or
 * failure only shows a message and leaves retry available.
 */
package com.talrevex.huiyun.activity.hexiao;

import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.HexiaoQueryInfoModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

/**
 * 核销失败页面
 */

public class HexiaoFaileActivity extends BaseActivity {
    private HashMap<String, Object> params;

    @Override
    public void initCreat() {
        // Read once at creation and reused unchanged by every retry, so each retry sends the same
        // card, serial number and amount.
        params = (HashMap<String, Object>) getIntent().getSerializableExtra("params");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_again:
                hexiao();
                break;

        }
    }

    /**
     * 核销
     */
    private void hexiao() {
        WaitingUtil.getInstance().show(this);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/3rd/card/pay"), params, new ChildResponseCallback<LzyResponse<HexiaoQueryInfoModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<HexiaoQueryInfoModel> response) {
                WaitingUtil.getInstance().diss();
                // The amount is read back out of the request map and cast, so it must have been
                // stored there as a String.
                startActivity(new Intent(ct, HexiaoResultActivity.class).putExtra("amount", (String) params.get("amount")));
                finish();
            }

            @Override
            public void onError(LzyResponse<HexiaoQueryInfoModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_hexiao_faile;
    }

    @Override
    protected String setBarTitle() {
        return "核销失败";
    }


}
