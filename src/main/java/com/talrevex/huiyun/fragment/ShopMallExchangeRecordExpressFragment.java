/*
 * Lists the user's mall orders fetched from the server and opens an order's detail page on tap.
 * loadData calls getOrders(false), which builds the adapter and its click listener, and later
 * calls with true reuse that adapter and give it a fresh list. The static field holds the last
 * instance that ran initCreat, giving other classes a way to call getOrders on it.
 */
package com.talrevex.huiyun.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallRecordInfoActivity;
import com.talrevex.huiyun.adapter.ShopMallExchangeRecordAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ExpressDiliverOrdersDataModel;
import com.talrevex.huiyun.model.ExpressDiliverOrdersModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class ShopMallExchangeRecordExpressFragment extends BaseFragment {

    public static ShopMallExchangeRecordExpressFragment shopMallExchangeRecordFragment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_none)
    ImageView img_none;

    private ShopMallExchangeRecordAdapter adapter;
    /**
     * Replaced by a new list on each successful response; the item click listener reads this field
     * at click time, so it indexes the newest list.
     */
    private List<ExpressDiliverOrdersModel> listOrdersThirs;


    @Override
    protected void initCreat() {
        shopMallExchangeRecordFragment = this;
    }

    public static ShopMallExchangeRecordExpressFragment getInstance() {
        ShopMallExchangeRecordExpressFragment smerf = new ShopMallExchangeRecordExpressFragment();
        return smerf;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_shopmall_exchange_record;
    }



    @Override
    public void loadData() {
        super.loadData();
        getOrders(false);
    }


    /**
     * Passing true requires an adapter from an earlier call with false, since that branch only
     * updates the existing adapter.
     */
    public void getOrders(boolean isBackRefersh) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/mail/order/list"), param, new ChildResponseCallback<LzyResponse<ExpressDiliverOrdersDataModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ExpressDiliverOrdersDataModel> response) {
                listOrdersThirs = new ArrayList<>();
                // Each successful response clears the isWaitPayRefersh flag, whether or not orders
                // came back.
                SPUtils.saveBoolean(ct, "isWaitPayRefersh", false);
                // A null or empty order list shows the placeholder image and hides the list,
                // leaving any existing adapter untouched.
                if (response.data.getOrders() == null || response.data.getOrders().size() <= 0) {
                    img_none.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    listOrdersThirs.clear();
                    img_none.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (isBackRefersh) {
                        listOrdersThirs.addAll(response.data.getOrders());
                        // The adapter and its rows are given the new list, because the field no
                        // longer refers to the old one.
                        adapter.setData(listOrdersThirs);
                        adapter.setNewData(listOrdersThirs);
                        adapter.notifyDataSetChanged();
                    } else {
                        listOrdersThirs.addAll(response.data.getOrders());
                        adapter = new ShopMallExchangeRecordAdapter(ct, listOrdersThirs);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                        recyclerView.setAdapter(adapter);
                        // The listener is attached once, together with the adapter. position maps
                        // to the same index in listOrdersThirs; for example, tapping row 0 opens
                        // the detail of the first returned order by its mail order number.
                        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                startActivity(new Intent(ct, ShopMallRecordInfoActivity.class)
                                        .putExtra("getMail_order_sn", listOrdersThirs.get(position).getMail_order_sn()));
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(LzyResponse<ExpressDiliverOrdersDataModel> response) {
                // Errors only show a toast; the previous list and placeholder state stay as they
                // were.
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String throwable) {
                toast(throwable);
            }
        });
    }
}
