/*
 * Loads the current user's bean usage log once on creation and lists it, or shows the empty-state
 * image when the server returns no entries. A waiting dialog covers the request.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.BeanUseRecordAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BeanUseModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

public class BeanUseRecordActivity extends BaseActivity {
    RecyclerView recyclerView;
    ImageView img_none;
    private BeanUseRecordAdapter adapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_bean_use_record;
    }

    @Override
    protected String setBarTitle() {
        return "宽豆使用记录";
    }

    @Override
    public void initCreat() {
        getRecords();
    }
    /**
     * Posts only the user id; the response's list decides between the list and the empty image.
     */
    private void getRecords(){
        // The waiting dialog is dismissed in every callback.
        WaitingUtil.getInstance().show(BeanUseRecordActivity.this);
        HashMap<String,Object> map = new HashMap<>();
        map.put("user_id",getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/log"),map, new ChildResponseCallback<LzyResponse<BeanUseModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<BeanUseModel> response) {
                WaitingUtil.getInstance().diss();
                // A null or empty list leaves the RecyclerView without an adapter or layout
                // manager, so only img_none is shown in that case.
                if(response.data.getList() != null && response.data.getList().size() > 0){
                    adapter = new BeanUseRecordAdapter(response.data.getList());
                    recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                    recyclerView.setAdapter(adapter);
                    img_none.setVisibility(View.GONE);
                }else{
                    img_none.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(LzyResponse<BeanUseModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }
}
