/*
 * Shows one issued invoice from the "item" extra (shop, title, amount and issue date), then asks
 * the server for the card orders it covers. The order IDs come from the comma-separated
 * deal_orders string. The reply is stored in list and its size is shown, and tapping the orders
 * row passes that list on to AlreadyOpenInvoiceInfoActivity.
 */
package com.talrevex.huiyun.activity.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InvoiceOrderListModel;
import com.talrevex.huiyun.model.UserPayRecordModel;
import com.talrevex.huiyun.utils.BaseUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlreadyOpenActivity extends BaseActivity {
    TextView tv_shop_name, tv_value, tv_creat_time, tv_header, tv_orders;
    private InvoiceOrderListModel item;
    /**
     * Stays null until a successful reply, so a tap before then sends a null extra.
     */
    private List<UserPayRecordModel> list;

    @Override
    public void initCreat() {
        item = (InvoiceOrderListModel) getIntent().getSerializableExtra("item");
        tv_creat_time.setText("开票日期：" + BaseUtil.getCommonDateTime(item.getCreate_time()));
        tv_shop_name.setText(item.getShop_name());
        tv_header.setText(item.getTitle());
        tv_value.setText(item.getValue() + "元");
        getRecords();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.actvity_already_open;
    }

    @Override
    protected String setBarTitle() {
        return "已开具";
    }

    public void onClick(View view) {
        if (view.getId() == R.id.lin_orders) {
            // The cast to Serializable works because onSucess always builds an ArrayList.
            startActivity(new Intent(ct, AlreadyOpenInvoiceInfoActivity.class).putExtra("list", (Serializable) list));
        }
    }

    private void getRecords() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", getUserIds());
        // split turns "101,102" into a two-element array, which is sent as the orders value.
        param.put("orders", item.getDeal_orders().split(","));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/orders"), param, new ChildResponseCallback<LzyResponse<List<UserPayRecordModel>>>(ct) {
            @Override
            public void onSucess(LzyResponse<List<UserPayRecordModel>> bean) {
                list = new ArrayList<>();
                // With null data the list stays empty and the count text is left unchanged.
                if (bean.data != null) {
                    list.addAll(bean.data);
                    tv_orders.setText("包含" + bean.data.size() + "个订单");

                }
            }

            @Override
            public void onError(LzyResponse<List<UserPayRecordModel>> bean) {

                toast(bean.errmsg);

            }

            @Override
            public void onFilure(String message) {

                toast(message);

            }

        });
    }

}
