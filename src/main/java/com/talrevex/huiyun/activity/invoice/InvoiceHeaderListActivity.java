/*
 * Shows the user's saved invoice headers of a single type and hands the tapped one back to the
 * screen that opened it. initCreat reads the wanted type from the intent. onResume fetches the
 * full header list from the server, keeps only entries of that type and rebuilds the RecyclerView.
 * A child-view click on a row puts that header into the result intent under result code 1002 and
 * closes the screen.
 */
package com.talrevex.huiyun.activity.invoice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.InvoiceHeaderAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InvoiceHeaderModel;
import com.talrevex.huiyun.utils.BaseUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvoiceHeaderListActivity extends BaseActivity {

    LinearLayout lin_none;
    RecyclerView recyclerView;

    private InvoiceHeaderAdapter adapter;
    private List<InvoiceHeaderModel> list = new ArrayList<>();
    //抬头类型：1个人抬头；2公司抬头
    private int type;

    @Override
    public void initCreat() {
        // Defaults to 1 when the caller passes no "type" extra; only headers whose getType equals
        // this value are listed.
        type = getIntent().getIntExtra("type",1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice_header_list;
    }

    @Override
    protected String setBarTitle() {
        return "选择抬头";
    }
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_add_header:
                startActivity(new Intent(ct,AddInvoiceHeaderActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refetched on every resume, so returning from the add-header screen reloads
        // it with any new entry.
        getHeaders();
    }

    private void getHeaders() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id",getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/invoice/header/list"), map, new ChildResponseCallback<LzyResponse<List<InvoiceHeaderModel>>>(ct) {
            @Override
            public void onSucess(LzyResponse<List<InvoiceHeaderModel>> response) {
                // Clearing first keeps repeated resumes from appending the same headers again.
                list.clear();
                if(response.data!=null && response.data.size()>0){
                    for(InvoiceHeaderModel invoiceHeaderModel:response.data){
                        if(invoiceHeaderModel.getType()==type){
                            list.add(invoiceHeaderModel);
                        }
                    }
                }
                if(list.size()==0){
                    lin_none.setVisibility(View.VISIBLE);
                }else {
                    lin_none.setVisibility(View.GONE);
                }
                // A new adapter and click listener are built for every response, over the same
                // list instance that the click handler reads from.
                adapter = new InvoiceHeaderAdapter(ct,list);
                recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                recyclerView.setAdapter(adapter);
                // 设置条目内部控件点击监听
                adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        // position indexes the filtered list, so it matches the row as displayed
                        // and not the raw server order.
                        intent.putExtra("item",(Serializable) list.get(position));
                        // Result code 1002 is returned here; OpenInvoiceActivity routes this reply
                        // by its request code 1002, since its store branch tests result code 1001
                        // first.
                        setResult(1002,intent);
                        finish();
                    }
                });
            }
            @Override
            public void onError(LzyResponse<List<InvoiceHeaderModel>> response) {
                toast(response.errmsg);
            }
            @Override
            public void onFilure(String msg) {
            }
        });
    }
}
