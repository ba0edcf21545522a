/*
 * Lists the user's saved addresses and lets them add one, edit one, set the default, or, when
 * opened with isSelect, pick one to send back. initCreat starts two requests: a county list that
 * is kept only to pass to ShopMallAdressEditActivity, and the address list that fills the
 * RecyclerView. After each non-empty list load, the current default address id is posted as a
 * RefershEvent, and RefershEvent(0) is posted when the list is empty. The list is fetched again on
 * restart when the "isRefreshAdress" preference flag is set, and after a new default is saved;
 * both paths set isReload first so getList reuses the existing adapter.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.ShopMallAdressAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.event.RefershEvent;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CountyListBean;
import com.talrevex.huiyun.model.CountyModel;
import com.talrevex.huiyun.model.ShopMallAdressList;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * function:地址管理
 */
public class ShopMallAdressManagerActivity extends BaseActivity {

    /**
     * Placeholder image; getList shows either it or recyclerView, never both.
     */
    ImageView img_none;
    RecyclerView recyclerView;
    /**
     * Starts empty and is filled only when the county request succeeds, so the add or edit screen
     * gets an empty list if it opens before that response arrives.
     */
    private List<CountyListBean> county_list = new ArrayList<>();
    /**
     * Holds the most recently created instance; assigned in initCreat and cleared in onDestroy.
     */
    public static  ShopMallAdressManagerActivity shopMallAdressManagerActivity;
    private ShopMallAdressAdapter adapter;
    /**
     * isSelect comes from the launching Intent and makes a row tap return the address; isReload
     * tells the next getList call to swap data into the current adapter instead of building a new
     * one.
     */
    private boolean isSelect,isReload;
    @Override
    public void initCreat() {
        shopMallAdressManagerActivity = this;
        isSelect = getIntent().getBooleanExtra("isSelect",false);
        // The county and address requests run at the same time, and each response dismisses the
        // shared waiting dialog.
        getCountyList();
        WaitingUtil.getInstance().show((Activity) ct);
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if the static still points at this instance, so destroying an older
        // instance doesn't wipe a newer one's reference.
        if (shopMallAdressManagerActivity == this) {
            shopMallAdressManagerActivity = null;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_adress:
                startActivity(new Intent(ct, ShopMallAdressEditActivity.class).putExtra("county_list", (Serializable) county_list));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is reset to false before reloading, so a later restart without the flag set
        // again does not fetch the list again.
        if (SPUtils.getBoolean(ct, "isRefreshAdress", false)) {
            SPUtils.saveBoolean(ct, "isRefreshAdress", false);
            isReload = true;
            WaitingUtil.getInstance().show((Activity) ct);
            getList();
        }
    }

    public void getCountyList() {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> params = new HashMap<>();
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/address/county/list"), params, new ChildResponseCallback<LzyResponse<CountyModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<CountyModel> result) {
                WaitingUtil.getInstance().diss();
                // Appends only a non-empty list; initCreat is the only shown caller, so the list
                // is filled at most once per instance.
                if (result.data.getCounty_list() != null && result.data.getCounty_list().size() > 0) {
                    county_list.addAll(result.data.getCounty_list());

                }
            }

            @Override
            public void onError(LzyResponse<CountyModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String message) {
                WaitingUtil.getInstance().diss();
                toast(message);
            }
        });
    }

    public void getList() {
        HashMap<String, Object> params = new HashMap<>();
        // The address list is requested for the user id returned by the inherited getUserIds.
        params.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/address/list"), params, new ChildResponseCallback<LzyResponse<List<ShopMallAdressList>>>(ct) {
            @Override
            public void onSucess(LzyResponse<List<ShopMallAdressList>> result) {
                WaitingUtil.getInstance().diss();
                if (result.data != null && result.data.size() > 0) {
                    img_none.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Reload path: the existing adapter takes the new list through setNewData. On
                    // the first load, or if no adapter exists yet, a fresh adapter and layout
                    // manager are attached.
                    if (isReload&&adapter!=null) {
                        isReload = false;
                        adapter.setNewData(result.data);
                        adapter.notifyDataSetChanged();
                    }else{
                        adapter = new ShopMallAdressAdapter(result.data);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                        recyclerView.setAdapter(adapter);
                    }
                    // The listener is set again after every load and captures this response's
                    // list, so a position always indexes the data that is currently shown.
                    adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.tv_edit:
                                    // Edit mode is signalled by isEdit 1 together with the tapped
                                    // row's address id.
                                    startActivity(new Intent(ct, ShopMallAdressEditActivity.class).putExtra("county_list", (Serializable) county_list).putExtra("isEdit", 1).putExtra("adressId", result.data.get(position).getAddress_id()));
                                    break;
                                case R.id.lin_check:
                                    // Asks the server to make this row the default; the list is
                                    // refetched only if that request succeeds.
                                    changeDefalu(result.data.get(position).getAddress_id());

                                    break;
                                case R.id.lin_lay:
                                    // In select mode the chosen id goes out as a RefershEvent and
                                    // the screen closes. Otherwise the tap opens the same edit
                                    // screen as tv_edit.
                                    if (isSelect){
                                        EventBus.getDefault().post(new RefershEvent(result.data.get(position).getAddress_id()));
                                        finish();
                                    }else {
                                        startActivity(new Intent(ct, ShopMallAdressEditActivity.class).putExtra("county_list", (Serializable) county_list).putExtra("isEdit", 1).putExtra("adressId", result.data.get(position).getAddress_id()));

                                    }
                                    break;
                            }
                        }
                    });
                    // Posts only the first default found. For example, with three addresses where
                    // the second has is_default 1, its id is posted and the loop stops. If none is
                    // marked default, nothing is posted.
                    for (ShopMallAdressList bean : result.data) {
                        if (bean.getIs_default() == 1){
                            EventBus.getDefault().post(new RefershEvent(bean.getAddress_id()));
                            break;
                        }
                    }
                } else {
                    // An empty or null list shows the placeholder, and the 0 in the event stands
                    // for no address.
                    recyclerView.setVisibility(View.GONE);
                    img_none.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new RefershEvent(0));

                }
            }

            @Override
            public void onError(LzyResponse<List<ShopMallAdressList>> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String message) {
                WaitingUtil.getInstance().diss();
                toast(message);
            }
        });
    }

    //修改默认地址
    public void changeDefalu(int adressId) {
        // Unlike the other requests, this one shows no waiting dialog. On success it sets isReload
        // before getList, so the refreshed list reuses the current adapter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", getUserIds());
        params.put("address_id", adressId);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/address/set/default"), params, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse result) {
                toast("默认地址设置成功");
                isReload = true;
                getList();
            }

            @Override
            public void onError(LzyResponse response) {
                toast(response.errmsg);

            }

            @Override
            public void onFilure(String message) {
                toast(message);

            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_adress_manager;
    }

    @Override
    protected String setBarTitle() {
        return "地址管理";
    }
}
