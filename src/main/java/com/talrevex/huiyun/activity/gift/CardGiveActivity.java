/*
 * Filters the stored-value cards passed in the "list" extra down to the ones that may be given
 * away and shows them in a two-column grid where the user checks cards. The chosen cards and their
 * total are then forwarded to GiveInfoActivity. Every change to a card's isCheck flag must be
 * followed by isOneCheck. That call rebuilds list_chooise, chooiseAmount and isOne and refreshes
 * the counters and button backgrounds, and onClick relies on those fields being current.
 */
package com.talrevex.huiyun.activity.gift;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.GiveInfoActivity;
import com.talrevex.huiyun.adapter.CardGiveAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.model.SendCardListMode;
import com.talrevex.huiyun.utils.BaseUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardGiveActivity extends BaseActivity {
    TextView tv_chooise_num;
    TextView tv_amount;
    RecyclerView recyclerView;
    LinearLayout lin_none_give;
    TextView tv_give;
    TextView tv_cancel;
    /**
     * Cards that passed the filter. The adapter holds this same list, so the isCheck flags on its
     * elements drive both the grid and the totals. It is null when the extra is missing or empty.
     */
    private List<InUseBean> list_clean;
    private CardGiveAdapter adapter;
    private boolean isOne;
    /**
     * Sum of new_amount over the checked cards. For example, checked cards of 100 and 50 give 150.
     */
    private float chooiseAmount;
    /**
     * One entry per checked card, holding its card number and value. isOneCheck replaces it with a
     * new list on every call, and it is sent as a Serializable extra.
     */
    private List<SendCardListMode> list_chooise;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card_give;
    }

    @Override
    public void initCreat() {
        setBarTitleRight("赠送记录");
        // This is an unchecked cast. A missing extra yields null and falls through to the
        // empty-state branch.
        List<InUseBean>  list = (List<InUseBean>) getIntent().getSerializableExtra("list");
        if(list!=null && list.size()>0){
            lin_none_give.setVisibility(View.GONE);
            list_clean = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                InUseBean bean = list.get(i);
                // Only cards with card_type 2 are considered. All other types are dropped before
                // the mode and balance checks.
                if(bean.getCard_type()==2){
                    //仅mode为1且未消费的储值卡可赠送
                    if(bean.getMode().equals("1") && bean.getBalance()==bean.getNew_amount()){
                        list_clean.add(bean);
                    }
                }
            }
            if(list_clean.size()>0){
                // Runs before the adapter is created so the counters and button backgrounds
                // reflect any isCheck flags the beans already carry.
                isOneCheck();
                adapter = new CardGiveAdapter(list_clean);
                recyclerView.setLayoutManager(new GridLayoutManager(ct, 2));
                recyclerView.setAdapter(adapter);
                adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // A card can be toggled only while its balance still equals new_amount.
                        // Otherwise a toast is shown and the flag is left as it was.
                        if(list_clean.get(position).getBalance()==list_clean.get(position).getNew_amount()){
                            list_clean.get(position).isCheck = !list_clean.get(position).isCheck;
                            adapter.notifyDataSetChanged();
                        }else{
                            toast("已消费的储值卡不可赠送");
                        }
                        // Runs on both branches so the totals and buttons stay in step with the
                        // flags.
                        isOneCheck();
                    }
                });
            }else{
                // Nothing passed the filter. list_clean is then empty and the adapter is never
                // created, so the counters are set to zero directly.
                lin_none_give.setVisibility(View.VISIBLE);
                tv_chooise_num.setText("已选0张卡");
                tv_amount.setText("0元");
            }
        }else{
            lin_none_give.setVisibility(View.VISIBLE);
            tv_chooise_num.setText("已选0张卡");
            tv_amount.setText("0元");
        }
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_give:
                // isOne is false when no card is checked, so giving is refused with a toast.
                if(!isOne){
                    toast("请至少选择一张储值卡");
                    return;
                }
                startActivity(new Intent(ct, GiveInfoActivity.class)
                        .putExtra("list_chooise", (Serializable)list_chooise)
                        .putExtra("chooiseAmount", chooiseAmount));
                // Finishing removes the selection screen, so going back from the next screen does
                // not return here.
                finish();
                break;
            case R.id.tv_cancel:
                // isOne can only be true after list_clean was filled and the adapter created. This
                // early return therefore also keeps the loop below from running without them.
                if(!isOne){
                    return;
                }
                // Clears every flag, then redraws the grid and recomputes the totals, which resets
                // both buttons to grey.
                for (InUseBean mode: list_clean) {
                    mode.isCheck = false;
                }
                adapter.notifyDataSetChanged();
                isOneCheck();
                break;
            case R.id.tv_bar_right:
                startActivity(new Intent(ct, GiftRecordActivity.class));
                break;
        }
    }

    /**
     * Walks list_clean and derives isOne, chooiseAmount and list_chooise from the isCheck flags,
     * then writes the count, the formatted amount and the button backgrounds. It assumes
     * list_clean is non-null.
     */
    private void isOneCheck() {
        isOne = false;
        chooiseAmount = 0f;
        list_chooise = new ArrayList<>();
        for (InUseBean mode: list_clean) {
            if(mode.isCheck){
                chooiseAmount = chooiseAmount + (float) mode.getNew_amount();
                isOne = true;
                SendCardListMode mId = new SendCardListMode();
                mId.setCard_no(mode.getCard_no());
                mId.setCard_value(mode.getNew_amount());
                list_chooise.add(mId);
            }
        }
        tv_chooise_num.setText("已选"+list_chooise.size()+"张卡");
        tv_amount.setText(BaseUtil.setPointValue(chooiseAmount)+"元");
        // Both buttons turn grey when nothing is checked. Otherwise give turns blue and cancel
        // turns red.
        tv_give.setBackgroundResource(isOne ? R.drawable.select_btn_blue : R.drawable.shape_coupon_grey);
        tv_cancel.setBackgroundResource(isOne ? R.drawable.select_btn_red : R.drawable.shape_coupon_grey);
    }

    @Override
    protected String setBarTitle() {
        return "储值卡赠送";
    }
}
