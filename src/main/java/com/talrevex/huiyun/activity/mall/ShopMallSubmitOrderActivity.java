/*
 * Builds the order confirmation screen for one of two purchases: a single item, when the intent
 * carries a positive "buyCount" and a "skuSn", or the checked lines of the "carts" extra.
 * getOrders posts the purchase to one of two pricing endpoints, and its success callback redraws
 * the shop lists, the address block and the price. Picking an address, either through the 1001
 * result or a RefershEvent, stores a new adressId and calls getOrders again. sendData then packs
 * the last response's state into one of two request models, opens ShopMallPayConfirmActivity and
 * closes this screen.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.ShopMallSubmitOrderAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.event.RefershEvent;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CartBean;
import com.talrevex.huiyun.model.GoodsListBeanX;
import com.talrevex.huiyun.model.GreyEShopListBean;
import com.talrevex.huiyun.model.SendPayConfirmModel;
import com.talrevex.huiyun.model.SendPayEShopList;
import com.talrevex.huiyun.model.SendPayGoodsList;
import com.talrevex.huiyun.model.SendThirdGoodsBuyModel;
import com.talrevex.huiyun.model.ShopMallCarGoodsListBean;
import com.talrevex.huiyun.model.ShopMallOrderConfirmModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopMallSubmitOrderActivity extends BaseActivity {
    TextView tv_add_adress, tv_adress_name, tv_adress_phone, tv_adress_des, tv_submit, tv_price, tv_grey;
    RecyclerView recyclerView, rv_grey;
    private ShopMallSubmitOrderAdapter adapter, adapterGrey;
    private List<CartBean> carts;
    /**
     * Cart ids of every checked line, collected once in initCreat. They are sent in each pricing
     * request and passed on to the pay screen, and they stay empty on the single-item path.
     */
    private List<Integer> ids = new ArrayList<>();
    View ic_none;
    /**
     * Stays 0 until a response returns an address, the address screen returns one, or a
     * RefershEvent arrives. getOrders sends whatever value it holds as user_address_id.
     */
    private int adressId;
    private String skuSn;
    private int buyCount;
    RelativeLayout rel_adress;
    LinearLayout lin_adress;
    /**
     * Holds the last pay_info that initPrice received, and sendData reads its amounts, so a submit
     * depends on at least one successful getOrders.
     */
    private ShopMallOrderConfirmModel.PayInfoBean payBean;
    /**
     * Recomputed only when a response has a non-empty shop list, so an empty list keeps the
     * previous value. When true, initAdress hides the whole address block.
     */
    private boolean isThirdCoupon;
    /**
     * The shop list object from the last response, which sendData walks on the cart path. The
     * field list below is a copy of it that holds the same element objects.
     */
    private List<GreyEShopListBean> showList = new ArrayList<>();
    /**
     * Created once and kept across responses, so the address id written by initAdress reaches the
     * single-item submit.
     */
    private SendThirdGoodsBuyModel sendThirdGoodsBuyModel = new SendThirdGoodsBuyModel();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_submit_order;
    }

    @Override
    protected String setBarTitle() {
        return "提交订单";
    }

    @Override
    public void initCreat() {
        // A missing extra gives 0, which selects the cart path.
        buyCount = getIntent().getIntExtra("buyCount", 0);
        if (buyCount > 0) {
            skuSn = getIntent().getStringExtra("skuSn");
            getOrders();
        } else {
            // On the cart path the "carts" extra has to be present, because the loop iterates it
            // directly.
            carts = (List<CartBean>) getIntent().getSerializableExtra("carts");
            for (CartBean cart : carts) {
                List<ShopMallCarGoodsListBean> goodsList = cart.getGoods_list();
                for (ShopMallCarGoodsListBean bean : goodsList) {
                    if (bean.isCheck) {
                        ids.add(bean.getCart_id());
                    }
                }
            }
            getOrders();
        }
        // Registered here and unregistered in onDestroy, so RefershEvents reprice the order only
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Asks the server to price the order for the current adressId. It is called again after every
     * address change, so the price and address shown always come from the latest response. The
     * waiting dialog is dismissed when the request completes, whether or not it succeeds.
     */
    public void getOrders() {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        if (buyCount > 0) {
            map.put("sku_sn", skuSn);
            map.put("goods_count", buyCount);
        } else {
            map.put("cart_id_list", ids);
        }
        // The first call sends 0. The response's own address then fills adressId through
        // initAdress.
        map.put("user_address_id", adressId);
        // The endpoint is picked by the same buyCount test that chose the parameters, so
        // single-item fields go to goods/order/fix and cart ids go to cart/order/fix.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(buyCount > 0 ?
                        "v1/app/beanmall/third/goods/order/fix" : "v1/app/beanmall/third/cart/order/fix"), map,
                new ChildResponseCallback<LzyResponse<ShopMallOrderConfirmModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<ShopMallOrderConfirmModel> response) {
                        WaitingUtil.getInstance().diss();
                        // Kept for sendData before initList copies the same list into the
                        // adapter's backing list.
                        showList = response.data.getE_shop_list();
                        initList(response.data.getE_shop_list());
                        initGreyList(response.data.getGrey_e_shop_list());
                        initAdress(response.data.getUser_address());
                        initPrice(response.data.getPay_info());
                    }

                    @Override
                    public void onError(LzyResponse<ShopMallOrderConfirmModel> response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String message) {
                        WaitingUtil.getInstance().diss();
                        toast(message);
                    }
                });
    }

    private List<GreyEShopListBean> list = new ArrayList<>();

    /**
     * Clears and refills list in place, then builds a new adapter with mode 0 on every response.
     * An empty or null list hides the main RecyclerView.
     */
    private void initList(List<GreyEShopListBean> e_shop_list) {
        list.clear();
        if (e_shop_list != null && e_shop_list.size() > 0) {
            // Only the first shop's receiving method decides whether the order is treated as
            // in-store use.
            isThirdCoupon = e_shop_list.get(0).getReceiving_method().equals("到店使用");
            list.addAll(e_shop_list);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new ShopMallSubmitOrderAdapter(ct, list, 0);
            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }


    }

    /**
     * Shows the grey list with a new adapter in mode 1 together with its label, or hides both when
     * the list is null or empty.
     */
    private void initGreyList(List<GreyEShopListBean> grey_e_shop_list) {
        if (grey_e_shop_list != null && grey_e_shop_list.size() > 0) {
            rv_grey.setVisibility(View.VISIBLE);
            tv_grey.setVisibility(View.VISIBLE);
            adapterGrey = new ShopMallSubmitOrderAdapter(ct, grey_e_shop_list, 1);
            rv_grey.setLayoutManager(new LinearLayoutManager(ct));
            rv_grey.setAdapter(adapterGrey);
        } else {
            tv_grey.setVisibility(View.GONE);
            rv_grey.setVisibility(View.GONE);
        }
        // ic_none is made visible on every response, whatever the grey list holds.
        ic_none.setVisibility(View.VISIBLE);
        // Nested scrolling is turned off so both lists scroll with the page instead of scrolling
        // inside it.
        recyclerView.setNestedScrollingEnabled(false);
        rv_grey.setNestedScrollingEnabled(false);
    }


    /**
     * adressId and the buy model are updated only when an address is shown and the response
     * contains one. Otherwise the previous adressId is kept for the next request.
     */
    private void initAdress(ShopMallOrderConfirmModel.UserAddressBean user_address) {
        if (isThirdCoupon) {
            rel_adress.setVisibility(View.GONE);
        } else {
            rel_adress.setVisibility(View.VISIBLE);
            if (user_address == null) {
                tv_add_adress.setVisibility(View.VISIBLE);
                lin_adress.setVisibility(View.GONE);
            } else {
                tv_add_adress.setVisibility(View.GONE);
                lin_adress.setVisibility(View.VISIBLE);
                tv_adress_name.setText(user_address.getName());
                tv_adress_phone.setText(user_address.getTel());
                tv_adress_des.setText(user_address.getAddress());
                adressId = user_address.getAddress_id();
                sendThirdGoodsBuyModel.setAddress_id(adressId);
            }
        }

    }

    /**
     * Builds the price text from beans and money. For example, 30 beans and amount 12.5 give
     * "30宽豆+12.5元", 0 beans and 12.5 give "12.5元", and 30 beans with 0 give "30宽豆". When both are
     * zero the text becomes "0宽豆" and the submit button is greyed out and disabled.
     */
    private void initPrice(ShopMallOrderConfirmModel.PayInfoBean pay_info) {
        payBean = pay_info;
        String payBeanNum = pay_info.getPay_bean() == 0 ? "" :
                pay_info.getPay_bean() + "宽豆";
        String payMoneyNum = Double.valueOf(pay_info.getPay_amount()) <= 0 ? "" :
                (payBeanNum.equals("") ? "" : "+") + pay_info.getPay_amount() + "元";
        tv_price.setText(payBeanNum + payMoneyNum);
        if (pay_info.getPay_bean() == 0 && Double.valueOf(pay_info.getPay_amount()) <= 0) {
            tv_price.setText("0宽豆");
            tv_submit.setBackgroundResource(R.drawable.shape_coupon_grey);
            tv_submit.setEnabled(false);
        } else {
            tv_submit.setBackgroundResource(R.drawable.select_btn_blue);
            tv_submit.setEnabled(true);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_adress:
                // Opens the address manager in selection mode. The result is handled in
                // onActivityResult, which tests the result code rather than this request code.
                startActivityForResult(new Intent(ct, ShopMallAdressManagerActivity.class)
                        .putExtra("isSelect", true), 1001);
                break;
            case R.id.tv_submit:
                sendData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen must return result code 1001 and an "adressId" extra. A missing extra
        // sets adressId to 0 before the order is repriced.
        if (resultCode == 1001) {
            adressId = data.getIntExtra("adressId", 0);
            getOrders();
        }
    }

    /**
     * Uses the values from the last pricing response. The single-item path fills the kept buy
     * model, while the cart path builds a SendPayConfirmModel with one entry per shop and its
     * goods.
     */
    private void sendData() {
        if (buyCount > 0) {
            sendThirdGoodsBuyModel.setUser_id(getUserIds());
            sendThirdGoodsBuyModel.setSku_sn(skuSn);
            sendThirdGoodsBuyModel.setGoods_count(buyCount);
            sendThirdGoodsBuyModel.setPay_amount(payBean.getPay_amount());
            sendThirdGoodsBuyModel.setPay_bean(payBean.getPay_bean());
            // Only the first shop's remark is sent as the order message.
            sendThirdGoodsBuyModel.setMessage(list.size() > 0
                    ? list.get(0).remarkMessgae : "");
            startActivity(new Intent(ct, ShopMallPayConfirmActivity.class).putExtra("isGoodsInfoIn", 2)
                    .putExtra("SendThirdGoodsBuyModel", sendThirdGoodsBuyModel));
            // Closing this screen means returning from the pay screen skips back past the
            // confirmation.
            finish();
        } else {
            SendPayConfirmModel sendPayConfirmModel = new SendPayConfirmModel();
            sendPayConfirmModel.setUser_id(getUserIds());
            sendPayConfirmModel.setAddress_id(adressId);
            sendPayConfirmModel.setPay_amount(payBean.getPay_amount());
            sendPayConfirmModel.setPay_bean(payBean.getPay_bean());
            List<SendPayEShopList> eShopList = new ArrayList<>();
            // The remarks read here are the ones on the shared element objects, because list holds
            // the same GreyEShopListBean instances as showList.
            for (GreyEShopListBean eShop : showList) {
                SendPayEShopList sendPayEShopList = new SendPayEShopList();
                sendPayEShopList.setE_shop_sn(eShop.getE_shop_sn());
                sendPayEShopList.setMessage(eShop.remarkMessgae);
                List<SendPayGoodsList> goodsLists = new ArrayList<>();
                for (GoodsListBeanX goodsBean : eShop.getGoods_list()) {
                    SendPayGoodsList sendPayGoodsList = new SendPayGoodsList();
                    sendPayGoodsList.setCart_id(goodsBean.getCart_id());
                    sendPayGoodsList.setSku_sn(goodsBean.getSku_sn());
                    sendPayGoodsList.setGoods_count(goodsBean.getGoods_count());
                    goodsLists.add(sendPayGoodsList);
                }
                sendPayEShopList.setGoods_list(goodsLists);
                eShopList.add(sendPayEShopList);
            }
            sendPayConfirmModel.setE_shop_list(eShopList);
            startActivity(new Intent(ct, ShopMallPayConfirmActivity.class)
                    .putExtra("SendPayConfirmModel", sendPayConfirmModel)
                    .putExtra("ids", ((Serializable) ids)));
            finish();
        }


    }

    @Subscribe
    public void onEventMainThread(final RefershEvent event) {
        int message = event.getMessage();
        LogUtil.E("RefershEvent==" + message);
        adressId = message;
        getOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
