/*
 * Shows the detail page for one bean-mall exchange record and lets the user pay for it, cancel it,
 * delete it or confirm it. The "isStoreUse" intent extra picks one of four detail requests. Each
 * response is either rendered straight away (the pending-payment one) or first turned into an
 * ExpressOrdersInfoModel for initUI. initUI maps the server state through reverseStatue into the
 * local staute code, and initStatue then sets the header icon and both bottom buttons. Button taps
 * open ShopMallCancelOrderDialog, and the public delete, returnOrder and takeing methods send the
 * follow-up requests. Alipay and WeChat results both end in paySuccess, which sets refresh flags
 * in SPUtils and closes the screen.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.ExchangeRecordInfoGoodsAdapter;
import com.talrevex.huiyun.adapter.ShopMallWaitPayAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.event.OrderEvent;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.AliPayModel;
import com.talrevex.huiyun.model.ExpressOrdersInfoGoodsList;
import com.talrevex.huiyun.model.ExpressOrdersInfoModel;
import com.talrevex.huiyun.model.ExpressOrdersStoreThirdInfoModel;
import com.talrevex.huiyun.model.OrdersInfoModel;
import com.talrevex.huiyun.model.SendAgainPayModel;
import com.talrevex.huiyun.model.WXPayModel;
import com.talrevex.huiyun.model.WaitPayOrdersInfoModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.PayResult;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.ShopMallCancelOrderDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 兑换记录详情
 *
 */
