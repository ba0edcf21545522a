/*
 * Shows an order passed in the "data" extra, picks a default payment type and submits the payment.
 * initCreat fills in the price and goods name, then posts the user id for a QR-code lookup. A
 * result with data sets payType to 2, and any other outcome sets it to 3. The label is then
 * refreshed through onResume. The pay button opens a confirmation dialog, and confirm() sends
 * either the price or the bean amount with the order's fields. On success it opens the result
 * screen and finishes. The static payType and the static instance reference are shared by every
 * instance of this screen.
 */
package com.talrevex.huiyun.activity.scanning;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.SceneDataBean;
import com.talrevex.huiyun.model.UserCardFirstModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ToastUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.KgcfXkznPayConfirmTipsDialog;

import java.util.HashMap;

/**
 * 订单界面
 *
 */
public class XkznOrderInfoActivity extends BaseActivity {
    /**
     * Filled by XkznOrderInfoActivity_ViewBinding, which looks each view up by id.
     */
    TextView tv_pay_price;
    TextView tv_goods_name;
    TextView tv_pay_state;
    /**
     * Set in initCreat and cleared in onDestroy only while it still points at this instance, so an
     * older instance being destroyed cannot wipe a newer one's reference.
     */
    public static XkznOrderInfoActivity xkznOrderInfoActivity;
    /**
     * Codes: 0 WeChat, 1 Alipay, 2 Talrevex Caifu, 3 bean payment. The field is static, so its
     * value carries over between instances. onResume reads it again to refresh the label.
     */
    public static int payType = 2;//3宽豆支付、2宽广财付
    /**
     * The scanned order; every price, bean amount, order number and sign sent to the server comes
     * from it.
     */
    private SceneDataBean data;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xkzn_order_info;
    }

    @Override
    protected String setBarTitle() {
        return "订单信息";
    }

    @Override
    public void initCreat() {
        xkznOrderInfoActivity = this;
        // The "data" extra must hold a SceneDataBean; its price is shown with a "¥" prefix.
        data = (SceneDataBean) getIntent().getSerializableExtra("data");
        tv_pay_price.setText("¥" + data.getPrice());
        tv_goods_name.setText(data.getGoods_name());
        // The lookup is asynchronous, so until it returns, the label shows whatever payType was
        // left from earlier.
        getInfo();//获取宽广财付二维码
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Values outside 0 to 3 leave the label text unchanged.
        if (payType == 0) {
            tv_pay_state.setText("微信支付");
        } else if (payType == 1) {
            tv_pay_state.setText("支付宝");
        } else if (payType == 2) {
            tv_pay_state.setText("宽广财付");
        } else if (payType == 3) {
            tv_pay_state.setText("宽豆支付");
        }
    }

    @Override
    protected void onDestroy() {
        if (xkznOrderInfoActivity == this) {
            xkznOrderInfoActivity = null;
        }
        super.onDestroy();
    }

    public void onClick(final View view) {
        switch (view.getId()) {

            case R.id.lin_chooise_pay:
                // The chooser receives the current code as the "payType" extra.
                startActivity(new Intent(ct, XkznChooisePayActivity.class).putExtra("payType", payType));
                break;

            case R.id.tv_pay:
                String amount;
                // Only Talrevex Caifu charges the price. Every other type, including 0 and 1,
                // shows the bean amount.
                if (payType == 2) {
                    amount = data.getPrice();
                } else {
                    amount = data.getBean();
                }
                // The dialog gets this activity along with the goods name, the amount and the
                // type; for example, with payType 3, price "9.90" and bean "99", it is shown "99".
                new KgcfXkznPayConfirmTipsDialog(ct, this, data.getGoods_name(), amount, payType).show();
                break;
        }
    }

    //查询宽广财付二维码
    private void getInfo() {
        HashMap<String, Object> params = new HashMap();
        params.put("user_id", getUserIds());
        // Only the outcome matters here; the returned model is checked for null and nothing more.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/kgcf/qr/code"), params, new ChildResponseCallback<LzyResponse<UserCardFirstModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<UserCardFirstModel> obj) {
                // A success whose data is null still falls back to type 3 through updateKgcfView's
                // null check.
                updateKgcfView(obj.data);
            }

            @Override
            public void onError(LzyResponse obj) {
                // Every failure path falls back to bean payment; onFilure also shows the message.
                updateKgcfView(null);
            }

            @Override
            public void onFilure(String error) {
                updateKgcfView(null);
                toast(error);
            }
        });
    }

    /**
     * Overwrites any earlier choice each time the lookup returns, because it runs from the request
     * callback.
     */
    private void updateKgcfView(UserCardFirstModel dataBeanKgcf) {
        if (dataBeanKgcf == null) {
            payType = 3;//没有广财付，就默认使用宽豆支付
        } else {
            payType = 2;//有广财付，就默认使用广财付
        }
        // Calls onResume directly to rerun the label switch; this also runs super.onResume.
        onResume();
    }

    /**
     * Types 0 and 1 do nothing, and neither does any value outside 0 to 3.
     */
    public void confirm() {
        if (payType == 0) {
            //不支持微信

        } else if (payType == 1) {
            //不支持支付宝

        } else if (payType == 2) {
            //宽广财付
            kgcfPay();
        } else if (payType == 3) {
            //宽豆支付
            beanPay();
        }
    }

    //宽广财付
    private void kgcfPay() {
        // Every callback below dismisses this waiting indicator before doing anything else.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> params = new HashMap();
        // Reads the user id from SPUtils under "userid" with an empty default, while getInfo uses
        // getUserIds() instead.
        params.put("user_id", SPUtils.getString(ct, "userid", ""));
        params.put("asset_id", data.getAsset_id());
        params.put("notify_url", data.getNotify_url());
        params.put("order_no", data.getOrder_no());
        // The only field that differs from beanPay: the price is sent here, and beanPay sends the
        // bean amount.
        params.put("price", data.getPrice());
        params.put("sign", data.getSign());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/vending/kgcfpay"), params, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse obj) {
                WaitingUtil.getInstance().diss();
                // The result screen gets the type and the price paid, and finishing removes this
                // order screen from the back stack.
                startActivity(new Intent(ct, XkznComfirmPayResultActivity.class).putExtra("payType", payType).putExtra("amount", data.getPrice()));
                finish();
            }

            @Override
            public void onError(LzyResponse obj) {
                WaitingUtil.getInstance().diss();
                // On error the screen stays open, so the user can confirm again.
                ToastUtils.showShortToast(ct, obj.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                ToastUtils.showShortToast(ct, error);
            }
        });
    }

    //宽豆支付
    private void beanPay() {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> params = new HashMap();
        params.put("user_id", SPUtils.getString(ct, "userid", ""));
        params.put("asset_id", data.getAsset_id());
        params.put("notify_url", data.getNotify_url());
        params.put("order_no", data.getOrder_no());
        // Bean amount in place of the price; the other fields match kgcfPay.
        params.put("bean", data.getBean());
        params.put("sign", data.getSign());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/vending/beanpay2"), params, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse obj) {
                WaitingUtil.getInstance().diss();
                // The amount passed on is the bean amount, matching what was sent.
                startActivity(new Intent(ct, XkznComfirmPayResultActivity.class).putExtra("payType", payType).putExtra("amount", data.getBean()));
                finish();
            }

            @Override
            public void onError(LzyResponse obj) {
                WaitingUtil.getInstance().diss();
                ToastUtils.showShortToast(ct, obj.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                ToastUtils.showShortToast(ct, error);
            }
        });
    }
}
