/*
 * Shows the details of one mall order and lets the user confirm receipt of it, delete it or have
 * it refunded. initCreat reads the order number and list position from the Intent and calls
 * getInfo, which posts the order number, stores the returned model in data and calls updateUI to
 * set the status icon, texts and buttons from the order's status code. Clicks open dialogs, while
 * sign, deletOrder and returnOrder are public and reachable through the static ordersInfoActivity
 * field. Each request shows the waiting indicator and dismisses it in every callback, and success
 * in each action updates or reloads MyShopOrdersActivity when that screen's static reference is
 * non-null.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.OrdersInfoModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.talrevex.huiyun.view.dialog.ConfirmTakeDialog;
import com.talrevex.huiyun.view.dialog.OrderInfoCommonDialog;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 订单的详情
 */
public class OrdersInfoActivity  extends BaseActivity {

    @BindView(R.id.img_statue)
    ImageView img_statue;
    @BindView(R.id.tv_statue)
    TextView tv_statue;
    @BindView(R.id.tv_return)
    TextView tv_return;
    @BindView(R.id.img_path)
    ImageView img_path;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_bean)
    TextView tv_bean;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_take_time)
    TextView tv_take_time;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_creat_time)
    TextView tv_creat_time;
    @BindView(R.id.tv_real_bean)
    TextView tv_real_bean;
    @BindView(R.id.rel_take_store)
    RelativeLayout rel_take_store;
    @BindView(R.id.lin_remark)
    RelativeLayout lin_remark;

    private String orderNo; //订单编号
    /**
     * Index of this order in MyShopOrdersActivity's list, used only by sign to mark that row as
     * received; it is 0 when the Intent carries no "position" extra.
     */
    private int position;
    /**
     * Null until getInfo succeeds, and updateUI reads it only after that assignment.
     */
    private OrdersInfoModel data;
    /**
     * Points at the most recently created instance. It is assigned in initCreat and cleared in
     * onDestroy while it still points at that instance.
     */
    public static OrdersInfoActivity ordersInfoActivity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_orders_info;
    }

    @Override
    protected String setBarTitle() {
        return "订单详情";
    }

    @Override
    public void initCreat() {
        ordersInfoActivity=this;
        orderNo=getIntent().getStringExtra("orderNo");
        position=getIntent().getIntExtra("position",0);
        getInfo();
    }

    @Override
    protected void onDestroy() {
        // The identity check matters when a newer instance has already replaced the reference:
        // destroying the older one must not clear the field that now points at the live screen.
        if (ordersInfoActivity==this){
            ordersInfoActivity=null;
        }
        super.onDestroy();
    }

    /**
     * The right bar action and the return button open the same dialog class, told apart by the 0
     * or 1 argument. The bar action is labelled "删除订单" (delete order) only in updateUI for
     * statuses 3, 6 and 7.
     */
    @OnClick({R.id.tv_bar_right,R.id.tv_return,R.id.tv_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_bar_right:
                new OrderInfoCommonDialog(ct,0).show();
                break;
            case R.id.tv_return:
                new OrderInfoCommonDialog(ct,1).show();
                break;
            case R.id.tv_confirm:
                new ConfirmTakeDialog(ct).show();
                break;
        }
    }

    /**
     * 获取详情
     */
    private void getInfo(){
        // All three callbacks below dismiss this indicator, so it closes on success, on a server
        // error and on a transport failure alike.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String,Object> map = new HashMap<>();
        map.put("order_sn",orderNo);
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v2/app/bean/shop/order"), map,new ChildResponseCallback<LzyResponse<OrdersInfoModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<OrdersInfoModel> response) {
                        WaitingUtil.getInstance().diss();
                        data=response.data;
                        // updateUI runs only on success, so a failed request leaves the layout's
                        // default texts and images in place.
                        updateUI();
                    }

                    @Override
                    public void onError(LzyResponse<OrdersInfoModel> response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String error) {
                        WaitingUtil.getInstance().diss();
                        toast(error);
                    }
                });
    }

    /**
     * Status codes handled: 1 awaiting payment, 2 not picked up, 3 picked up, 6 and 7 cancelled.
     * Status 6 shows a refund-problem note and status 7 a refund-within-24-hours note. Any other
     * code leaves the icon and status text as the layout sets them.
     */
    private void updateUI(){
        // The return button is hidden first so that only status 2 shows it again below.
        tv_return.setVisibility(View.GONE);
        if (data.getStatus()==1){ //待支付
            img_statue.setImageResource(R.mipmap.icon_not_take);
            tv_statue.setText("待支付");
        }else if (data.getStatus()==2){ //未取货
            img_statue.setImageResource(R.mipmap.icon_not_take);
            tv_statue.setText("未取货");
            tv_return.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);
        }else if (data.getStatus()==3){//已取货
            img_statue.setImageResource(R.mipmap.icon_had_take);
            tv_statue.setText("已取货");
        }else if (data.getStatus()==6){
            img_statue.setImageResource(R.mipmap.icon_order_cancel);
            tv_statue.setText("订单已取消");
            lin_remark.setVisibility(View.VISIBLE);
            tv_remark.setText("退款出现异常，请联系客服电话");
            tv_cancle.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.GONE);
        }else if (data.getStatus()==7){
            img_statue.setImageResource(R.mipmap.icon_order_cancel);
            tv_statue.setText("订单已取消");
            lin_remark.setVisibility(View.VISIBLE);
            tv_remark.setText("货款将在24小时内退还到你的账户中，请注意查收");
            tv_cancle.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.GONE);
        }

        // The delete action is offered only once the order is picked up (3) or cancelled (6, 7).
        if (data.getStatus()==3||data.getStatus()==7||data.getStatus()==6){
            setBarTitleRight("删除订单");
            tv_bar_right.setTextColor(ContextCompat.getColor(ct,R.color.theme_bar));
        }

        XUtilsImageUtils.display(img_path,data.getGoods_img());
        tv_title.setText(data.getGoods_name());
        tv_num.setText("数量："+ data.getGoods_count());
        tv_bean.setText("单价："+ data.getGoods_bean()+"宽豆");
        // Type 2 hides the pick-up store row and blanks its text; every other type shows the store
        // name.
        rel_take_store.setVisibility(data.getType_id()==2?View.GONE:View.VISIBLE);
        tv_store.setText(data.getType_id()==2?"":data.getGet_shop());
        tv_take_time.setText(data.getGet_start_date()+" - "+ data.getGet_end_date());
        tv_tel.setText(data.getShop_tel());
        tv_order_no.setText(orderNo);
        tv_creat_time.setText(data.getCreate_time());

        // With no cash part only beans are shown. For example, pay_bean 100 and pay_value 5 give
        // "实付：\n100豆+5元", while pay_value 0 gives "实付：\n100豆".
        if (data.getPay_value()==0){
            tv_real_bean.setText("实付：\n"+ data.getPay_bean()+"豆");
        }else {
            tv_real_bean.setText("实付：\n"+ data.getPay_bean()+"豆+"+ data.getPay_value()+"元");
        }

        // Status 3 greys and disables the button with "received", status 7 with "returning", and
        // every other status leaves it blue and enabled. For 6 the button is already hidden above.
        if (data.getStatus()==3){
            tv_confirm.setBackgroundResource(R.drawable.shape_coupon_grey);
            tv_confirm.setText("已确认收货");
            tv_confirm.setEnabled(false);
        }else if (data.getStatus()==7){
            tv_confirm.setBackgroundResource(R.drawable.shape_coupon_grey);
            tv_confirm.setText("退货中");
            tv_confirm.setEnabled(false);
        }else {
            tv_confirm.setBackgroundResource(R.drawable.select_btn_blue);
            tv_confirm.setText("确认收货");
            tv_confirm.setEnabled(true);
        }

    }

    /**
     * 确认收货
     */
    public void sign(){
        // Confirms receipt, then updates the views in place without fetching the order again.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String,Object> map = new HashMap<>();
        map.put("order_sn",orderNo);
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v2/app/bean/shop/order/sign"), map,new ChildResponseCallback<LzyResponse>(ct) {
                    @Override
                    public void onSucess(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        toast("签收成功");
                        tv_confirm.setBackgroundResource(R.drawable.shape_coupon_grey);
                        tv_confirm.setText("已确认收货");
                        tv_confirm.setEnabled(false);

                        img_statue.setImageResource(R.mipmap.icon_had_take);
                        tv_statue.setText("已完成");
                        tv_return.setVisibility(View.GONE);
                        // Sets this order's row in the list screen to status "3" (as a string) and
                        // redraws it, so going back shows the new state without reloading.
                        if (MyShopOrdersActivity.myShopOrdersActivity!=null){
                            MyShopOrdersActivity.myShopOrdersActivity.list.get(position).setStatus("3");
                            MyShopOrdersActivity.myShopOrdersActivity.adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String error) {
                        WaitingUtil.getInstance().diss();
                        toast(error);
                    }
                });
    }

    /**
     * 删除订单
     */
    public void deletOrder(){
        // Deletes the order. On success it reloads the list screen's orders and closes this
        // screen, so the deleted order can no longer be viewed.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String,Object> map = new HashMap<>();
        map.put("order_sn",orderNo);
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v2/app/bean/shop/order/delete"), map,new ChildResponseCallback<LzyResponse>(ct) {
                    @Override
                    public void onSucess(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        toast("删除成功");
                        if (MyShopOrdersActivity.myShopOrdersActivity!=null){
                            MyShopOrdersActivity.myShopOrdersActivity.getOrders();
                        }
                        finish();
                    }

                    @Override
                    public void onError(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String error) {
                        WaitingUtil.getInstance().diss();
                        toast(error);
                    }
                });
    }

    /**
     * 退货
     */
    public void returnOrder(){
        // Posts to the refund endpoint. Success is reported as a cancelled order, the list screen
        // reloads and this screen closes, matching the deletion flow.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String,Object> map = new HashMap<>();
        map.put("order_sn",orderNo);
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v2/app/bean/shop/order/refund"), map,new ChildResponseCallback<LzyResponse>(ct) {
                    @Override
                    public void onSucess(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        toast("已成功取消订单");
                        if (MyShopOrdersActivity.myShopOrdersActivity!=null){
                            MyShopOrdersActivity.myShopOrdersActivity.getOrders();
                        }
                        finish();
                    }

                    @Override
                    public void onError(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String error) {
                        WaitingUtil.getInstance().diss();
                        toast(error);
                    }
                });
    }
}
