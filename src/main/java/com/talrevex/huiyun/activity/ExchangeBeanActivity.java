/*
 * Lets the user exchange beans against either supermarket points or convenience-store points. A
 * three-column grid of preset amounts from DiyBeanModel.getDatas() allows one selection. Choosing
 * an entry whose amount is 0 switches to edit mode, where the typed amount in static diyNum is
 * used; any other entry uses chooiseBeanNum, which this class only reads. The bean and point
 * labels are redrawn from CommonConstans on every resume. The exchange button checks the amount
 * and the balance for the chosen account type, then opens PopExchangeBeanPay with the computed
 * point costs.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.beanrefund.ChooiseBeanRefundTypeActivity;
import com.talrevex.huiyun.adapter.ExchangeBeanAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.event.OrderEvent;
import com.talrevex.huiyun.model.DiyBeanModel;
import com.talrevex.huiyun.model.IntegralTypeModel;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.talrevex.huiyun.view.dialog.GoBindDialog;
import com.talrevex.huiyun.view.pop.PopExchangeBeanPay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 宽豆兑换
 */
public class ExchangeBeanActivity extends BaseActivity {
    TextView tv_mybean;
    RecyclerView recyclerView;
    private ExchangeBeanAdapter adapter;
    private List<DiyBeanModel> list;
    /**
     * Holds the custom amount used whenever isEdit is true; it is static, so other classes can
     * read or set it, and it is reset to 0 on creation.
     */
    public static int diyNum;
    /**
     * True means custom-amount mode; it starts true and is switched by taps on the grid.
     */
    public static boolean isEdit;

    /**
     * changeBeanData and the exchange check branch only on 0 and 1; any other value shows no
     * points and skips the balance check.
     */
    public int chooiseType;//账户类型（0=超市 1=便利店）
    /**
     * Index 0 is the supermarket entry and index 1 the convenience-store entry, the same numbering
     * chooiseType uses.
     */
    public List<IntegralTypeModel> listType;
    public int chooiseBeanNum; //选中的宽豆数量
    public static ExchangeBeanActivity exchangeBeanActivity;
    private String cardNo;
    ImageView img_header;
    TextView tv_phone;
    TextView tv_card_point;//会员卡积分
    LinearLayout lin_interger_bg;//超市帅选

    @Override
    protected String setBarTitle() {
        return "宽豆兑换";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exchange_bean;
    }

