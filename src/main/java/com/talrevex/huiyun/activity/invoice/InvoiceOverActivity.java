/*
 * Displays a read-only invoice-service screen for one InvoiceOrderListModel passed under "item",
 * showing its application date formatted from getCreate_time.
 */
package com.talrevex.huiyun.activity.invoice;

import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.InvoiceOrderListModel;
import com.talrevex.huiyun.utils.BaseUtil;

public class InvoiceOverActivity extends BaseActivity {

    TextView tv_date;

    private InvoiceOrderListModel item;

    @Override
    public void initCreat() {
        // Requires the caller to pass the order under "item"; with no extra, item is null and the
        // next line throws.
        item = (InvoiceOrderListModel) getIntent().getSerializableExtra("item");
        tv_date.setText("申请日期："+BaseUtil.getCommonDateTime(item.getCreate_time()));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice_over;
    }

    @Override
    protected String setBarTitle() {
        return "发票服务";
    }
}
