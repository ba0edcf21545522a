/*
 * Shows the invoicing rules text fetched from the server. initCreat requests the config entry
 * keyed invoice_ruler from v1/app/config. On success its value fills tv_des; an error response or
 * a failed request is shown as a toast instead.
 */
package com.talrevex.huiyun.activity.invoice;

import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InvoiceAboutModel;
import com.talrevex.huiyun.utils.BaseUtil;

import java.util.HashMap;

/**
 * 开票说明
 */
public class InvoiceAboutActivity extends BaseActivity {

    TextView tv_des;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice_about;
    }

    @Override
    protected String setBarTitle() {
        return "开票说明";
    }

    @Override
    public void initCreat() {
        getInfo();
    }

    /**
     * 开票说明
     */
    private void getInfo(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("key","invoice_ruler");
        // The callback is built with ct, the screen's context. On success response.data is read
        // directly, so the server must return a data object.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/config"), map, new ChildResponseCallback<LzyResponse<InvoiceAboutModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<InvoiceAboutModel> response) {
                tv_des.setText(response.data.getValue());
            }

            @Override
            public void onError(LzyResponse<InvoiceAboutModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }
}
