/*
 * Shows the order confirmation screen. The selected cart rows and the bean total arrive in the
 * intent, and the total is split into beans and cash against the user's bean balance. Pickup
 * stores are fetched into the public static list, which the store row checks before opening
 * TakeStoresActivity and which onDestroy clears. Submitting opens a payment popup.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.SubmitOrderGoodsAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ShopCardListModel;
import com.talrevex.huiyun.model.TakeStoreListModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.pop.PopSubmitOrderPay;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderActivity extends BaseActivity {

    TextView tv_total_amount;
    TextView tv_my_bean;
    RecyclerView recyclerView;
    TextView tv_store;

    /**
     * Bean price of all selected rows, taken from the intent; 0 when the extra is absent.
     */
    private int totalBean;
    private List<ShopCardListModel> list_select = new ArrayList<>();
    private SubmitOrderGoodsAdapter adapter;
    private boolean isMustCash;

    /**
     * Static, so it outlives the activity; getTakeStores only appends to it, and without the clear
     * in onDestroy a later visit would hold each store twice.
     */
    public static List<TakeStoreListModel> list = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected String setBarTitle() {
        return "填写订单";
    }

    @Override
    public void initCreat() {
        // Dismissed only by the getTakeStores callbacks.
        WaitingUtil.getInstance().show((Activity) ct);
        totalBean = getIntent().getIntExtra("totalBean",0);
        list_select = (List<ShopCardListModel>) getIntent().getSerializableExtra("list_select");

        adapter = new SubmitOrderGoodsAdapter(list_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
        recyclerView.setAdapter(adapter);

        getTakeStores();

        tv_my_bean.setText("(宽豆余额"+ CommonConstans.MYBEANNUM+")");

        // Example: totalBean 350 with a balance of 200 gives x 150, so the text shows 200 beans
        // plus 1.5 yuan and isMustCash is true; totalBean 150 gives x -50 and shows 150 beans.
        int x = totalBean-CommonConstans.MYBEANNUM;

        // beans beyond the balance are paid in cash, 100 beans per yuan
        if (x>0){
            isMustCash = true;
            tv_total_amount.setText("合计："+CommonConstans.MYBEANNUM + "豆+" + (x/100.0)+"元");
        }else{
            isMustCash = false;
            tv_total_amount.setText("合计："+totalBean + "豆");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                new PopSubmitOrderPay(ct).showPopupWindow();
                break;
            case R.id.rel_take_store:
                // Tapping before the stores have loaded, or when none came back, only shows a
                // toast.
                if (list.size() <= 0){
                    toast("暂无取货门店列表");
                    return;
                }
                startActivityForResult(new Intent(ct,TakeStoresActivity.class),1001);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (list != null){
            list.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares resultCode, not requestCode, with 1001, so the label changes only when the
        // picker returns 1001 as its result code together with shopName.
        if (resultCode == 1001){
            String code = data.getStringExtra("shopCode");
            String content = data.getStringExtra("shopName");
            tv_store.setText(content);
        }
    }

    /**
     * Posts with no parameters; a null or empty reply leaves list empty, so the store row keeps
     * showing the toast.
     */
    private void getTakeStores() {
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/county/shops"), new ChildResponseCallback<LzyResponse<List<TakeStoreListModel>>>(ct) {
            @Override
            public void onSucess(LzyResponse<List<TakeStoreListModel>> response) {
                WaitingUtil.getInstance().diss();
                if (response.data == null || response.data.size() <= 0){
                    return;
                }

                list.addAll(response.data);
            }

            @Override
            public void onError(LzyResponse<List<TakeStoreListModel>> response) {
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