    @Override
    public void initCreat() {
        exchangeBeanActivity = this;

        // These resets are needed because diyNum and isEdit are static and would otherwise keep
        // values from an earlier instance of this screen.
        chooiseType = 0;
        listType = new ArrayList<>();
        // The card number is empty when none is stored; it is passed unchanged to the payment
        // popup.
        cardNo = SPUtils.getString(ct, "userCardNo", "");
        diyNum = 0;
        isEdit = true;
        list = new ArrayList<>();
        list.addAll(new DiyBeanModel().getDatas());
        adapter = new ExchangeBeanAdapter(ct, list);
        recyclerView.setLayoutManager(new GridLayoutManager(ct, 3));
        recyclerView.setAdapter(adapter);

        String userName = SPUtils.getString(ct, "userName", "");
        tv_phone.setText(userName);
        XUtilsImageUtils.displayHeader(img_header, SPUtils.getString(ct, "userHeader", ""), true);

        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Single selection: every check is cleared first, then only the tapped entry is
                // marked.
                for (DiyBeanModel vo : list) {
                    vo.setCheck(false);
                }
                list.get(position).setCheck(true);
                // An entry with amount 0 means a custom amount. The list is redrawn only when
                // coming from preset mode, so repeated taps on it while already editing leave the
                // list untouched.
                if (list.get(position).getBeanNum() == 0) {
                    if (!isEdit)
                        adapter.notifyDataSetChanged();
                    isEdit = true;
                } else {
                    // For a preset amount the keyboard is hidden, edit mode is turned off and the
                    // list is redrawn to show the new check.
                    hideKeyboard();
                    isEdit = false;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        //默认超市类型
        IntegralTypeModel supper = new IntegralTypeModel();
        supper.setTypeName("超市");
        supper.setCheck(true);

        IntegralTypeModel handy = new IntegralTypeModel();
        handy.setTypeName("便利店");
        handy.setCheck(false);

        listType.add(supper);
        listType.add(handy);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on resume makes changes to chooiseType or the CommonConstans balances, made
        // while another screen was on top, appear when the user returns.
        changeBeanData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exchangeBeanActivity = null;
    }

    public void changeBeanData() {
        tv_mybean.setText("宽豆：" + CommonConstans.MYBEANNUM);
        // Type 0 gets the blue background with supermarket points, and type 1 the yellow
        // background with store points.
        if (chooiseType == 0) {
            lin_interger_bg.setBackgroundResource(R.drawable.select_btn_blue);
            tv_card_point.setText("超市积分：" + CommonConstans.CARD_POINT);
        } else if (chooiseType == 1) {
            lin_interger_bg.setBackgroundResource(R.drawable.select_btn_yellow);
            tv_card_point.setText("便利店：" + CommonConstans.CARD_STORE_POINT);
        }
    }


    /**
     * Broadcasts an OrderEvent carrying the my_bean_update string on the default EventBus; nothing
     * in this class calls it.
     */
    public void eventNotify() {
        OrderEvent orderEvent = new OrderEvent(getString(R.string.my_bean_update));
        EventBus.getDefault().post(orderEvent);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exchang:
                // The amount checked depends on the mode: diyNum while editing, chooiseBeanNum
                // otherwise. Zero in either case stops here with a prompt.
                if (isEdit) {
                    if (diyNum == 0) {
                        toast("请输入需要兑换的数量");
                        return;
                    }
                } else {
                    if (chooiseBeanNum == 0) {
                        toast("请输入需要兑换的数量");
                        return;
                    }
                }

                // Costs differ by account: 25 beans cost 2.5 supermarket points but 25 store
                // points, and each is compared with its own balance.
                if (chooiseType == 0) {
                    if (CommonConstans.CARD_POINT < reseverBeanPoint()) {
                        toast("当前积分不足");
                        return;
                    }

                } else if (chooiseType == 1) {
                    if (CommonConstans.CARD_STORE_POINT < reseverStoreBeanPoint()) {
                        toast("当前积分不足");
                        return;
                    }
                }
                LogUtil.E("reseverBeanPoint===" + reseverBeanPoint());
                LogUtil.E("diyNum===" + diyNum);
                LogUtil.E("chooiseBeanNum===" + chooiseBeanNum);
                // The popup receives both costs and both balances whatever the chosen type, plus
                // the amount for the current mode.
                PopExchangeBeanPay popReserveBeanCode = new PopExchangeBeanPay(
                        ct, cardNo, reseverBeanPoint(),reseverStoreBeanPoint(), isEdit ? diyNum : chooiseBeanNum,
                        CommonConstans.CARD_POINT,CommonConstans.CARD_STORE_POINT);
                popReserveBeanCode.showPopupWindow();
                break;
            case R.id.tv_bean_refund:
                // Refund requires the stored bind flag, which defaults to false; without it the
                // user is sent to the bind dialog instead.
                boolean isBind = SPUtils.getBoolean(ct, "isbind", false);
                if (isBind) {
                    startActivity(new Intent(ct, ChooiseBeanRefundTypeActivity.class));
                } else {
                    new GoBindDialog(ct).show();
                }

                break;
            case R.id.tv_record:
                startActivity(new Intent(ct, BeanUseRecordActivity.class));
                break;
            case R.id.tv_use_rule:
                startActivity(new Intent(ct, UseRuleActivity.class).putExtra("barTitle", "宽豆使用规则"));
                break;
            case R.id.lin_interger_bg:
                startActivity(new Intent(ct, ChoiseIntegralTypeActivity.class).putExtra("pageType", "ExchangeBeanActivity"));
                break;
        }
    }


    //计算宽豆抵消多少积分 1积分=10宽豆
    private float reseverBeanPoint() {
        // Dividing by 10.0 keeps the fraction: 25 beans give 2.5 points, where integer division
        // would give 2.
        return (float) ((isEdit ? diyNum : chooiseBeanNum) / 10.0);
    }

    private float reseverStoreBeanPoint() {
        // Store points cost one per bean; the int amount is simply widened to float.
        return isEdit ? diyNum : chooiseBeanNum;
    }
}
