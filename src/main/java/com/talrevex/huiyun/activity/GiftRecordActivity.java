/*
 * Lists the current user's card gift packages. On creation it posts the user id to the gift
 * packages endpoint while a waiting dialog shows. A non-empty response fills a vertical list, and
 * tapping a row opens GiftInfoActivity with that package. An empty or missing package list shows
 * the no-data view instead, and error responses and failures appear as toasts.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.GiftRecordAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.GiftPackage;
import com.talrevex.huiyun.model.GiftRecordModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftRecordActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.lin_nodata)
    LinearLayout lin_nodata;

    private GiftRecordAdapter adapter;
    /**
     * Copy of the packages from the latest successful response. Row clicks index into it, so it
     * must stay aligned with the adapter's data.
     */
    private List<GiftPackage> list;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gift_record;
    }

    @Override
    protected String setBarTitle() {
        return "储值卡赠送记录";
    }


    @Override
    public void initCreat() {
        getRecords();
    }

    private void getRecords() {
        // ct is cast to Activity for the dialog, which works as long as ct is this activity.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(
                BaseUtil.getUrL("v2/app/user/card/gift/packages"),
                map,
                new ChildResponseCallback<LzyResponse<GiftRecordModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<GiftRecordModel> result) {
                        // The dialog is dismissed as soon as a success arrives, before the data is
                        // checked.
                        WaitingUtil.getInstance().diss();
                        // A null package list and an empty one are treated the same way.
                        if (result.data.getPackages() != null && result.data.getPackages().size() > 0) {
                            lin_nodata.setVisibility(View.GONE);
                            list = new ArrayList<>();
                            list.addAll(result.data.getPackages());
                            adapter = new GiftRecordAdapter(list);
                            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                            recyclerView.setAdapter(adapter);
                            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The package travels under the key "list", which
                                    // GiftInfoActivity reads back as a GiftPackage.
                                    startActivity(new Intent(ct, GiftInfoActivity.class)
                                            .putExtra("list",(Serializable) list.get(position))
                                    );
                                }
                            });
                        } else {
                            lin_nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(LzyResponse<GiftRecordModel> response) {
                        // For a server-side error, shows the message from the response.
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String errorMsg) {
                        // For a request failure, shows the message passed in.
                        toast(errorMsg);
                    }
                });
    }
}
