/*
 * Shows one tab of invoice orders. The fragment is created with a tab label, and that label picks
 * a status code that filters the user's order list fetched from the server. The screen then shows
 * either an empty placeholder or a list, and tapping a child view in a row opens a detail screen
 * chosen by the same label. loadData, onResume and myRefresh all run the same getList fetch, and
 * each successful response rebuilds the list and adapter from scratch.
 */
package com.talrevex.huiyun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.invoice.AlreadyOpenActivity;
import com.talrevex.huiyun.activity.invoice.InvoiceApplyingActivity;
import com.talrevex.huiyun.activity.invoice.InvoiceOverActivity;
import com.talrevex.huiyun.adapter.InvoiceOrderListAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InvoiceOrderListDataModel;
import com.talrevex.huiyun.model.InvoiceOrderListModel;
import com.talrevex.huiyun.utils.BaseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class InvoiceServiceFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;
    private String type;//已开票 申请中，已逾期
    private List<InvoiceOrderListModel> list;
    private InvoiceOrderListAdapter adapter;

    /**
     * The label is stored in the field for immediate use and also in the arguments bundle, which
     * Android keeps when it recreates the fragment while the field comes back null.
     */
    public static InvoiceServiceFragment getInstance(String title) {
        InvoiceServiceFragment sf = new InvoiceServiceFragment();
        sf.type = title;
        Bundle args = new Bundle();
        args.putString("type", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_invoice_service;
    }

    @Override
    protected void initCreat() {


    }

    @Override
    public void loadData() {
        super.loadData();

        // Shows the spinner before the first fetch; every callback branch in getList turns it off
        // again.
        refresh.setRefreshing(true);
        setRefresh(refresh);
        getList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from a detail screen started below shows fresh
        // data.
        getList();
    }

    @Override
    public void myRefresh() {
        super.myRefresh();
        getList();
    }

    private void getList() {
        // Recovers the label from the arguments when the field is null, as after the fragment is
        // recreated.
        if (type == null && getArguments() != null) {
            type = getArguments().getString("type");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        // Status codes: 已开票 sends 3, 申请中 sends 1 and 已逾期 sends 2. A null label or any other label
        // sends only user_id, with no status filter.
        if (type != null) {
            if (type.equals("已开票")) {
                map.put("status", 3);
            } else if (type.equals("申请中")) {
                map.put("status", 1);
            } else if (type.equals("已逾期")) {
                map.put("status", 2);
            }
        }
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/invoice/order/list"), map, new ChildResponseCallback<LzyResponse<InvoiceOrderListDataModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<InvoiceOrderListDataModel> response) {
                refresh.setRefreshing(false);
                // A fresh list replaces the old one on each success; the click listener reads this
                // field, so a tapped position indexes the latest data.
                list = new ArrayList<>();
                list.addAll(response.data.getList());
                // An empty result hides the list and shows the placeholder, leaving any earlier
                // adapter attached but invisible.
                if (list.size() == 0) {
                    lin_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    lin_empty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // The adapter and layout manager are recreated on every non-empty response
                    // rather than updated in place.
                    adapter = new InvoiceOrderListAdapter(ct, list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                    recyclerView.setAdapter(adapter);
                    adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The same label chooses the detail screen, and the tapped order is
                            // passed to it as the "item" extra.
                            if (type.equals("申请中")) {
                                startActivity(new Intent(ct, InvoiceApplyingActivity.class)
                                        .putExtra("item", list.get(position)));
                            } else if (type.equals("已逾期")) {
                                startActivity(new Intent(ct, InvoiceOverActivity.class)
                                        .putExtra("item", list.get(position)));
                            }else if (type.equals("已开票")) {
                                startActivity(new Intent(ct, AlreadyOpenActivity.class)
                                        .putExtra("item", list.get(position)));
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(LzyResponse<InvoiceOrderListDataModel> response) {
                // Both failure paths stop the spinner and toast the message, but keep the previous
                // list and visibility as they were.
                refresh.setRefreshing(false);
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                refresh.setRefreshing(false);
                toast(msg);
            }
        });
    }
}
