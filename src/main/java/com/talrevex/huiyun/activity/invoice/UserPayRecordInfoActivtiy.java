/*
 * Detail screen for one card purchase record, passed under "model" by UserPayRecordActivity. It
 * shows the record's order id, creation time and paid value. It then requests that order's line
 * items by order id and lists them in rv_goods.
 */
package com.talrevex.huiyun.activity.invoice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.UserPayRecordInfoAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.UserPayRecordInfoModel;
import com.talrevex.huiyun.model.UserPayRecordModel;
import com.talrevex.huiyun.utils.BaseUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 储值卡购买记录详情
 */
public class UserPayRecordInfoActivtiy extends BaseActivity {

    /**
     * Assigned by UserPayRecordInfoActivtiy_ViewBinding before use.
     */
    TextView tv_yuan;
    ImageView img_parking;
    TextView tv_deal_no;
    TextView tv_date;


    TextView tv_price;

    RecyclerView rv_goods;
    private UserPayRecordInfoAdapter goodsAdapter;
    private UserPayRecordModel model;

    @Override
    public void initCreat() {
       // The extra is required: without it model is null, and the next line throws
       // NullPointerException.
       model = (UserPayRecordModel) getIntent().getSerializableExtra("model");
        tv_deal_no.setText(model.getOrder_id());
        tv_date.setText(model.getCreate_time());
        // Concatenating with "" hands setText text rather than a number; setText(int) would treat
        // a number as a string resource id.
        tv_price.setText(""+model.getPay_value());
        getInfo();

    }

    private void getInfo() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", getUserIds());
        // The order id from the passed record selects which order's items the server returns.
        param.put("order_id", model.getOrder_id());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/order/info"), param,
                new ChildResponseCallback<LzyResponse<List<UserPayRecordInfoModel>>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<List<UserPayRecordInfoModel>> response) {
                        // The reply's list goes to a new adapter as is. The error paths only show
                        // a toast and leave rv_goods without an adapter.
                        goodsAdapter = new UserPayRecordInfoAdapter(ct,response.data);
                        rv_goods.setLayoutManager(new LinearLayoutManager(ct));
                        rv_goods.setAdapter(goodsAdapter);
                    }

                    @Override
                    public void onError(LzyResponse<List<UserPayRecordInfoModel>> response) {
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String err) {
                        toast(err);
                    }
                });
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_record_info;
    }

    @Override
    protected String setBarTitle() {
        return "储值卡购买记录";
    }

}
