/*
 * Lets the user pick stored-value cards to give away. It reads a card list from the launching
 * intent and keeps only cards of type 2 with mode "1" whose balance still equals their new amount.
 * Those cards are shown in a two-column grid. Each tap flips a card's isCheck flag, and isOneCheck
 * then rebuilds the selection summary from scratch, so isOne, chooiseAmount and list_chooise are
 * recomputed after every tap and clear. The give button closes this screen and hands the selection
 * and its total to GiveInfoActivity, and the bar's right button opens the gift records.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.CardGiveAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.SendCardListMode;
import com.talrevex.huiyun.model.ShopCardListMode;
import com.talrevex.huiyun.utils.BaseUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardGiveActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_chooise_num)
    TextView tv_chooise_num;

    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.tv_give)
    TextView tv_give;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.lin_none_give)
    LinearLayout lin_none_give;

    private CardGiveAdapter adapter;

    /**
     * True when at least one card in list_clean is checked; it decides whether the give and cancel
     * buttons act.
     */
    private boolean isOne;

    /**
     * Sum of getNew_amount over the checked cards, recomputed by isOneCheck.
     */
    private float chooiseAmount;
    /**
     * Only the giveable cards. It stays null when the intent list is missing or empty, and in that
     * case isOneCheck is never called.
     */
    private List<ShopCardListMode> list_clean;
    /**
     * Checked cards as card number and value pairs, replaced by a fresh list on each isOneCheck
     * call and passed on to GiveInfoActivity.
     */
    private List<SendCardListMode> list_chooise;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card_give;
    }

    @Override
    protected String setBarTitle() {
        return "储值卡赠送";
    }

    @Override
    public void initCreat() {
        setBarTitleRight("赠送记录");

        List<ShopCardListMode> list = (List<ShopCardListMode>) getIntent().getSerializableExtra("list");

        if (list != null && list.size() > 0) {
            lin_none_give.setVisibility(View.GONE);

            //过滤出类型为2、mode为"1"且未消费的卡
            list_clean = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ShopCardListMode mo = list.get(i);
                if (mo.getCard_type() == 2 && mo.getMode().equals("1")) {
                    // A card counts as unspent only while its balance still equals its new amount;
                    // any spent card is left out.
                    if (mo.getBalance() == mo.getNew_amount())
                        list_clean.add(mo);
                }
            }

            // Sets the starting summary, e.g. "已选0张卡" and grey buttons when no card arrives
            // already checked.
            isOneCheck();


            adapter = new CardGiveAdapter(list_clean);
            recyclerView.setLayoutManager(new GridLayoutManager(ct, 2));
            recyclerView.setAdapter(adapter);
            adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (list_clean.get(position).getBalance() == list_clean.get(position).getNew_amount()) {
                        // Toggles the flag on the shared model object; the adapter reads the same
                        // list, so notifyDataSetChanged redraws the check state.
                        list_clean.get(position).isCheck = !(list_clean.get(position).isCheck);
                        adapter.notifyDataSetChanged();
                    } else {
                        toast("已消费的储值卡不可赠送");
                    }
                    // Runs after both branches so the count, total and button colours follow the
                    // current flags.
                    isOneCheck();
                }
            });


        } else {
            // With no cards the summary texts are set directly, because isOneCheck would iterate
            // the null list_clean.
            lin_none_give.setVisibility(View.VISIBLE);
            tv_chooise_num.setText("已选0张卡");
            tv_amount.setText("0元");
        }

    }

    @OnClick({R.id.tv_cancel, R.id.tv_give, R.id.tv_bar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_give:
                if (isOne) {
                    // This screen finishes before the next one starts, so backing out of
                    // GiveInfoActivity does not return here.
                    finish();
                    startActivity(new Intent(ct, GiveInfoActivity.class)
                            .putExtra("list_chooise", (Serializable) list_chooise)
                            .putExtra("chooiseAmount", chooiseAmount));
                } else {
                    toast("请至少选择一张储值卡");
                }
                break;
            case R.id.tv_cancel:
                if (isOne) {
                    // Unchecks every card, and isOneCheck then resets the count, total and
                    // backgrounds; nothing happens when no card is checked.
                    for (ShopCardListMode mo : list_clean) {
                        mo.isCheck = false;
                    }
                    adapter.notifyDataSetChanged();
                    isOneCheck();
                }
                break;
            case R.id.tv_bar_right:
                startActivity(new Intent(ct, GiftRecordActivity.class));
                break;
        }
    }

    /**
     * Rebuilds the selection state in one pass over list_clean. Example: two checked cards with
     * new amounts 100 and 50 give chooiseAmount 150, two SendCardListMode entries, the label
     * "已选2张卡", and blue give and red cancel backgrounds. With no card checked, both buttons turn
     * grey.
     */
    private void isOneCheck() {
        isOne = false;
        chooiseAmount = 0;
        list_chooise = new ArrayList<>();
        for (ShopCardListMode mo : list_clean) {
            if (mo.isCheck) {
                chooiseAmount += mo.getNew_amount();
                isOne = true;
                SendCardListMode smo = new SendCardListMode();
                smo.setCard_no(mo.getCard_no());
                smo.setCard_value(mo.getNew_amount());
                list_chooise.add(smo);
            }
        }

        tv_chooise_num.setText("已选" + list_chooise.size() + "张卡");
        tv_amount.setText(BaseUtil.setPointValue(chooiseAmount) + "元");
        tv_give.setBackgroundResource(isOne ? R.drawable.select_btn_blue : R.drawable.shape_coupon_grey);
        tv_cancel.setBackgroundResource(isOne ? R.drawable.select_btn_red : R.drawable.shape_coupon_grey);
    }
}
