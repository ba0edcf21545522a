/*
 * Shows the mall member page: the stored avatar and user name, the bean count from a static
 * constant, and the number of goods in the cart. The cart count comes from the server on creation
 * and again on each restart. The address, record, cart and bean rows each open their own activity.
 */
package com.talrevex.huiyun.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ShopMallCarNumModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能：宽豆商城个人中心
 */
public class ShopMallMemberActivity extends BaseActivity {

    @BindView(R.id.img_myheader)
    ImageView img_myheader;

    @BindView(R.id.tv_mybean)
    TextView tv_mybean;

    @BindView(R.id.tv_nologin_name)
    TextView tv_nologin_name;

    @BindView(R.id.tv_car_num)
    TextView tv_car_num;

    @Override
    public void initCreat() {
        // Avatar and name come from SharedPreferences and fall back to an empty string when
        // nothing is stored.
        XUtilsImageUtils.displayHeader(img_myheader, SPUtils.getString(ct, "userHeader", ""), true);
        tv_nologin_name.setText(SPUtils.getString(ct, "userName", ""));
        // CommonConstans.MYBEANNUM is read only here, so a change to it while this page stays
        // alive is not shown until the activity is recreated.
        tv_mybean.setText("宽豆：" + CommonConstans.MYBEANNUM);
        getCarNum();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the cart count on return, so additions or removals made on other pages appear
        // here.
        getCarNum();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_member;
    }

    @Override
    protected String setBarTitle() {
        return "宽豆商城个人中心";
    }

    /**
     * Each of the four ids opens one activity. The bean label opens ExchangeBeanActivity, so it
     * serves as a link as well as a display.
     */
    @OnClick({R.id.rel_record, R.id.rel_car, R.id.rel_adress, R.id.tv_mybean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_adress:
                startActivity(new Intent(ct, ShopMallAdressManagerActivity.class));
                break;
            case R.id.rel_record:
                startActivity(new Intent(ct, ShopMallExchangeRecordActivity.class));
                break;
            case R.id.rel_car:
                startActivity(new Intent(ct, ShopMallCarActivity.class));
                break;
            case R.id.tv_mybean:
                startActivity(new Intent(ct, ExchangeBeanActivity.class));
                break;
        }
    }

    /**
     * Posts the user id and writes the returned goods sum in parentheses; for example, 5 becomes
     * "(5)". On an error response or a failed request, only a toast is shown and the previous text
     * stays.
     */
    public void getCarNum() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/cart/goods/sum"), params, new ChildResponseCallback<LzyResponse<ShopMallCarNumModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ShopMallCarNumModel> response) {
                tv_car_num.setText("(" + response.data.getGoods_sum() + ")");
            }

            @Override
            public void onError(LzyResponse<ShopMallCarNumModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }


}
