/*
 * Shows a store-card list given to getInstance, or an empty state whose image depends on type.
 * Pull-to-refresh and add taps are both handed back to StoreCardListActivity through its static
 * instance: refresh sets a shared-preference flag and calls the activity's restar, and add taps
 * pass on the card id.
 */
package com.talrevex.huiyun.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.StoreCardListActivity;
import com.talrevex.huiyun.adapter.StoreCardListAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.model.MainCardsModel;
import com.talrevex.huiyun.utils.SPUtils;

import java.util.List;

import butterknife.BindView;

public class SaveCardSaleFragment extends BaseFragment implements StoreCardListAdapter.OnAddClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;
    @BindView(R.id.img_empty_type)
    ImageView img_empty_type;


    private StoreCardListAdapter adapter;
    private List<MainCardsModel> list;
    /**
     * 0 selects the shop-card empty image and any other value selects the sale empty image; the
     * value is also passed to the adapter.
     */
    private int type;

    public static SaveCardSaleFragment getInstance(int type, List<MainCardsModel> list) {
        SaveCardSaleFragment sca = new SaveCardSaleFragment();
        sca.list = list;
        sca.type = type;
        return sca;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_savecard_sale;
    }

    @Override
    protected void initCreat() {

    }

    @Override
    public void loadData() {
        super.loadData();
        setRefresh(refresh);
        // list is null when the fragment was recreated by the system; that shows the empty state.
        if (list != null && list.size() > 0) {
            lin_empty.setVisibility(View.GONE);
            adapter = new StoreCardListAdapter(ct, list, type);
            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
            recyclerView.setAdapter(adapter);
            // The fragment itself receives add taps and forwards them in onAddClickListener.
            adapter.setOnAddClickListener(this);
        } else {
            lin_empty.setVisibility(View.VISIBLE);
            if (type == 0) {
                img_empty_type.setImageResource(R.mipmap.shop_card_empty);
            } else {
                img_empty_type.setImageResource(R.mipmap.shop_card_sale_empty);
            }
        }
    }

    @Override
    public void myRefresh() {
        super.myRefresh();
        // Saves the loginRefershShopCard flag as true, then has the activity run restar; this
        // relies on the activity's static instance being set.
        SPUtils.saveBoolean(ct, "loginRefershShopCard", true);
        StoreCardListActivity.storeCardListActivity.restar();
    }

    @Override
    public void onAddClickListener(int card_id) {
        // Forwards only when the activity's static instance is set; otherwise the tap is dropped.
        if (StoreCardListActivity.storeCardListActivity != null) {
            StoreCardListActivity.storeCardListActivity.onAddClickListener(card_id);
        }
    }
}
