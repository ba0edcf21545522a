/*
 * Shows the signed-in user's shop orders in a list and opens an order's detail screen when a row
 * is tapped. initCreat stores the instance in the static handle and calls getOrders. getOrders
 * posts the user id; on success it refills the shared list field and builds a fresh adapter with a
 * closing footer, while an empty result shows the empty image instead. The list, the adapter and
 * getOrders are all public, so the orders can be reloaded through the static handle.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.MyShopOrdersAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.MyShopOrdersDataModel;
import com.talrevex.huiyun.model.MyShopOrdersListModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class MyShopOrdersActivity extends BaseActivity {
    /**
     * Static handle set in initCreat so other screens can reach this instance; it points at
     * the most recently created one until that one is destroyed.
     */
    public static MyShopOrdersActivity myShopOrdersActivity;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance's destruction from clearing the handle of a
        // newer one.
        if (myShopOrdersActivity == this) {
            myShopOrdersActivity = null;
        }
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView img_empty;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_shop_orders;
    }

    @Override
    protected String setBarTitle() {
        return "我的订单";
    }

    /**
     * Holds the rows on screen; the adapter is built over this same list object, so clearing the
     * list and then notifying the adapter empties the screen.
     */
    public List<MyShopOrdersListModel> list = new ArrayList<>();
    public MyShopOrdersAdapter adapter;

    @Override
    public void initCreat() {
        myShopOrdersActivity = this;
        getOrders();
    }


    /**
     * Loads the user's orders and rebuilds the list. The waiting dialog shown here is dismissed
     * when the request completes.
     */
    public void getOrders() {
        // Every callback branch below calls diss, so the dialog closes on success, on a server
        // error and on a network failure alike.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v2/app/bean/shop/orders"), map, new ChildResponseCallback<LzyResponse<MyShopOrdersDataModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<MyShopOrdersDataModel> response) {
                        WaitingUtil.getInstance().diss();
                        // Cleared before either branch so that a reload never appends to rows from
                        // an earlier load.
                        list.clear();
                        if (response.data.getOrders() != null && response.data.getOrders().size() > 0) {
                            list.addAll(response.data.getOrders());
                            img_empty.setVisibility(View.GONE);
                            // Each non-empty load sets a new adapter, layout manager and footer,
                            // so repeated loads replace the footer rather than stacking several on
                            // one adapter.
                            adapter = new MyShopOrdersAdapter(ct, list);
                            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                            View view = LayoutInflater.from(ct).inflate(R.layout.footer_ending_orders, null);
                            adapter.addFooterView(view);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Passes the tapped row's position along with its order number
                                    // and goods count, all read from list at the moment of the
                                    // tap.
                                    startActivity(new Intent(ct, OrdersInfoActivity.class)
                                            .putExtra("position", position)
                                            .putExtra("orderNo", list.get(position).getOrder_sn())
                                            .putExtra("goodsNum", list.get(position).getGoods_count())
                                    );
                                }
                            });
                        } else {
                            img_empty.setVisibility(View.VISIBLE);
                            // If an earlier load had rows, the existing adapter still points at
                            // the now-empty list, and notifying it removes the old rows; on a
                            // first empty load there is no adapter and only the image changes.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(LzyResponse<MyShopOrdersDataModel> response) {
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
