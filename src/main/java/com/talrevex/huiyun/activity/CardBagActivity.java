/*
 * Card and coupon wallet screen. Every onResume posts the user id to the package endpoint and
 * writes the coupon and stored-value card counts into two labels, so the counts refresh whenever
 * the user comes back from a child screen. The stored-value card row sends a user with no saved id
 * to LoginRegisterActivity. The coupon row opens MyCouponActivity directly.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonJump;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CarBagNumModel;
import com.talrevex.huiyun.utils.BaseUtil;

import java.util.HashMap;

public class CardBagActivity extends BaseActivity {

    TextView tv_num,tv_shaop_card_num;

    @Override
    public void initCreat() {

    }

    @Override
    protected String setBarTitle() {
        return "卡券包";
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_shop_card://储值卡
                //我的储值卡
                if (getUserIds().equals("")){
                    startActivity(new Intent(ct,LoginRegisterActivity.class));
                }else {
                    CommonJump.jumpToMyShopCardActivity(ct);
                }
                break;
            case R.id.rel_my_coupon:
                //我的优惠券
                startActivity(new Intent(ct,MyCouponActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts are fetched here rather than once at creation, so they update after buying or
        // binding on another screen.
        getNum();
    }

    private void getNum() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id",getUserIds());
        // No waiting indicator is shown, and errors only toast, so the labels keep their previous
        // text on failure.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/package"), map, new ChildResponseCallback<LzyResponse<CarBagNumModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<CarBagNumModel> data) {
                // Each count is shown with the suffix "张", for example a coupon_count of 3 shows
                // "3张".
                tv_num.setText(data.data.getCoupon_count()+"张");
                tv_shaop_card_num.setText(data.data.getCard_count()+"张");
            }

            @Override
            public void onError(LzyResponse<CarBagNumModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String error) {
                toast(error);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card_bag;
    }
}
