/*
 * Shows a list of payment records passed in by the caller, and opens the detail screen for
 * whichever row's child view is tapped. The records arrive as a Serializable extra named "list"
 * and feed UserPayRecordAdapter in a vertical list. The tapped record is forwarded under "model".
 */
package com.talrevex.huiyun.activity.invoice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.UserPayRecordAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.UserPayRecordModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 已开发票详情
 */
public class AlreadyOpenInvoiceInfoActivity extends BaseActivity {

    private List<UserPayRecordModel> list=new ArrayList<>();
    private UserPayRecordAdapter adapter;
    /**
     * Package-private so the binding class in this package can assign it. initCreat dereferences
     * it, so binding must already have filled it.
     */
    RecyclerView recyclerView;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_alreadyopen_invoice_info;
    }

    @Override
    protected String setBarTitle() {
        return "订单详情";
    }

    @Override
    public void initCreat() {
        list= (List<UserPayRecordModel>) getIntent().getSerializableExtra("list");
        adapter=new UserPayRecordAdapter(ct,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes the same list reference that was handed to the adapter, so position maps
                // to the tapped record.
                startActivity(new Intent(ct,UserPayRecordInfoActivtiy.class).putExtra("model",(Serializable) list.get(position)));
            }
        });
    }
}
