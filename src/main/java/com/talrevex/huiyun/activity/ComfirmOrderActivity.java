/*
 * Shows a vending order for confirmation and lets the user pay with beans (type 0) or with a bound
 * stored-value card (type 1). The submit button is enabled only when the chosen method's balance
 * covers the order. initCreat reads the order from the intent, fills in the name and cost, checks
 * beans against CommonConstans.MYBEANNUM and requests the bound cards. onResume refreshes the bean
 * balance, re-runs the bean check while beans are chosen, and refetches cards if none are loaded
 * yet. The submit tap hands the type and the order to PopComfirmPay.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.model.NewShopCardModel;
import com.talrevex.huiyun.model.VendingOrderModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.pop.PopChooiseShopCard;
import com.talrevex.huiyun.view.pop.PopComfirmPay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class ComfirmOrderActivity extends BaseActivity {

    /**
     * Static handle on the instance being shown, set in initCreat. onDestroy clears it only while
     * it still points to this activity, so destroying an older instance does not wipe a newer
     * one's reference.
     */
    public static ComfirmOrderActivity comfirmOrderActivity;

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_need)
    TextView tv_need;
    @BindView(R.id.tv_bean)
    TextView tv_bean;
    @BindView(R.id.tv_balance_no)
    TextView tv_balance_no;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.img_bean_check)
    ImageView img_bean_check;
    @BindView(R.id.img_card_check)
    ImageView img_card_check;

    @BindView(R.id.tv_shop_card_statue)
    TextView tv_shop_card_statue;
    @BindView(R.id.tv_chooise)
    TextView tv_chooise;

    private VendingOrderModel vendingOrderModel;
    /**
     * Stays null until getCards returns at least one bound card; onResume relies on that null to
     * fetch the list again.
     */
    public List<InUseBean> shopCardList;//已绑定的
    /**
     * Card checked by the type 1 branch: the first bound card after getCards, or whatever
     * changeShopCardTv last set.
     */
    public InUseBean selecCardModel;

    /**
     * 1 means stored-value card; the value is passed on to PopComfirmPay on submit.
     */
    private int type;// 0 宽豆

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comfirm_order;
    }

    @Override
    protected String setBarTitle() {
        return "确认订单";
    }

    @Override
    public void initCreat() {
        comfirmOrderActivity = this;
        type = 0;
        // The intent must carry "vendingOrderModel"; without it the next line fails on a null
        // model.
        vendingOrderModel = (VendingOrderModel) getIntent().getSerializableExtra("vendingOrderModel");
        tv_goods_name.setText(vendingOrderModel.getGoods_name());
        // Shows bean cost and money price together, e.g. bean "20" and price "2.00" give
        // "20宽豆/2.00元".
        tv_need.setText(vendingOrderModel.getBean() + "宽豆/" + vendingOrderModel.getPrice() + "元");

        // Bean cost is a string parsed as a float, so a non-numeric value throws. Example:
        // MYBEANNUM 15 against bean "20" greys out and disables submit and shows the shortfall
        // notice.
        if (CommonConstans.MYBEANNUM >= Float.valueOf(vendingOrderModel.getBean())) {
            tv_submit.setBackgroundResource(R.drawable.select_btn_blue);
            tv_submit.setEnabled(true);
            tv_balance_no.setVisibility(View.GONE);
        } else {
            tv_submit.setBackgroundResource(R.drawable.shape_coupon_grey);
            tv_submit.setEnabled(false);
            tv_balance_no.setVisibility(View.VISIBLE);
        }
        getCards();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (comfirmOrderActivity == this) {
            comfirmOrderActivity = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tv_bean.setText("(宽豆余额：" + CommonConstans.MYBEANNUM+"，");
        // Beans exchanged meanwhile may now cover the order: the bean choice is checked again.
        if (type == 0) {
            onClick(findViewById(R.id.rel_bean));
        }
        // Covers returning from BindShopCardActivity: the list is still null, so the cards are
        // requested again.
        if (shopCardList == null) {
            getCards();
        }
    }

    @OnClick({R.id.rel_bean, R.id.rel_card, R.id.tv_chooise, R.id.tv_exchang, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_bean:
                type = 0;
                img_card_check.setImageResource(R.mipmap.icon_order_check_f);
                img_bean_check.setImageResource(R.mipmap.icon_order_check_t);
                if (CommonConstans.MYBEANNUM >= Float.valueOf(vendingOrderModel.getBean())) {
                    tv_submit.setBackgroundResource(R.drawable.select_btn_blue);
                    tv_submit.setEnabled(true);
                    tv_balance_no.setVisibility(View.GONE);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.shape_coupon_grey);
                    tv_submit.setEnabled(false);
                    tv_balance_no.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rel_card:
                type = 1;
                img_card_check.setImageResource(R.mipmap.icon_order_check_t);
                img_bean_check.setImageResource(R.mipmap.icon_order_check_f);
                // With no card selected, submit stays disabled whatever the price.
                if (selecCardModel != null) {
                    // The card balance is compared with the money price, not the bean cost, e.g.
                    // balance 5.0 against price "6.5" disables submit.
                    if (selecCardModel.getBalance() >= Float.valueOf(vendingOrderModel.getPrice())) {
                        tv_submit.setBackgroundResource(R.drawable.select_btn_blue);
                        tv_submit.setEnabled(true);
                        tv_balance_no.setVisibility(View.GONE);
                    } else {
                        tv_submit.setBackgroundResource(R.drawable.shape_coupon_grey);
                        tv_submit.setEnabled(false);
                        tv_balance_no.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_submit.setBackgroundResource(R.drawable.shape_coupon_grey);
                    tv_submit.setEnabled(false);
                    tv_balance_no.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_chooise:
                // If cards exist, the picker popup opens; otherwise the user goes to binding, and
                // onResume then reloads the list.
                if (shopCardList != null && shopCardList.size() > 0) {
                    new PopChooiseShopCard(ct).showPopupWindow();
                } else {
                    startActivity(new Intent(ct, BindShopCardActivity.class));
                }
                break;
            case R.id.tv_exchang:
                // Passes the stored "userCardNo", or an empty string if none is saved.
                startActivity(new Intent(ct, ExchangeBeanActivity.class).putExtra("cardNo", SPUtils.getString(ct, "userCardNo", "")));
                break;
            case R.id.tv_submit:
                new PopComfirmPay(ct, type, vendingOrderModel).showPopupWindow();
                break;
        }
    }

    //choise change card statue
    public void changeShopCardTv(InUseBean model) {
        // Updates only the selection and its labels; the submit state is recomputed the next time
        // the card option is tapped.
        selecCardModel = model;
        tv_shop_card_statue.setText("(余额：" + model.getBalance() + "，");
        // Shows only the last four characters, so a card number shorter than four characters would
        // throw here.
        tv_chooise.setText("已选:****" + model.getCard_no().substring(model.getCard_no().length() - 4));
    }

    /**
     * 卡列表
     */
    private void getCards() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/cards"), maps,
                new ChildResponseCallback<LzyResponse<NewShopCardModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<NewShopCardModel> response) {
                        // Dismisses any waiting dialog left open.
                        WaitingUtil.getInstance().diss();
                        if (response.data.getIn_use() != null && response.data.getIn_use().size() > 0) {
                            //已绑定
                            shopCardList = new ArrayList<>();
                            shopCardList.addAll(response.data.getIn_use());
                            // The first bound card is marked checked and becomes the default
                            // selection.
                            shopCardList.get(0).isCheck = true;
                            selecCardModel = shopCardList.get(0);
                            //choise change card statue
                            tv_shop_card_statue.setText("(余额：" + shopCardList.get(0).getBalance() + "，");
                            tv_chooise.setText("已选:****" + shopCardList.get(0).getCard_no().substring(shopCardList.get(0).getCard_no().length() - 4));
                        } else {
                            // With no bound cards, shopCardList keeps its previous value, which is
                            // null on first load.
                            tv_shop_card_statue.setText("(暂无已绑定的储值卡，");
                            tv_chooise.setText("立即绑定");
                        }
                    }

                    @Override
                    public void onError(LzyResponse response) {
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                        toast(msg);
                    }
                });
    }
}
