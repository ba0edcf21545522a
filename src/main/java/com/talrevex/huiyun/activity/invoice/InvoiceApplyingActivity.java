/*
 * Shows one invoice application as a QR code with its shop name, creation time and amount, fetched
 * from the server for the order passed in the "item" extra. Each successful fetch redraws the code
 * and restarts a 180-second timer on a handler. When the timer fires, the invalid notice and the
 * refresh icon appear. Tapping the icon fetches again, which hides them. Pending handler messages
 * are dropped when the activity is destroyed.
 */
package com.talrevex.huiyun.activity.invoice;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InvoiceApplyingModel;
import com.talrevex.huiyun.model.InvoiceOrderListModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;

public class InvoiceApplyingActivity extends BaseActivity {


    ImageView img_qcode;
    TextView tv_shop_name;
    TextView tv_date;
    TextView tv_value;
    TextView tv_qrcode_invalid;
    ImageView img_qrcode_refresh;

    private InvoiceOrderListModel item;
    private Bitmap mBitmap;
    private MyHandler myHandler;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice_applying;
    }

    @Override
    protected String setBarTitle() {
        return "发票申请中";
    }

    @Override
    public void initCreat() {
        item = (InvoiceOrderListModel) getIntent().getSerializableExtra("item");
        // Created before getInfo so that the success callback can schedule the expiry message.
        myHandler = new MyHandler();
        getInfo();
    }

    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.img_qrcode_refresh:
                getInfo();
                break;
        }
    }

    private void getInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        // Reads the id of the order from the extra, so the extra must be present before the first
        // fetch.
        map.put("id", item.getId());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/invoice/order/info"), map, new ChildResponseCallback<LzyResponse<InvoiceApplyingModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<InvoiceApplyingModel> response) {
                tv_qrcode_invalid.setVisibility(View.INVISIBLE);
                img_qrcode_refresh.setVisibility(View.GONE);
                setQRcode(response.data.getQr_code());
                tv_shop_name.setText(response.data.getShop_name());
                try {
                    // Keeps the first 19 characters of the timestamp and turns the "T" separator
                    // into a space; a null or shorter value throws and is swallowed, leaving the
                    // previous text in place.
                    tv_date.setText(response.data.getCreate_time().substring(0, 19).replaceAll("T", " "));
                } catch (Exception e) {
                }
                tv_value.setText(response.data.getValue() + "元");
                // Removing the pending message first makes a refresh restart the 180 000 ms
                // countdown, so an older countdown cannot mark the new code invalid early.
                myHandler.removeMessages(1);
                myHandler.sendEmptyMessageDelayed(1, 180 * 1000);
            }

            @Override
            public void onError(LzyResponse<InvoiceApplyingModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    public void setQRcode(String content) {
        // Encodes the content as a 500 x 500 pixel bitmap with no logo and keeps it in mBitmap.
        mBitmap = CodeUtils.createImage(content, 500, 500, null);
        img_qcode.setImageBitmap(mBitmap);
    }


    private class MyHandler extends Handler {
        MyHandler() {
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_qrcode_invalid.setVisibility(View.VISIBLE);
                    img_qrcode_refresh.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping every message stops a pending expiry from touching the views after the activity
        // is gone.
        myHandler.removeCallbacksAndMessages(null);
    }
}
