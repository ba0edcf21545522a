/*
 * Shows the current user's shop exchange orders in a list, fetched by posting the user id to the
 * order-list endpoint. loadData starts the first fetch with isBackRefersh false, which builds the
 * adapter, layout manager and click handler. Later calls with true refill the same listOrders and
 * only notify the existing adapter. listOrders is shared by the adapter and the click handler, so
 * a tapped position maps straight to its order. An empty or missing order list swaps the list for
 * the img_none placeholder.
 */
package com.talrevex.huiyun.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallRecordInfoActivity;
import com.talrevex.huiyun.adapter.ShopMallExchangeRecordStoreAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.GoStoreUseList;
import com.talrevex.huiyun.model.GoStoreUseModel;
import com.talrevex.huiyun.utils.BaseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class ShopMallExchangeRecordFragment extends BaseFragment {
    /**
     * Set in initCreat, not in getInstance, so it holds the last instance that went through
     * initCreat and lets other code reach that live fragment.
     */
    public static ShopMallExchangeRecordFragment shopMallExchangeRecordFragment;

    @Override
    protected int getContentView() {
        return R.layout.fragment_shopmall_exchange_record;
    }

    @Override
    protected void initCreat() {
        shopMallExchangeRecordFragment = this;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_none)
    ImageView img_none;
    private ShopMallExchangeRecordStoreAdapter adapterStore;
    /**
     * Same list object handed to the adapter, so refilling it in place lets the adapter and click
     * handler see new orders without building a new adapter.
     */
    private List<GoStoreUseList> listOrders = new ArrayList<>();

    /**
     * Creates a plain instance; the static field is filled later by initCreat.
     */
    public static ShopMallExchangeRecordFragment getInstance() {
        return new ShopMallExchangeRecordFragment();
    }

    @Override
    public void loadData() {
        super.loadData();
        getStoreOrders(false);
    }

    /**
     * With isBackRefersh true, adapterStore must already exist from an earlier call with false,
     * since that branch only reuses it.
     */
    public void getStoreOrders(final boolean isBackRefersh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/order/list"), map, new ChildResponseCallback<LzyResponse<GoStoreUseModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<GoStoreUseModel> response) {
                if (response.data.getOrders() != null && response.data.getOrders().size() > 0) {
                    img_none.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Clearing before addAll replaces the rows rather than appending, so a refresh
                    // does not duplicate orders.
                    listOrders.clear();
                    if (isBackRefersh) {
                        listOrders.addAll(response.data.getOrders());
                        adapterStore.setData(listOrders);
                        adapterStore.notifyDataSetChanged();
                    } else {
                        listOrders.addAll(response.data.getOrders());
                        adapterStore = new ShopMallExchangeRecordStoreAdapter(ct, listOrders);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                        recyclerView.setAdapter(adapterStore);
                        //点击事件
                        adapterStore.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) {
                                // Passes the tapped order's self_support value as isStoreUse and
                                // its goods order sn as getMail_order_sn to the detail screen.
                                startActivity(new Intent(ct, ShopMallRecordInfoActivity.class)
                                        .putExtra("isStoreUse", listOrders.get(i).getSelf_support())//是否是店铺使用
                                        .putExtra("getMail_order_sn", listOrders.get(i).getGoods_order_sn()));//订单sn
                            }
                        });
                    }
                } else {
                    // listOrders keeps its old contents here; only the visibility of the list and
                    // placeholder changes.
                    img_none.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(LzyResponse<GoStoreUseModel> response) {
                // A response flagged as an error shows its errmsg in a toast and leaves the list
                // untouched.
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                // The failure callback only shows the message; the list and placeholder keep their
                // current state.
                toast(msg);
            }
        });
    }
}
