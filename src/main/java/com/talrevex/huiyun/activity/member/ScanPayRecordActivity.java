/*
 * Shows one consumption record passed in the intent extra "model" and lets the user print its
 * certificate. initCreat warns by toast when the "isbind" preference is not set, then either hides
 * the record block when no model arrived or fills in the shop name, a date, time, till and
 * transaction line, and the amount. The print button sends the model's certificate to dayin, which
 * posts it and opens DayinResultActivity on success.
 */
package com.talrevex.huiyun.activity.member;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CarParkTicketModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class ScanPayRecordActivity extends BaseActivity {

    @BindView(R.id.tv_deal_no)
    TextView tv_deal_no;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.lin_big)
    LinearLayout lin_big;
    /**
     * Set once in initCreat from the intent extra; onClick reads its certificate.
     */
    private CarParkTicketModel model;

    @Override
    public void initCreat() {
        // A missing key counts as unbound because of the false default; this only warns, and the
        // screen still loads either way.
        if (!SPUtils.getBoolean(ct,"isbind",false)){
            toast("请绑定超市会员后使用该功能");
        }
        model = (CarParkTicketModel) getIntent().getSerializableExtra("model");
        // Without a model the whole lin_big block is hidden and the text views keep their layout
        // contents.
        if (model == null) {
            lin_big.setVisibility(View.GONE);
        } else {
            tv_deal_no.setText(model.getShop_name());
            // substring(5) drops the first five characters and dashes become slashes, so a
            // yyyy-MM-dd value shows as MM/dd. A null date gives an empty part, while time, till
            // and transaction number are appended as they are.
            tv_date.setText((model.getDate()!=null?model.getDate().substring(5).replaceAll("-","/"):"")+" "+model.getTime() + "   款台："+model.getPos_id() + "   交易号："+model.getList_no());
            tv_price.setText(model.getAmount());
        }


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_pay_record;
    }

    @Override
    protected String setBarTitle() {
        return "消费记录";
    }

    @OnClick({
            R.id.tv_complet
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_complet:  // 打印凭据
                dayin(model.getCertificate());
                break;
        }
    }

    /**
     * Posts the record's certificate to the carpark ticket step2 endpoint. It dismisses the waiting
     * dialog when the request ends, and only on success opens DayinResultActivity.
     */
    private void dayin(String certificate) {
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("certificate", certificate);

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/user/carpark_ticket/step2"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse data) {
                WaitingUtil.getInstance().diss();
                startActivity(new Intent(ct,DayinResultActivity.class));
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                // onError shows the errmsg from the response body, and onFilure shows the plain
                // message string it receives.
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }
}
