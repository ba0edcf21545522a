/*
 * Shows price information for one product at one store. initCreat reads shopCode and barcode from
 * the intent and immediately posts them as shopcode and barcode. On success, the returned goods
 * list is given to a new StoreProInfoAdapter in a vertical list. Errors and network failures only
 * show a toast and leave the list empty.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.StoreProInfoAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.MyGoodsInfo;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class ScanProInfoActivtiy extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String shopCode;
    private String barcode;
    private StoreProInfoAdapter adapter;

    @Override
    public void initCreat() {
        shopCode = getIntent().getStringExtra("shopCode");
        barcode = getIntent().getStringExtra("barcode");
        // Runs right after the extras are read; if an extra is missing, null is put into the
        // request map.
        getGoodsInfo();
    }

    private void getGoodsInfo() {
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> paramas = new HashMap<>();
        paramas.put("shopcode", shopCode);
        paramas.put("barcode", barcode);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/company/goods/info"), paramas, new ChildResponseCallback<LzyResponse<List<MyGoodsInfo>>>(ct) {
            @Override
            public void onSucess(LzyResponse<List<MyGoodsInfo>> response) {
                WaitingUtil.getInstance().diss();
                adapter = new StoreProInfoAdapter(response.data);
                // The layout manager and adapter are set only on success, so before the response
                // arrives or after a failure the list has no adapter and shows nothing.
                recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(LzyResponse<List<MyGoodsInfo>> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                toast(error);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_pro_info;
    }

    @Override
    protected String setBarTitle() {
        return "门店商品价格信息";
    }
}
