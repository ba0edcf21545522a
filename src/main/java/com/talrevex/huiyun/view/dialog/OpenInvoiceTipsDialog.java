/*
 * Tells the user how long they have to collect an invoice. On show it fetches the
 * invoice_expire_days config value and writes it into the tip text. Its one button closes the
 * dialog and finishes OpenInvoiceActivity and InvoiceChooiseListActivity through AppManager.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.invoice.InvoiceChooiseListActivity;
import com.talrevex.huiyun.activity.invoice.OpenInvoiceActivity;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InvoiceAboutModel;
import com.talrevex.huiyun.utils.BaseUtil;

import java.util.HashMap;

public class OpenInvoiceTipsDialog extends BaseDialog {

    private Context ct;

    public OpenInvoiceTipsDialog(Context context) {
        super(context);

        ct = context;
    }

    @Override
    protected void initData() {
        // Outside taps are ignored; the button path is what also closes the two invoice screens.
        setCanceledOnTouchOutside(false);
        getInfo();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_open_invoice_tips;
    }

    /**
     * Assigned by OpenInvoiceTipsDialog_ViewBinding. The success callback writes to it without a
     * null check.
     */
    TextView tv_tips;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_iknow:
                dismiss();

                AppManager.getAppManager().finishActivity(OpenInvoiceActivity.class);
                AppManager.getAppManager().finishActivity(InvoiceChooiseListActivity.class);
                break;
        }
    }

    /**
     * Requests the config entry keyed invoice_expire_days. On success the returned value becomes
     * the day count in the tip, so a value of 7 reads as seven days. On error or failure only a
     * toast shows and the tip keeps its layout text.
     */
    private void getInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", "invoice_expire_days");

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/config"), map, new ChildResponseCallback<LzyResponse<InvoiceAboutModel>>(ct) {

            @Override
            public void onSucess(LzyResponse<InvoiceAboutModel> response) {
                tv_tips.setText("请于申请开票" + response.data.getValue() + "日内到店领取发票，逾期作废，需要重新提交开票申请！");
            }

            @Override
            public void onError(LzyResponse<InvoiceAboutModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String message) {
                toast(message);
            }
        });
    }
}