public class ShopMallRecordInfoActivity extends BaseActivity {
    /**
     * Holds the live instance so other code can reach this screen. It is set in initCreat and
     * cleared to null in onDestroy, so it reads null once the activity is gone.
     */
    public static ShopMallRecordInfoActivity shopMallRecordInfoActivity;
    /**
     * WeChat API handle created in initCreat; openWXPay sends its payment request through it.
     */
    private IWXAPI api;

    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_order_no) TextView tv_order_no;
    @BindView(R.id.tv_creat_time) TextView tv_creat_time;
    @BindView(R.id.actual_pay) TextView actual_pay;
    @BindView(R.id.tv_statue_left) TextView tv_statue_left;
    @BindView(R.id.tv_statue_right) TextView tv_statue_right;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_phone) TextView tv_phone;
    /**
     * Order kind sent as "order_type" by thirdDelete. It is filled from getIs_mail in initUI or
     * getOrder_is_mail in getWaitPay, and stays at the int default 0 until one of those responses
     * arrives.
     */
    private int orderType;
    @BindView(R.id.img_statue) ImageView img_statue;
    @BindView(R.id.tv_top_statue) TextView tv_top_statue;
    @BindView(R.id.tv_way) TextView tv_way;
    @BindView(R.id.tv_valid_time) TextView tv_valid_time;
    @BindView(R.id.lin_erweima) LinearLayout lin_erweima;
    @BindView(R.id.rel_order_no) RelativeLayout rel_order_no;
    @BindView(R.id.rel_validate) RelativeLayout rel_validate;
    @BindView(R.id.rel_phone) RelativeLayout rel_phone;
    @BindView(R.id.lin_record) LinearLayout lin_record;
    @BindView(R.id.rv_busic) RecyclerView rv_busic;
    @BindView(R.id.rel_adress) RelativeLayout rel_adress;
    @BindView(R.id.tv_address_name) TextView tv_address_name;
    @BindView(R.id.tv_address_phone) TextView tv_address_phone;
    @BindView(R.id.tv_address_des) TextView tv_address_des;
    @BindView(R.id.lin_pay) LinearLayout lin_pay;
    @BindView(R.id.tv_than) TextView tv_than;
    @BindView(R.id.tv_timer) TextView tv_timer;
    /**
     * 状态：
     * 0：待支付
     * 1：待使用
     * 2：待发货
     * 3：已发货
     * 4：已完成
     * 5：订单已关闭
     * 6：已使用
     * 7：已取消
     * 8：已过期
     */
    public int staute = -1;
    /**
     * Goods list adapter, rebuilt on every initUI call from the model's goods list.
     */
    private ExchangeRecordInfoGoodsAdapter adapter;
    private CountDownTimer countDownTimer;
    /**
     * Timers that cancelAllTimers stops one by one; onDestroy calls it so no timer outlives the
     * screen.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Order number from the intent. Each endpoint receives it under its own key: order_sn,
     * mail_order_sn or pay_order_sn.
     */
    private String getMail_order_sn;
    /**
     * End time and server time strings copied from the pending-payment response in getWaitPay.
     */
    private String endTime;
    private String serTime;
    /**
     * Adapter for the per-merchant order list of a pending payment; it is created only when that
     * list is non-empty.
     */
    private ShopMallWaitPayAdapter waitPayAdapter;
    /**
     * Request body for re-paying a pending order. getWaitPay fills its pay type, pay order number
     * and amount; onClick sends it to wxPay when the pay type is 3 and to aliPay otherwise.
     */
    private SendAgainPayModel item = new SendAgainPayModel();
    /**
     * Mode taken from the intent. null means a mail order, "yes" a self-run store, "waitPay" a
     * pending payment, and any other value a third-party store. onClick, reverseStatue, delete and
     * takeing branch on it, with "no" tested as the third-party case.
     */
    private String isStoreUse;

    @Override
    protected String setBarTitle() {
        // Title shown in the bar managed by BaseActivity.
        return "记录详情";
    }

    @Override
    public void initCreat() {
        isStoreUse = getIntent().getStringExtra("isStoreUse");//yes:自营 waitPay:待支付 其他:三方门店 null:邮寄
        getMail_order_sn = getIntent().getStringExtra("getMail_order_sn");
        // Publish the instance before any request starts, so callers see it while responses are
        // still pending.
        shopMallRecordInfoActivity = this;
        // The id string passed here is the one WXAPIFactory registers this handle under.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Registration lets onEventMainThread receive the OrderEvent that carries the WeChat pay
        // result; onDestroy unregisters to balance it.
        EventBus.getDefault().register(this);
        // Exactly one detail request runs, chosen by mode; a null mode goes to the mail-order
        // request.
        if (isStoreUse != null) {
            if (isStoreUse.equals("yes")) {
                getStorSelfInfo();
            } else if (isStoreUse.equals("waitPay")) {
                // A pending payment has no record or phone rows, so they are hidden and the pay
                // panel is shown before the request returns.
                lin_record.setVisibility(View.GONE);
                rel_phone.setVisibility(View.GONE);
                lin_pay.setVisibility(View.VISIBLE);
                getWaitPay();
            } else {
                getStorThirdInfo();
            }
        } else {
            getInfo();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_record_info;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.tv_bar_right,R.id.tv_statue_left, R.id.tv_statue_right})
    public void onClick(View view) {
        // Each button's meaning depends on staute, which is the value initStatue last rendered.
        switch (view.getId()) {
            case R.id.tv_bar_right:
                // The "top" tag marks the dialog as coming from the bar's delete-record button.
                new ShopMallCancelOrderDialog(ct,"top","确定删除当前记录？").show();
                break;
            case R.id.tv_statue_left://联系商家 取消订单
                // In state 0 the left button cancels the pending order; the dialog gets the "left"
                // tag.
                if (staute == 0) {//取消订单
                    new ShopMallCancelOrderDialog(ct,"left","确定取消当前订单？").show();
                } else  if (staute == 1){//联系商家
                    // A third-party store order in state 1 offers to call the merchant, passing
                    // the shown phone number as an extra dialog argument; other state-1 orders are
                    // offered cancellation instead.
                    if (isStoreUse != null && isStoreUse.equals("no")){
                        new ShopMallCancelOrderDialog(ct,"left","是否拨打？\n"+ tv_phone.getText().toString(),tv_phone.getText().toString()).show();
                    }else {
                        new ShopMallCancelOrderDialog(ct,"left","取消订单后将不可兑换商品，宽豆会原数返还，是否继续取消订单？").show();
                    }
                } else if (staute == 2||staute == 3||staute == 4){//联系商家
                    // In states 2, 3 and 4 the left button offers to call the merchant using the
                    // phone text initUI set.
                    new ShopMallCancelOrderDialog(ct,"left","是否拨打？\n"+ tv_phone.getText().toString(),tv_phone.getText().toString()).show();
                }
                break;
            case R.id.tv_statue_right://支付 确认使用 确认签收
                // State 0 pays again with item: pay type 3 goes to WeChat and anything else to
                // Alipay.
                if (staute == 0) {//支付
                    toast("开始支付");
                    if (item.getPay_type() == 3){
                        wxPay(item);
                    }else {
                        aliPay(item);
                    }
                } else  if (staute == 1){//确认使用
                    // State 1 asks to confirm use and state 3 asks to confirm receipt; other
                    // states have no right-button action here.
                    new ShopMallCancelOrderDialog(ct,"right","订单一经确定状态将无法更改，是否确定使用？").show();
                }else  if (staute == 3){//确认签收
                    new ShopMallCancelOrderDialog(ct,"right","确定已经收到货物？").show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister before the instance is dropped, then stop timers and clear the static
        // reference.
        EventBus.getDefault().unregister(this);
        cancelAllTimers();
        shopMallRecordInfoActivity = null;
    }

    //请求自营详情
    public void getStorSelfInfo() {
        //请求数据
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("order_sn", getMail_order_sn);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/order"), hashMap, new ChildResponseCallback<LzyResponse<OrdersInfoModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<OrdersInfoModel> response) {
                ExpressOrdersInfoModel model = new ExpressOrdersInfoModel();
                // Combines bean and cash amounts, for example pay_bean 100 and pay_value 5 give
                // "100宽豆+5元".
                model.setActual_pay(response.data.getPay_bean()+"宽豆+"+response.data.getPay_value()+"元");
                model.setCreate_time(response.data.getCreate_time());
                model.setE_shop_name(response.data.getGet_shop());//取货点
                model.setMail_order_sn(response.data.getOrder_sn());
                model.setReceiving_method("到店使用");
                // The raw server status is stored here; initUI later turns it into the local code
                // through reverseStatue.
                model.setState(response.data.getStatus());
                model.setE_shop_phone(response.data.getShop_tel());
                List<ExpressOrdersInfoGoodsList> list = new ArrayList<>();
                ExpressOrdersInfoGoodsList infoGoodsList = new ExpressOrdersInfoGoodsList();
                infoGoodsList.setGoods_img(response.data.getGoods_img());
                infoGoodsList.setGoods_name(response.data.getGoods_name());
                // The quantity is shown as a spec line, so a count of 2 becomes "x2".
                infoGoodsList.setSpec_option("x"+response.data.getGoods_count());
                String price = "";
                // The cash part is added only when the purchase price is above 0: bean 50 with
                // price 3 gives "50宽豆+3元", and price 0 gives "50宽豆".
                if (response.data.getPurchase_price() > 0) {
                    price = "+"+response.data.getPurchase_price() + "元";
                }
                infoGoodsList.setUnit_price(response.data.getGoods_bean()+"宽豆"+price);
                list.add(infoGoodsList);
                model.setGoods_list(list);
                // Store orders show a validity range in place of the order-number row.
                rel_order_no.setVisibility(View.GONE);
                rel_validate.setVisibility(View.VISIBLE);
                tv_valid_time.setText(response.data.getGet_start_date()+" - "+response.data.getGet_end_date());
                // initUI runs after these visibility changes, so initStatue can still override
                // them (for example state 2 hides the validity row).
                initUI(model);
            }

            @Override
            public void onError(LzyResponse<OrdersInfoModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    //请求三方详情
    public void getStorThirdInfo() {
        //请求数据
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mail_order_sn", getMail_order_sn);
        // Third-party store details; the state comes from use_state and the number from
        // goods_order_sn.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/shop/order/info"), hashMap, new ChildResponseCallback<LzyResponse<ExpressOrdersStoreThirdInfoModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ExpressOrdersStoreThirdInfoModel> response) {
                ExpressOrdersInfoModel model = new ExpressOrdersInfoModel();
                model.setActual_pay(response.data.getActual_pay());
                model.setCreate_time(response.data.getCreate_time());
                model.setE_shop_name(response.data.getE_shop_name());
                model.setMail_order_sn(response.data.getGoods_order_sn());
                model.setReceiving_method(response.data.getReceiving_method());
                model.setState(response.data.getUse_state());
                model.setE_shop_phone(response.data.getE_shop_phone());
                // is_mail is copied so that orderType, which thirdDelete sends, reflects this
                // order.
                model.setIs_mail(response.data.getIs_mail());
                List<ExpressOrdersInfoGoodsList> list = new ArrayList<>();
                ExpressOrdersInfoGoodsList infoGoodsList = new ExpressOrdersInfoGoodsList();
                infoGoodsList.setGoods_img(response.data.getGoods_img());
                infoGoodsList.setGoods_name(response.data.getGoods_name());
                infoGoodsList.setSpec_option(response.data.getSpec_option());
                infoGoodsList.setUnit_price(response.data.getUnit_price());
                list.add(infoGoodsList);
                model.setGoods_list(list);
                // The left button is made visible so the "contact merchant" or "cancel" action is
                // reachable.
                tv_statue_left.setVisibility(View.VISIBLE);
                rel_order_no.setVisibility(View.GONE);
                rel_validate.setVisibility(View.VISIBLE);
                tv_valid_time.setText(response.data.getValid_time());
                initUI(model);
            }

            @Override
            public void onError(LzyResponse<ExpressOrdersStoreThirdInfoModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    public void getInfo() {
        //请求数据
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mail_order_sn", getMail_order_sn);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/mail/order/info"), hashMap, new ChildResponseCallback<LzyResponse<ExpressOrdersInfoModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ExpressOrdersInfoModel> response) {
                // Mail orders fill the address block before the shared rendering.
                initAdress(response.data.getConsignee(),response.data.getPhone(),response.data.getAddress());
                initUI(response.data);
            }

            @Override
            public void onError(LzyResponse<ExpressOrdersInfoModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    //获取待支付详情
    public void getWaitPay() {
        //请求数据
        HashMap<String, Object> hashMap = new HashMap<>();
        // Pending orders are looked up by pay order number, and the response drives the views
        // directly instead of going through initUI.
        hashMap.put("pay_order_sn", getMail_order_sn);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/pending/order/info"), hashMap, new ChildResponseCallback<LzyResponse<WaitPayOrdersInfoModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<WaitPayOrdersInfoModel> response) {
                // The merchant order list is bound only when present and non-empty; otherwise
                // rv_busic is left without an adapter.
                if (response.data.getMail_order_list() != null && response.data.getMail_order_list().size() > 0) {
                    waitPayAdapter = new ShopMallWaitPayAdapter(ct, response.data.getMail_order_list());
                    rv_busic.setLayoutManager(new LinearLayoutManager(ct));
                    rv_busic.setAdapter(waitPayAdapter);
                    rv_busic.setNestedScrollingEnabled(false);
                }
                // Stores the payment fields needed later by wxPay and aliPay.
                item.setPay_type(response.data.getPay_type());
                item.setPay_order_sn(response.data.getPay_order_sn());
                item.setPay_amount(response.data.getOrder_amount());
                endTime = response.data.getEnd_time();
                serTime = response.data.getNow_time();
                orderType = response.data.getOrder_is_mail();
                tv_creat_time.setText(response.data.getCreate_time());
                tv_order_no.setText(response.data.getPay_order_sn());
                actual_pay.setText(BaseUtil.fixBeanPrice(response.data.getPay_bean(),response.data.getOrder_amount()));
                tv_way.setText(response.data.getReceiving_method());
                // Sets the pending state 0 directly, without reverseStatue, and then renders it.
                staute = 0;
                initStatue();
            }
            @Override
            public void onError(LzyResponse<WaitPayOrdersInfoModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Reveals the address row and fills it; the phone goes through BaseUtil.getMixPhone before
     * display.
     */
    private void initAdress(String consignee,String phone,String address){
        rel_adress.setVisibility(View.VISIBLE);
        tv_address_name.setText(consignee);
        tv_address_phone.setText(BaseUtil.getMixPhone(phone));
        tv_address_des.setText(address);
    }

    private void initUI(ExpressOrdersInfoModel model) {
        // Shared renderer for the self-run, third-party and mail modes. It copies model fields
        // into views, rebuilds the goods list, converts the state and finally calls initStatue.
        orderType = model.getIs_mail();
        tv_name.setText(model.getE_shop_name());
        tv_creat_time.setText(model.getCreate_time());
        tv_order_no.setText(model.getMail_order_sn());
        actual_pay.setText(model.getActual_pay());
        tv_phone.setText(model.getE_shop_phone());
        adapter = new ExchangeRecordInfoGoodsAdapter(model.getGoods_list());
        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        staute = reverseStatue(model.getState());
        tv_way.setText(model.getReceiving_method());
        initStatue();
    }

    /**
     * Converts a server status into the local staute code. For a store mode (isStoreUse non-null):
     * 2 or 4 gives 1, 3 gives 6 and 6 gives 7. For a mail order (null): 2 or 4 gives 3, 3 gives 2
     * and 6 gives 8. In both cases 1 gives 2, 5 gives 4 and 7 gives 7, and any other value (0,
     * negatives, above 7) gives 8. It never returns 0 or 5.
     */
    private int reverseStatue(int statue) {
        if (statue == 1) {
            return 2;
        } else if (statue == 2){
            if (isStoreUse != null) {
                return 1;
            } else {
                return 3;
            }
        } else if (statue == 3){
            if (isStoreUse != null) {
                return 6;
            } else {
                return 2;
            }
        } else if (statue == 4){
            if (isStoreUse != null) {
                return 1;
            } else {
                return 3;
            }
        } else if (statue == 5){
            return 4;
        } else if (statue == 6){
            if (isStoreUse != null) {
                return 7;
            } else {
                return 8;
            }
        }
        else if (statue == 7){
            return 7;
        } else {
            return 8;
        }
    }

    /**
     * Applies header icon, text and button look for the current staute. It only changes views and
     * never resets what an earlier call set, so repeated calls after takeing build on the previous
     * layout. Values outside 0 to 8 change nothing.
     */
    public void initStatue(){
        if (staute == 0) {
            img_statue.setImageResource(R.mipmap.icon_shopmall_time);
            tv_top_statue.setText("待支付");
        } else if (staute == 1) {
            img_statue.setImageResource(R.mipmap.icon_shopmall_yes_blue);
            tv_top_statue.setText("待使用");
            tv_statue_right.setText("确认使用");
            // Only third-party store orders turn the left button into a yellow "contact merchant"
            // button in state 1.
            if (isStoreUse != null && isStoreUse.equals("no")) {
                leftBtnYellow("联系商家");
            }
        } else if (staute == 2) {
            // Awaiting shipment hides the validity row and shows a disabled "confirm receipt"
            // button, since receipt can only be confirmed once the order is shipped (state 3).
            rel_validate.setVisibility(View.GONE);
            img_statue.setImageResource(R.mipmap.icon_shopmall_yes_blue);
            tv_top_statue.setText("待发货");
            leftBtnYellow("联系商家");
            rightBtnGrey("确认收货");
        } else if (staute == 3) {
            img_statue.setImageResource(R.mipmap.icon_shopmall_yes);
            tv_top_statue.setText("已发货");
            leftBtnYellow("联系商家");
            tv_statue_right.setText("确认收货");
        } else if (staute == 4) {
            img_statue.setImageResource(R.mipmap.icon_shopmall_yes_grey);
            tv_top_statue.setText("已完成");
            leftBtnYellow("联系商家");
            // Finished, closed, used, cancelled and expired states reveal the bar's delete-record
            // button.
            showBarRightBtn();
            rightBtnGrey("已收货");
        } else if (staute == 5) {
            img_statue.setImageResource(R.mipmap.icon_shopmall_no_red);
            tv_top_statue.setText("订单已关闭");
            showBarRightBtn();
            tv_statue_left.setVisibility(View.GONE);
            rightBtnGrey("已关闭");
        } else if (staute == 6) {//已使用 去掉二维码
            img_statue.setImageResource(R.mipmap.icon_shopmall_yes);
            tv_top_statue.setText("已使用");
            lin_erweima.setVisibility(View.GONE);
            showBarRightBtn();
            rightBtnGrey("已使用");
            tv_statue_left.setVisibility(View.GONE);
        } else if (staute == 7) {
            img_statue.setImageResource(R.mipmap.icon_shopmall_no_red);
            tv_top_statue.setText("已取消");
            showBarRightBtn();
            tv_statue_left.setVisibility(View.GONE);
            lin_erweima.setVisibility(View.GONE);
            rightBtnGrey("已取消");
        } else if (staute == 8) {
            // Expired orders show the validity row in place of the order number and hide the
            // QR-code block.
            rel_order_no.setVisibility(View.GONE);
            rel_validate.setVisibility(View.VISIBLE);
            img_statue.setImageResource(R.mipmap.icon_shopmall_validate);
            tv_top_statue.setText("已过期");
            showBarRightBtn();
            tv_statue_left.setVisibility(View.GONE);
            lin_erweima.setVisibility(View.GONE);
            rightBtnGrey("已过期");
        }
    }

    /**
     * Shows "删除记录" in the bar's right slot and colors it with the theme bar color.
     */
    private void showBarRightBtn() {
        setBarTitleRight("删除记录");
        tv_bar_right.setTextColor(ContextCompat.getColor(ct, R.color.theme_bar));
    }
    /**
     * Disabled, so onClick can no longer be reached from the right button for this state.
     */
    private void rightBtnGrey(String content){
        tv_statue_right.setText(content);
        tv_statue_right.setEnabled(false);
        tv_statue_right.setBackgroundResource(R.drawable.shape_coupon_grey);
    }
    private void leftBtnYellow(String content){
        tv_statue_left.setText(content);
        tv_statue_left.setBackgroundResource(R.drawable.select_btn_yellow);
    }

    /**
     * Walks the sparse array by index and looks each timer up through keyAt, skipping null
     * entries.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Routes deletion by mode: "yes" uses the self-run endpoint, "waitPay" cancels the pending
     * payment, and null or any other value uses thirdDelete.
     */
    public void delete(){
        if (isStoreUse != null) {
            if (isStoreUse.equals("yes")) {
                selfDelete();
            } else if (isStoreUse.equals("waitPay")) {
                payDelete();
            } else {
                thirdDelete();
            }
        } else {
            thirdDelete();
        }
    }

    /**
     * Shows the waiting dialog, then deletes by order number plus orderType. Every callback
     * dismisses the dialog, and success sets the record-list refresh flag and finishes.
     */
    public void thirdDelete() {
        WaitingUtil.getInstance().show((Activity) ct);
        //请求数据
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("order_sn", getMail_order_sn);
        hashMap.put("order_type", orderType);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/order/delete"), hashMap, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast("删除记录成功");
                // Flag stored in SPUtils so the record list can reload after this screen closes.
                SPUtils.saveBoolean(ct, "isRefreshShopmallRecord", true);
                finish();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * Self-run deletion; it takes only order_sn and handles the response like thirdDelete.
     */
    public void selfDelete() {
        WaitingUtil.getInstance().show((Activity) ct);
        //请求数据
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("order_sn", getMail_order_sn);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/order/delete"), hashMap, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast("删除记录成功");
                SPUtils.saveBoolean(ct, "isRefreshShopmallRecord", true);
                finish();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }
    /**
     * Cancels a pending payment by pay order number; on success it shows a cancel message, sets
     * the refresh flag and finishes.
     */
    public void payDelete() {
        WaitingUtil.getInstance().show((Activity) ct);
        //请求数据
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pay_order_sn", getMail_order_sn);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/pending/order/cancel"), hashMap, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast("取消订单成功");
                SPUtils.saveBoolean(ct, "isRefreshShopmallRecord", true);
                finish();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * Requests a refund of a self-run order by order number, with the same waiting-dialog and
     * refresh-flag handling as the delete methods.
     */
    public void returnOrder() {
        WaitingUtil.getInstance().show((Activity) ct);
        //请求数据
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("order_sn", getMail_order_sn);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/order/refund"), hashMap, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast("取消订单成功");
                SPUtils.saveBoolean(ct, "isRefreshShopmallRecord", true);
                finish();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    //微信支付
    private void wxPay(SendAgainPayModel item) {
        // Posts item as a JSON body to the re-pay endpoint and hands the returned WeChat
        // parameters to openWXPay. The outcome comes back later as an OrderEvent.
        WaitingUtil.getInstance().show((Activity) ct);
        //请求数据
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/order/again/pay"), BaseUtil.getJsonBody(item), new ChildResponseCallback<LzyResponse<WXPayModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<WXPayModel> response) {
                WaitingUtil.getInstance().diss();
                openWXPay(response.data.getSdk());
            }
            @Override
            public void onError(LzyResponse<WXPayModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * Same re-pay request as wxPay, but the response is parsed as AliPayModel and its order string
     * is passed to alipay.
     */
    private void aliPay(SendAgainPayModel item) {
        WaitingUtil.getInstance().show((Activity) ct);
        //请求数据
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/order/again/pay"), BaseUtil.getJsonBody(item), new ChildResponseCallback<LzyResponse<AliPayModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<AliPayModel> response) {
                WaitingUtil.getInstance().diss();
                alipay(response.data.getSdk().getOrderString());
            }

            @Override
            public void onError(LzyResponse<AliPayModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }
    /**
     * Runs PayTask.payV2 on a new thread because it waits for the Alipay flow. The result map is
     * posted to mHandler with what = 1 so it is handled on the handler's thread.
     */
    public void alipay(final String orderInfo){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopMallRecordInfoActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo,true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the default constructor while the activity is built, so it handles messages on
     * that thread's looper; only what = 1 is acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // "9000" counts as success and goes to paySuccess, "4000" prompts the user to
                    // install the Alipay client, and any other status shows a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "4000")) {
                            toast("请安装支付宝客户端");
                        }else {
                            toast("交易失败");
                        }

                    }
                    break;
                }
            }
        }
    };

    private void openWXPay(WXPayModel.SDKModel sdk) {
        // Copies every WeChat prepay field from the server response into the request before
        // sending it.
        PayReq request = new PayReq();
        request.appId = sdk.getAppid();
        request.partnerId = sdk.getPartnerid();
        request.prepayId = sdk.getPrepayid();
        request.nonceStr = sdk.getNoncestr();
        request.timeStamp = sdk.getTimestamp();
        request.packageValue = sdk.getPackageX();
        request.sign = sdk.getPaySign();
        request.extData = "app data"; // optional
        // The payment result is not returned here; it arrives as an OrderEvent handled by
        // onEventMainThread.
        api.sendReq(request);
    }

    /**
     * Receives pay results posted on EventBus. A message equal to the wx_pay_success string
     * finishes the payment, and any other message is shown as a toast.
     */
    @Subscribe
    public void onEventMainThread(OrderEvent event) {
        String message = event.getMessage();
        LogUtil.E("message==" + message);
        if (message.equals(getString(R.string.wx_pay_success))) {
            //微信支付成功
            paySuccess();
        } else {
            toast(message);
        }
    }
    /**
     * Sets both the record-list and pending-list refresh flags before finishing, so each list can
     * reload.
     */
    private void paySuccess() {
        toast("支付成功");
        SPUtils.saveBoolean(ct, "isRefreshShopmallRecord", true);
        SPUtils.saveBoolean(ct, "isWaitPayRefersh", true);
        finish();
    }

    /**
     * type is the local state to show after success. A third-party store order in state 1 goes to
     * the coupon-use endpoint. Self-run orders sign with order_sn on the v2 endpoint, and others
     * sign with mail_order_sn on the v1 endpoint.
     */
    public void takeing(int type){
        if (isStoreUse != null && isStoreUse.equals("no")&& staute == 1) {
            couponTakeing(type);//三方券 待使用确认使用
            return;
        }
        WaitingUtil.getInstance().show((Activity) ct);
        //请求数据
        HashMap<String, Object> hashMap = new HashMap<>();
        if (isStoreUse != null && isStoreUse.equals("yes")) {
            hashMap.put("order_sn", getMail_order_sn);
        } else {
            hashMap.put("mail_order_sn", getMail_order_sn);
        }
        HttpLoader.getInstance(ct).post((isStoreUse != null && isStoreUse.equals("yes")) ? BaseUtil.getUrL("v2/app/bean/shop/order/sign") : BaseUtil.getUrL("v1/app/beanmall/third/order/sign"), hashMap, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                SPUtils.saveBoolean(ct, "isRefreshShopmallRecord", true);
                // The new state is applied locally and re-rendered without reloading the details.
                staute = type;
                initStatue();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * Confirms use of a third-party store coupon. The order number is read from tv_order_no, which
     * initUI filled from the model's order number, so it needs a completed detail load.
     */
    private void couponTakeing(int type){
        WaitingUtil.getInstance().show((Activity) ct);
        //请求数据
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("goods_order_sn", tv_order_no.getText().toString());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/shop/coupon/use"), hashMap,  new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                // Success handling matches takeing: set the refresh flag, then switch to the given
                // state and re-render.
                SPUtils.saveBoolean(ct, "isRefreshShopmallRecord", true);
                staute = type;
                initStatue();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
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
