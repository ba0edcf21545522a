/*
 * Lists the user's in-use stored-value cards, lets them pick exactly one, and submits a goods
 * purchase paid with that card. initCreat copies the order details from the launching intent into
 * fields and loads the cards. Tapping a card records its number in cardNo and enables the pay
 * button, so pay() can only be reached after a selection. pay() combines the intent fields, cardNo
 * and the shared bean count in CommonConstans.MYBEANNUM into one request. On success it closes the
 * popup on the goods page, resets the shared bean count and opens the result page.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.BindShopCardActivity;
import com.talrevex.huiyun.activity.StoreCardListActivity;
import com.talrevex.huiyun.adapter.ChooiseCardPayAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.model.NewShopCardModel;
import com.talrevex.huiyun.model.OrderStrPayModel;
import com.talrevex.huiyun.model.SendGoodsPayModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe  选择储值卡支付页面
 */

public class ChooiseCardPayActivity extends BaseActivity {
    RecyclerView recyclerView;
    private ChooiseCardPayAdapter adapter;
    private List<InUseBean> list=new ArrayList<>();

    /**
     * Filled from intent extras in initCreat, except cardNo, which is set only when a card item is
     * tapped.
     */
    private String getStartDate,getEndDate,goodsSn,shopCode,needCash,cardNo;
    /**
     * Missing int extras default to 0; type_id is compared with 2 in pay() to choose the shop
     * code.
     */
    private int goods_count,goods_bean,type_id;
    LinearLayout lin_empty;
    TextView tv_pay;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chooise_card_pay;
    }

    @Override
    protected String setBarTitle() {
        return "选择储值卡";
    }

    @Override
    public void initCreat() {
        getStartDate=getIntent().getStringExtra("getStartDate");
        getEndDate=getIntent().getStringExtra("getEndDate");
        goodsSn=getIntent().getStringExtra("goodsSn");
        shopCode=getIntent().getStringExtra("shopCode");
        goods_count=getIntent().getIntExtra("goods_count",0);
        goods_bean=getIntent().getIntExtra("goods_bean",0);
        needCash=getIntent().getStringExtra("needCash");
        type_id=getIntent().getIntExtra("type_id",0);

        getCards();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before reloading, so one bind triggers exactly one refresh on
        // return.
        if(SPUtils.getBoolean(ct,"bindrefersh",false)){
            SPUtils.saveBoolean(ct,"bindrefersh",false);
            getCards();
        }
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_bind_card:
                // An empty cardNo extra is passed to the bind page.
                startActivity(new Intent(ct,BindShopCardActivity.class).putExtra("cardNo",""));
                break;
            case R.id.tv_go_pay:
                startActivity(new Intent(ct,StoreCardListActivity.class));
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    /**
     * Shows the waiting dialog, then posts user_id; each of the three callbacks dismisses the
     * dialog before doing anything else.
     */
    private void getCards(){
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/cards"), map,
                new ChildResponseCallback<LzyResponse<NewShopCardModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<NewShopCardModel> response) {
                        WaitingUtil.getInstance().diss();
                        // The list is cleared before refilling so that a reload after onRestart
                        // does not duplicate cards.
                        list.clear();
                        // A null or empty in_use list shows the empty view instead of building an
                        // adapter.
                        if(response.data.getIn_use()!=null&&response.data.getIn_use().size()>0) {
                            lin_empty.setVisibility(View.GONE);
                            list.addAll(response.data.getIn_use());
                            adapter = new ChooiseCardPayAdapter(list);
                            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                            recyclerView.setAdapter(adapter);
                            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int i) {
                                    // Keeps the selection single: every flag is cleared, then only
                                    // the tapped one is set. For example, tapping item 1 after
                                    // item 0 leaves only item 1 checked, and cardNo holds item 1's
                                    // card number.
                                    for(InUseBean key:list) {
                                        key.isCheck =false;
                                    }
                                    cardNo=list.get(i).getCard_no();
                                    list.get(i).isCheck =true;
                                    adapter.notifyDataSetChanged();

                                    // The pay button becomes active only here, after a card has
                                    // been chosen.
                                    tv_pay.setBackgroundResource(R.drawable.select_btn_blue);
                                    tv_pay.setEnabled(true);
                                }
                            });
                        }else {
                            lin_empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(LzyResponse<NewShopCardModel> response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String s) {
                        WaitingUtil.getInstance().diss();
                        toast(s);
                    }
                });
    }

    private void pay(){
        WaitingUtil.getInstance().show((Activity) ct);

        SendGoodsPayModel params=new SendGoodsPayModel();
        params.setUser_id(getUserIds());
        params.setGet_start_date(getStartDate);
        params.setGet_end_date(getEndDate);
        // When type_id is 2 the fixed shop code "K001" is sent, otherwise the shopCode extra.
        params.setGet_shop(type_id==2?"K001":shopCode);
        params.setGoods_count(goods_count);
        // goodsSn and needCash arrive as strings and must hold numeric text to be parsed here.
        params.setGoods_sn(Integer.valueOf(goodsSn));
        // The bean amount comes from the static CommonConstans.MYBEANNUM, not from this page's
        // extras.
        params.setPay_bean(CommonConstans.MYBEANNUM);

        // Pay type 1 pairs with pay_type_id set to the selected card number.
        params.setPay_type(1);
        params.setPay_type_id(cardNo);
        params.setPay_value(Double.valueOf(needCash));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/goods/buy"), BaseUtil.getJsonBody(params),
                new ChildResponseCallback<LzyResponse<OrderStrPayModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<OrderStrPayModel> response) {
                        WaitingUtil.getInstance().diss();
                        // Closes the popup through the static GoodsInfoActivity instance, then
                        // zeroes the shared bean count so a later purchase starts with no beans
                        // applied.
                        GoodsInfoActivity.goodsInfoActivity.closePop();
                        CommonConstans.MYBEANNUM=0;
                        // Finishing before starting the result page removes this page from the
                        // back stack.
                        finish();
                        startActivity(new Intent(ct,GoodsPayResultActivity.class)
                                .putExtra("orderNo", response.data.getOrder_sn()));
                    }

                    @Override
                    public void onError(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String s) {
                        WaitingUtil.getInstance().diss();
                        toast(s);
                    }
                });
    }
}
