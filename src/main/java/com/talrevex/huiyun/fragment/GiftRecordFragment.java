/*
 * Fetches the user's gift-card package records for one direction and lists them, opening a detail
 * screen when a package is tapped. getRecords is the only loader; loadData runs it, and onResume
 * runs it again when a stored refresh flag is set.
 */
package com.talrevex.huiyun.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.gift.GiftInfoActivity;
import com.talrevex.huiyun.adapter.GiftRecordNewAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.GiftRecordModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;

import java.util.HashMap;

public class GiftRecordFragment extends BaseFragment {
    RecyclerView recyclerView;
    ImageView img_none;
    private GiftRecordNewAdapter adapter;

    /**
     * Direction value given to getInstance; it is sent to the server as "direction" and forwarded
     * to the detail screen.
     */
    private String type;

    @Override
    protected int getContentView() {
        return R.layout.fragment_gift_record;
    }

    /**
     * Creates the fragment and sets the type field directly; no arguments bundle is used.
     */
    public static GiftRecordFragment getInstance(String type) {
        GiftRecordFragment fragment = new GiftRecordFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void initCreat() {
    }

    @Override
    public void loadData() {
        super.loadData();
        getRecords();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each time it is set triggers exactly one
        // reload.
        if (SPUtils.getBoolean(ct, "giftListRefersh", false)) {
            SPUtils.saveBoolean(ct, "giftListRefersh", false);
            getRecords();
        }
    }

    private void getRecords() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("mobile", getUserPhone());
        map.put("direction", type);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/card/gift/record"), map, new ChildResponseCallback<LzyResponse<GiftRecordModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<GiftRecordModel> result) {
                // A null or empty package list shows the empty image. Otherwise each load builds a
                // new adapter and layout manager and replaces the previous ones.
                if (result.data.getPackage_info() != null && result.data.getPackage_info().size() > 0) {
                    img_none.setVisibility(View.GONE);
                    adapter = new GiftRecordNewAdapter(ct, result.data.getPackage_info());
                    recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                    recyclerView.setAdapter(adapter);
                    adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The tapped position indexes the same result list the adapter shows,
                            // which gives that package's id for the detail screen.
                            startActivity(new Intent(ct, GiftInfoActivity.class).putExtra("type", type)
                                    .putExtra("package_id", result.data.getPackage_info().get(position).getPackage_id()));
                        }
                    });
                } else img_none.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(LzyResponse<GiftRecordModel> result) {
                toast(result.errmsg);
            }

            @Override
            public void onFilure(String errmsg) {
                toast(errmsg);
            }
        });
    }
}
