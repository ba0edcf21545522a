/*
 * Lets the user pick a store and then scan a product code there. On create it loads the store list
 * into a spinner, preselects the store whose name was saved under selectShopName, and keeps the
 * chosen store's code in shopCode. The confirm button asks for camera permission and opens
 * ScanningActivity with that code. onActivityResult only reports scan results delivered under
 * REQUEST_CODE, and it does so as toasts.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.StoreAModel;
import com.talrevex.huiyun.model.StoreBModel;
import com.talrevex.huiyun.permission.PermissionReq;
import com.talrevex.huiyun.permission.PermissionResult;
import com.talrevex.huiyun.permission.Permissions;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import butterknife.BindView;
import butterknife.OnClick;

public class QueryStoreActivity extends BaseActivity {

    public static final int REQUEST_CODE = 111;
    @BindView(R.id.nice_spinner)
    NiceSpinner nice_spinner;
    /**
     * This stays null until the store list loads with at least one store. While it is null,
     * confirm does nothing after the permission is granted.
     */
    private String shopCode;

    @Override
    public void initCreat() {
        //查询门店列表
        getStoreList();
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                //打开扫描界面扫描条形码或二维码
                PermissionReq.with(this)
                        .permissions(Permissions.CAMERA)
                        .result(new PermissionResult() {
                            @Override
                            public void onGranted() {
                                // Covers the case where the list has not arrived yet or came back
                                // empty.
                                if (shopCode != null) {
                                    startActivity(new Intent(ct, ScanningActivity.class).putExtra("shopCode", shopCode));
                                }
                            }

                            @Override
                            public void onDenied() {
                                BaseUtil.showPermissionDenied(ct);
                                Log.e("onDenied", "申请权限失败");
                            }
                        })
                        .request();

                break;

        }
    }

    /**
     * 接收二维码扫描的结果。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null == data) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string, and 2 means decoding
            // failed. Any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                toast("解析结果:" + bundle.getString("result_string"));
            } else if (bundle.getInt("result_type") == 2) {
                toast("解析二维码失败");
            }
        }
    }


    //查询门店列表
    private void getStoreList() {
        WaitingUtil.getInstance().show(this);
        HttpLoader.getInstance(ct).get(BaseUtil.getUrL("v2/app/shop/list"), new ChildResponseCallback<LzyResponse<StoreAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<StoreAModel> result) {
                WaitingUtil.getInstance().diss();
                List<String> dataset = new ArrayList<>();
                // This stays 0 when no name is saved or when the saved name matches no store. If
                // names repeat, the last match wins because the loop keeps overwriting it.
                int selectIndex = 0;
                LogUtil.E("result.data.getShops()====" + result.data.getShops().size());
                for (int i = 0; i < result.data.getShops().size(); i++) {
                    dataset.add(result.data.getShops().get(i).getShop_name());
                    //缓存中已选择的门店（展示）
                    if (!SPUtils.getString(ct, "selectShopName", "").equals("")) {
                        // Example: for shops A, B and C with B saved, selectIndex becomes 1.
                        if (SPUtils.getString(ct, "selectShopName", "").equals(result.data.getShops().get(i).getShop_name())) {
                            selectIndex = i;
                        }
                    }

                }
                nice_spinner.attachDataSource(dataset);
                // The listener captures result, so spinner positions map straight onto the same
                // shops list that built the dataset.
                nice_spinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        LogUtil.E("position===" + position);
                        // The name, not the code, is saved, because the next load matches against
                        // the name to restore the selection.
                        shopCode = result.data.getShops().get(position).getShop_code(); //用于扫码
                        //点击时缓存选择门店
                        SPUtils.saveString(ct, "selectShopName", result.data.getShops().get(position).getShop_name());
                    }
                });

                // With no stores, the listener is still attached to an empty spinner and shopCode
                // stays null.
                if (dataset.isEmpty()) {
                    return;
                }
                //默认选择第一个门店
                if (SPUtils.getString(ct, "selectShopName", "").equals("")) {
                    shopCode = result.data.getShops().get(0).getShop_code();//用于扫码
                } else {
                    shopCode = result.data.getShops().get(selectIndex).getShop_code();//用于扫码
                    nice_spinner.setSelectedIndex(selectIndex);
                }

            }

            @Override
            public void onError(LzyResponse<StoreAModel> response) {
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
        return R.layout.activity_query_store;
    }

    @Override
    protected String setBarTitle() {
        return "商品查询";
    }
}
