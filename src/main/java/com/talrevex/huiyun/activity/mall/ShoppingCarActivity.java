/*
 * Shows the user's shopping cart, lets them check items and see the bean total, and either hands
 * the checked items to SubmitOrderActivity or switches to an edit mode where items are deleted and
 * counts changed. getCars loads the cart once into list and builds the adapter, and checkbox and
 * delete taps come back through the adapter's child-click listener, which then re-runs
 * updateAllCheckView. Edits stay local, with removed goods numbers collected in delete, until the
 * right bar button ("完成") calls carUpdate. carUpdate posts the deletions and every remaining
 * item's count in one request, then leaves edit mode. The adapter reads isEdit through the static
 * shoppingCarActivity reference to decide which row widgets to show.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.ShoppingCarAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ModifyBean;
import com.talrevex.huiyun.model.SendCarUpdateModel;
import com.talrevex.huiyun.model.ShopCarDataModel;
import com.talrevex.huiyun.model.ShopCardListModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCarActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_all)
    ImageView img_all;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_bean_amount)
    TextView tv_bean_amount;
    @BindView(R.id.rel_bottom)
    RelativeLayout rel_bottom;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;
    private ShoppingCarAdapter adapter;
    private List<ShopCardListModel> list = new ArrayList<>();
    private List<ShopCardListModel> list_select = new ArrayList<>();
    /**
     * True while in edit mode; it is public because ShoppingCarAdapter reads it on every row bind,
     * through the static reference, to switch between the price and count text and the edit
     * controls.
     */
    public boolean isEdit;
    private boolean isAllCheck;
    /**
     * Set in initCreat and cleared in onDestroy only if it still points at this instance, so
     * destroying an older instance does not wipe a newer one's reference.
     */
    public static ShoppingCarActivity shoppingCarActivity;
    /**
     * Goods numbers removed locally since the last successful carUpdate; a failed request leaves
     * them here so they are sent again on the next attempt.
     */
    private List<Integer> delete = new ArrayList<>();
    /**
     * Rebuilt from list on every carUpdate, so it carries the current count of every remaining
     * item, not only the changed ones.
     */
    private List<ModifyBean> modify = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected String setBarTitle() {
        return "购物车";
    }

    @Override
    public void initCreat() {
        shoppingCarActivity = (ShoppingCarActivity) this;
        isAllCheck = false;
        isEdit = false;
        setBarTitleRight("编辑");
        getCars();

    }

    @Override
    protected void onDestroy() {
        if (shoppingCarActivity == this) {
            shoppingCarActivity = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_submit, R.id.tv_bar_right, R.id.lin_all_check,R.id.tv_go_play})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                if (isEdit) {
                    deleteSelectGoods();
                } else {
                    goToSubmitOrder();
                }
                break;
            case R.id.lin_all_check:
                allCheck();
                break;
            case R.id.tv_go_play:
                finish();
                break;
            // In edit mode this button commits the changes. Outside it, entering edit mode is
            // refused on an empty cart, which is also the case where getCars never created the
            // adapter that editClick notifies.
            case R.id.tv_bar_right:
                if (isEdit) {
                    carUpdate();
                } else {
                    if (list.size()==0){
                        toast("暂无商品编辑");
                    }else {
                        editClick();
                    }
                }

                break;
        }
    }

    /**
     * 立即下单
     */
    private void goToSubmitOrder() {
        // The total is the sum of bean times count over checked items: bean 30 with count 2 plus
        // bean 15 with count 1 gives 75. list_select is cleared first so a second tap does not add
        // items twice.
        boolean isSelect = false;
        int totalBean = 0;
        list_select.clear();
        for (ShopCardListModel mo : list) {
            if (mo.isCheck) {
                totalBean += (Integer.valueOf(mo.getBean()) * mo.getCount());
                list_select.add(mo);
                isSelect = true;
            }
        }
        if (!isSelect) {
            toast("请选择至少一个商品");
            return;
        }
        // The checked items travel as a Serializable extra, so the list and its models must stay
        // serializable.
        startActivity(new Intent(ct, SubmitOrderActivity.class).putExtra("list_select", (Serializable) list_select).putExtra("totalBean", totalBean));


    }

    /**
     * 删除商品
     */
    private void deleteSelectGoods() {
        boolean isSelect = false;
        // With everything checked, every goods number is queued and list is emptied. allCheck then
        // runs while isAllCheck is still true, so it resets the icon to unchecked, writes a total
        // of 0 and flips isAllCheck to false.
        if (isAllCheck) {
            for (ShopCardListModel mo : list) {
                delete.add(Integer.valueOf(mo.getGoods_sn()));
            }
            isSelect = true;
            list.clear();
            allCheck();
        } else {
            for (int i = 0; i < list.size(); i++) {

                ShopCardListModel mo = list.get(i);
                if (mo.isCheck) {
                    isSelect = true;
                    delete.add(Integer.valueOf(mo.getGoods_sn()));
                    list.remove(mo);
                    // stay on this index, the next item has moved into it
                    i--;
                }
            }
            // Recomputes the total and the select-all state from the rows left; removing the only
            // unchecked row, for example, turns the select-all icon on.
            updateAllCheckView();
        }

        // Removal here is only local; the server learns of it when carUpdate sends delete.
        if (isSelect) {
            adapter.notifyDataSetChanged();
        } else {
            toast("请选择至少一个商品");

        }
    }

    /**
     * 编辑布局切换
     */
    private void editClick() {
        // All three labels are chosen from the old isEdit before it flips. Leaving read mode shows
        // "完成", hides the total and turns the submit button into delete, and the notify rebinds
        // rows so the adapter swaps in the edit controls.
        tv_bar_right.setText(isEdit ? "编辑" : "完成");
        tv_bean_amount.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tv_submit.setText(isEdit ? "立即下单" : "删除所中");
        isEdit = !isEdit;
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求购物车数据接口
     */
    private void getCars() {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/cart"), map, new ChildResponseCallback<LzyResponse<ShopCarDataModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ShopCarDataModel> result) {
                WaitingUtil.getInstance().diss();
                // The adapter and its child-click listener are created only when the cart has
                // goods; an empty or missing list shows the empty view and leaves adapter unset.
                if (result.data.getGoods_list()!=null&&result.data.getGoods_list().size()>0) {
                    rel_bottom.setVisibility(View.VISIBLE);
                    list.addAll(result.data.getGoods_list());
                    adapter = new ShoppingCarAdapter(list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                    recyclerView.setAdapter(adapter);
                    adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.tv_delete:
                                    // Per-row delete: queue the goods number, drop the row
                                    // locally, then recompute the total and the select-all state.
                                    delete.add(Integer.valueOf(list.get(position).getGoods_sn()));
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();
                                    updateAllCheckView();
                                    break;
                                case R.id.img_check_statue:
                                    // Toggles only this row; updateAllCheckView then derives
                                    // select-all from all rows.
                                    list.get(position).isCheck = !list.get(position).isCheck;
                                    adapter.notifyDataSetChanged();
                                    updateAllCheckView();
                                    break;
                            }
                        }
                    });
                }else {
                    lin_empty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(LzyResponse<ShopCarDataModel> response) {
                WaitingUtil.getInstance().diss();
                lin_empty.setVisibility(View.VISIBLE);
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String errorMsg) {
                WaitingUtil.getInstance().diss();
                lin_empty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Walks list once: any unchecked item clears select-all, and each checked item adds bean times
     * count to the total. An empty list counts as all checked with a total of 0.
     */
    private void updateAllCheckView() {

        boolean isAll = true;
        int totalBean = 0;
        for (ShopCardListModel mo : list) {
            if (!mo.isCheck) {
                isAll = false;
            } else {
                totalBean += (Integer.valueOf(mo.getBean()) * mo.getCount());
            }
        }
        tv_bean_amount.setText("￥" + totalBean + "宽豆");
        isAllCheck = isAll;
        img_all.setImageResource(isAll ? R.mipmap.icon_check_tr : R.mipmap.icon_order_check_f);
    }

    /**
     * 全选功能切换
     */
    private void allCheck() {
        boolean allChecked = true;
        int totalBean = 0;
        // The icon and every row's flag take the opposite of the current isAllCheck, so one tap
        // checks every row and the next tap unchecks them all.
        img_all.setImageResource(isAllCheck ? R.mipmap.icon_order_check_f : R.mipmap.icon_check_tr);
        for (ShopCardListModel mo : list) {
            mo.isCheck = !isAllCheck;
            if (mo.isCheck) {
                totalBean += (Integer.valueOf(mo.getBean()) * mo.getCount());
            }
        }
        tv_bean_amount.setText("￥" + totalBean + "宽豆");
        adapter.notifyDataSetChanged();
        // allChecked is always true here, so this expression just flips isAllCheck.
        isAllCheck = !isAllCheck ? allChecked : false;

    }

    /**
     * Sends the queued deletions plus the count of each remaining item as one JSON body. On
     * success the pending lists are cleared and editClick leaves edit mode. On error or failure
     * the activity stays in edit mode and delete keeps its entries.
     */
    private void carUpdate() {
        WaitingUtil.getInstance().show((Activity) ct);
        modify.clear();
        for (ShopCardListModel mo : list) {
            ModifyBean mmo = new ModifyBean();
            mmo.setGoods_sn(mo.getGoods_sn());
            mmo.setCount(mo.getCount());
            modify.add(mmo);
        }
        SendCarUpdateModel sendCarUpdateModel = new SendCarUpdateModel();
        sendCarUpdateModel.setUser_id(getUserIds());
        sendCarUpdateModel.setDelete(delete);
        sendCarUpdateModel.setModify(modify);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/cart/update"), BaseUtil.getJsonBody(sendCarUpdateModel), new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse result) {
                // An emptied cart swaps the bottom bar for the empty view only after the server
                // accepts the update.
                if (list.size()==0){
                    rel_bottom.setVisibility(View.GONE);
                    lin_empty.setVisibility(View.VISIBLE);
                }
                delete.clear();
                modify.clear();
                WaitingUtil.getInstance().diss();
                // isEdit is still true here, so editClick switches back to read mode and restores
                // the total and the order button.
                editClick();
                updateAllCheckView();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);

            }

            @Override
            public void onFilure(String errorMsg) {
                WaitingUtil.getInstance().diss();
                toast(errorMsg);
            }
        });
    }

}
