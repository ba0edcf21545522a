/*
 * Lists the user's in-use stored-value cards in a two-column grid and lets the user pick one to
 * recharge from. Cards are loaded on create and reloaded on onRestart, for example after returning
 * from buying a card. Picking a card finishes this screen and opens KGCFRechargeOutActivity with
 * the card number, its balance, kgNo and isRecharge. An empty or missing list shows lin_none
 * instead.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.StoreCardListActivity;
import com.talrevex.huiyun.adapter.KgcfChoiseCardAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.model.NewShopCardModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.CardBindTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KGCFChoiseCardActivity extends BaseActivity {
    RecyclerView recyclerView;

    /**
     * Shared with the adapter by reference; it is cleared and refilled on each successful load.
     */
    private List<InUseBean> in_use = new ArrayList<>();
    private KgcfChoiseCardAdapter adapter;
    private String kgNo;
    /**
     * Placeholder shown when there are no in-use cards.
     */
    LinearLayout lin_none;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kgcf_choise_card;
    }

    @Override
    protected String setBarTitle() {
        return "选择储值卡";
    }


    @Override
    public void initCreat() {
        kgNo = getIntent().getStringExtra("kgNo");
        getCards();

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                startActivity(new Intent(ct, StoreCardListActivity.class));
                break;
            case R.id.tv_bind:
                new CardBindTipsDialog(ct).show();
                break;
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads after the user comes back from another screen, such as the card shop, so newly
        // bought or bound cards appear.
        getCards();
    }

    private void getCards() {
        HashMap<String, Object> params = new HashMap();
        params.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/cards"), params, new ChildResponseCallback<LzyResponse<NewShopCardModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<NewShopCardModel> response) {
                WaitingUtil.getInstance().diss();
                // Clearing and notifying first keeps old cards from staying visible when a reload
                // returns an empty list.
                in_use.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // A null body, a null list and an empty list are all treated as no cards.
                if (response.data == null || response.data.getIn_use() == null || response.data.getIn_use().size() <= 0) {
                    lin_none.setVisibility(View.VISIBLE);
                } else {
                    lin_none.setVisibility(View.GONE);
                    in_use.addAll(response.data.getIn_use());


                    // A new adapter and layout manager are created on every non-empty load, so the
                    // footer is added once to each fresh adapter rather than piling up.
                    adapter = new KgcfChoiseCardAdapter(in_use);
                    recyclerView.setLayoutManager(new GridLayoutManager(ct, 2));
                    recyclerView.setAdapter(adapter);
                    adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes in_use directly; the balance is turned into a
                            // string with + "" before it is passed along.
                            finish();
                            startActivity(new Intent(ct, KGCFRechargeOutActivity.class)
                                    .putExtra("cardNo", in_use.get(position).getCard_no())
                                    .putExtra("isRecharge", true)
                                    .putExtra("balanceStr", in_use.get(position).getBalance() + "")
                                    .putExtra("kgNo",kgNo));
                        }
                    });
                    View footView = LayoutInflater.from(ct).inflate(R.layout.footer_ending_no_more, null);
                    adapter.addFooterView(footView);

                }
            }

            // Errors only toast; the list is left as it was, because clearing happens only on
            // success.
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
