/*
 * Shows the user's shopping cart grouped by shop, lets them check items, delete them in edit mode
 * and carry the checked ones on to order submission. getCars loads the cart from the server and
 * counts each shop's sellable items (goods_state <= 2) into realGoodsNum. init then rebuilds the
 * adapter and simulates one select-all click. Every selection or quantity change ends in
 * sumAllPrice, which recomputes the bean total, cash total and shop count and refreshes the bottom
 * bar. Edit mode lets unsellable items be checked for deletion, and leaving it clears those ticks
 * again.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.ShopMallCarsAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CartBean;
import com.talrevex.huiyun.model.ShopMallCarGoodsListBean;
import com.talrevex.huiyun.model.ShopMallCarModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class ShopMallCarActivity extends BaseActivity {

    /**
     * Set to the current instance in initCreat. Cleared in onDestroy.
     */
    public static ShopMallCarActivity shopMallCarActivity;

    @BindView(R.id.img_none)
    ImageView img_none;
    @BindView(R.id.rel_top)
    RelativeLayout rel_top;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_go)
    LinearLayout lin_go;
    @BindView(R.id.lin_left)
    LinearLayout lin_left;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_busic_num)
    TextView tv_busic_num;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.lin_center)
    LinearLayout lin_center;

    private ShopMallCarsAdapter adapter;
    /**
     * The same list object is handed to each new adapter; getCars clears and refills it in place
     * rather than replacing it.
     */
    private List<CartBean> carts = new ArrayList<>();
    /**
     * Recomputed from zero by each sumAllPrice call; when it and sumBean are both zero, checkout
     * is ignored and the bottom bar is greyed out.
     */
    private double sumPrice;//总价
    /**
     * Sum of goods_bean times goods_count over the checked items, rebuilt by sumAllPrice.
     */
    private int sumBean;
    /**
     * A shop is counted when its name differs from the last counted shop name, so each shop counts
     * once as items are walked shop by shop.
     */
    private int sumBusic;//商家数量
    /**
     * Public so code outside the class can tell whether unsellable items may be checked; toggled
     * only by the bar's right button.
     */
    public boolean isEdit = false;//是否是编辑状态
    /**
     * Mirrors the select-all icon; sumAllPrice resyncs it from the actual selection, so a manual
     * item change keeps it accurate.
     */
    private boolean isAllCheck = false;
    /**
     * Set once any loaded item has goods_state 2, which reveals the rel_top banner.
     */
    private boolean isHavePriceChange;//商品价格是否发生变化

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_car;
    }

    @Override
    protected String setBarTitle() {
        return "购物车";
    }


    @Override
    public void initCreat() {
        shopMallCarActivity = this;
        getCars();
        setBarTitleRight("编辑");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The persisted flag is reset before reloading, so each time it is raised it causes a
        // single reload on the next resume.
        if (SPUtils.getBoolean(ct, "isRefershCart", false)) {
            SPUtils.saveBoolean(ct, "isRefershCart", false);
            getCars();//刷新数据
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this instance, so a newer cart screen created
        // before this one is destroyed keeps its reference.
        if (shopMallCarActivity == this) {
            shopMallCarActivity = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_bar_right, R.id.lin_go, R.id.lin_left, R.id.img_cancel, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete://删除
                // Collects the cart_id of every checked item in every shop; in edit mode this can
                // include unsellable items, which only this mode allows to be ticked.
                List<Integer> stringList = new ArrayList<>();
                if (carts != null && carts.size() > 0 && adapter != null) {
                    for (int i = 0; i < carts.size(); i++) {
                        for (int j = 0; j < carts.get(i).getGoods_list().size(); j++) {
                            if (carts.get(i).getGoods_list().get(j).isCheck) {
                                stringList.add(carts.get(i).getGoods_list().get(j).getCart_id());
                            }
                        }
                    }
                }
                deleteGoods(stringList);
                break;
            case R.id.img_cancel:
                rel_top.setVisibility(View.GONE);
                break;
            case R.id.lin_left:
                // In edit mode every shop and item follows the new state; otherwise shops with no
                // sellable item are skipped and only items with goods_state <= 2 change.
                isAllCheck = !isAllCheck;
                img_check.setImageResource(isAllCheck ? R.mipmap.icon_shopmall_car_check : R.mipmap.icon_shopmall_car_defaul);
                if (carts == null || carts.size() <= 0 || adapter == null) {
                    return;
                }
                for (CartBean cartBean : carts) {
                    if (isEdit) {
                        cartBean.isCheck = isAllCheck;
                        for (ShopMallCarGoodsListBean shopMallCarGoodsListBean : cartBean.getGoods_list()) {
                            shopMallCarGoodsListBean.isCheck = isAllCheck;
                        }
                    } else {
                        if (cartBean.realGoodsNum != 0) {
                            cartBean.isCheck = isAllCheck;
                            for (ShopMallCarGoodsListBean shopMallCarGoodsListBean : cartBean.getGoods_list()) {
                                if (shopMallCarGoodsListBean.getGoods_state() <= 2) {
                                    shopMallCarGoodsListBean.isCheck = isAllCheck;
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                sumAllPrice();
                break;
            case R.id.lin_go:
                // Nothing selected, or the selected items total zero beans and zero cash, so
                // checkout does nothing.
                if (sumBean == 0 && sumPrice == 0) {
                    return;
                }
                // Pruning runs on a deep copy so the displayed cart and its check marks stay
                // untouched.
                List<CartBean> types = BaseUtil.deepCopy(carts);
                //移除未选中的商品和没有选中商品的商家
                Iterator<CartBean> iterator = types.iterator();
                while (iterator.hasNext()) {
                    CartBean cartBean = iterator.next();
                    int count = cartBean.getGoods_list().size();
                    Iterator<ShopMallCarGoodsListBean> iteratorSub = cartBean.getGoods_list().iterator();
                    int cunt = 0;
                    while (iteratorSub.hasNext()) {
                        ShopMallCarGoodsListBean parentInfo = iteratorSub.next();
                        if (!parentInfo.isCheck) {
                            cunt++;
                            iteratorSub.remove();
                        }
                    }
                    // A shop is dropped only when all its items were removed; for example 3 items
                    // with 1 checked leaves the shop with that single item.
                    if (count == cunt) {
                        iterator.remove();
                    }
                }
                startActivity(new Intent(ct, ShopMallSubmitOrderActivity.class).putExtra("carts", (Serializable) types));
                break;
            case R.id.tv_bar_right:
                // Leaving edit mode clears ticks on unsellable items and on shops with no sellable
                // item, so checkout cannot carry them.
                isEdit = !isEdit;
                tv_bar_right.setText(isEdit ? "取消" : "编辑");
                tv_delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                lin_center.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                lin_go.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                if (!isEdit) {
                    if (carts != null && carts.size() > 0 && adapter != null) {
                        for (CartBean cartBean : carts) {
                            if (cartBean.realGoodsNum == 0) {
                                cartBean.isCheck = false;
                            }
                            for (ShopMallCarGoodsListBean shopMallCarGoodsListBean : cartBean.getGoods_list()) {
                                if (shopMallCarGoodsListBean.getGoods_state() > 2) {
                                    shopMallCarGoodsListBean.isCheck = false;
                                }
                            }
                        }
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    sumAllPrice();
                }
                break;
        }
    }

    /**
     * 计算总钱数
     */
    public void sumAllPrice() {
        // Tracks the last counted shop name; starting empty means the first checked item always
        // counts a shop.
        String s_shop_id_temp = "";
        sumBean = 0;
        sumPrice = 0;
        sumBusic = 0;
        int allGoods = 0;
        int selGoodsCount = 0;
        for (int i = 0; i < carts.size(); i++) {
            // The select-all denominator counts all items in edit mode but only sellable ones
            // otherwise; a shop with 3 items, 1 unsellable, adds 2 outside edit mode.
            allGoods = allGoods + (isEdit ? carts.get(i).getGoods_list().size() : carts.get(i).realGoodsNum);
            String shop_id = carts.get(i).getE_shop_name();
            for (int j = 0; j < carts.get(i).getGoods_list().size(); j++) {
                // Both branches add the same amounts, so every checked item is counted whatever
                // its state or the mode.
                if (carts.get(i).getGoods_list().get(j).getGoods_state() <= 2 || isEdit) {
                    if (carts.get(i).getGoods_list().get(j).isCheck) {
                        if (!shop_id.equals(s_shop_id_temp)) {
                            s_shop_id_temp = shop_id;
                            sumBusic++;
                        }
                        selGoodsCount++;
                        // Example: goods_bean 10 and goods_count 3 add 30 beans; a price string
                        // "12.5" with count 3 adds 37.5 to the cash total.
                        sumBean = sumBean + (carts.get(i).getGoods_list().get(j).getGoods_bean() * carts.get(i).getGoods_list().get(j).getGoods_count());
                        sumPrice = sumPrice + (BaseUtil.stringChangeDouble(carts.get(i).getGoods_list().get(j).getGoods_price()) * carts.get(i).getGoods_list().get(j).getGoods_count());
                    }
                } else if (carts.get(i).getGoods_list().get(j).isCheck) {
                    if (!shop_id.equals(s_shop_id_temp)) {
                        s_shop_id_temp = shop_id;
                        sumBusic++;
                    }
                    selGoodsCount++;
                    sumBean = sumBean + carts.get(i).getGoods_list().get(j).getGoods_bean() * carts.get(i).getGoods_list().get(j).getGoods_count();
                    sumPrice = sumPrice + (BaseUtil.stringChangeDouble(carts.get(i).getGoods_list().get(j).getGoods_price()) * carts.get(i).getGoods_list().get(j).getGoods_count());
                }
            }
        }
        // The icon lights and isAllCheck becomes true exactly when the checked count equals the
        // denominator above.
        img_check.setImageResource(selGoodsCount == allGoods ? R.mipmap.icon_shopmall_car_check : R.mipmap.icon_shopmall_car_defaul);
        isAllCheck = selGoodsCount == allGoods;
        if (sumBean == 0 && sumPrice == 0) {
            bottomBarEmpty();
        } else {
            tv_delete.setBackgroundResource(R.drawable.select_btn_red);
            lin_go.setBackgroundResource(R.drawable.select_btn_blue);
            lin_go.setEnabled(true);
            tv_delete.setEnabled(true);
            // The bean part is omitted when zero, and the cash part likewise; the plus sign
            // appears only when both are present.
            String send_bean = sumBean == 0 ? "" : sumBean + "宽豆";
            tv_price.setText(send_bean + (sumPrice == 0 ? "" : ((send_bean.equals("") ? "" : "+") + BaseUtil.twoPointValue(sumPrice) + "元")));
            tv_busic_num.setText(sumBusic + "个商家");
        }
    }

    /**
     * 购物车为空，底部操作栏数据
     */
    private void bottomBarEmpty() {
        // Greys out and disables both delete and checkout, and shows zero totals.
        tv_delete.setBackgroundResource(R.drawable.shape_coupon_grey);
        lin_go.setBackgroundResource(R.drawable.shape_coupon_grey);
        lin_go.setEnabled(false);
        tv_delete.setEnabled(false);
        tv_price.setText("0宽豆");
        tv_busic_num.setText("0个商家");
    }

    /**
     * 获取购物车列表
     */
    public void getCars() {
        // The loader is dismissed in each of the three callbacks.
        WaitingUtil.getInstance().show((Activity) ct);
        Map<String, Object> params_new = new HashMap<>();
        params_new.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/cart"), params_new, new ChildResponseCallback<LzyResponse<ShopMallCarModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ShopMallCarModel> ss) {
                WaitingUtil.getInstance().diss();
                // Cleared before the emptiness check so an empty response also empties the local
                // list.
                carts.clear();
                if (ss.data.getCart() != null && ss.data.getCart().size() > 0) {
                    img_none.setVisibility(View.GONE);
                    carts.addAll(ss.data.getCart());
                    for (CartBean shopBean : carts) {
                        // realGoodsNum is the count of items with goods_state <= 2; a value of 0
                        // makes the shop inert outside edit mode.
                        int temp = 0;//商品可售卖的数目
                        for (ShopMallCarGoodsListBean goodsBean : shopBean.getGoods_list()) {
                            if (goodsBean.getGoods_state() <= 2) {
                                temp++;
                            }
                        }
                        shopBean.realGoodsNum = temp;
                    }
                    // A new adapter is built on every load, which also resets all selections
                    // through init.
                    init();
                } else {
                    img_none.setVisibility(View.VISIBLE);
                    rel_top.setVisibility(View.GONE);
                    //购物车为空的时候
                    img_check.setImageResource(R.mipmap.icon_shopmall_car_defaul);
                    bottomBarEmpty();
                }
            }

            @Override
            public void onError(LzyResponse<ShopMallCarModel> ee) {
                WaitingUtil.getInstance().diss();
                toast(ee.errmsg);
            }

            @Override
            public void onFilure(String s) {
                WaitingUtil.getInstance().diss();
                toast(s);
            }
        });
    }

    private void init() {
        // Reset before scanning so the banner decision reflects only this load.
        isHavePriceChange = false;
        judgePriceChange();
        adapter = new ShopMallCarsAdapter(ct, carts);
        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Shops with no sellable item ignore taps on both the header and the checkbox
                // unless edit mode is on.
                if (carts.get(position).realGoodsNum == 0 && !isEdit) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.rel_busic:
                        // Opens that shop's goods page, keyed by its e_shop_sn.
                        startActivity(new Intent(ct, ShopMallBusiGoodsActivity.class).putExtra("busiSn", carts.get(position).getE_shop_sn()));
                        break;
                    case R.id.img_check:
                        // Shop checkbox copies its new state to every item of that shop,
                        // unsellable ones only in edit mode.
                        carts.get(position).isCheck = !carts.get(position).isCheck;
                        for (ShopMallCarGoodsListBean shopMallCarsAdapter : carts.get(position).getGoods_list()) {
                            if (isEdit || shopMallCarsAdapter.getGoods_state() <= 2) {
                                shopMallCarsAdapter.isCheck = carts.get(position).isCheck;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        sumAllPrice();
                        break;
                }
            }
        });
        // Toggles select-all once from false, so every sellable item starts checked on each load.
        isAllCheck = false;
        lin_left.performClick();
    }

    //判断商品的价格是否发生变化
    private void judgePriceChange() {
        // Stops scanning at the first item with goods_state 2.
        for (CartBean cartBean : carts) {
            for (ShopMallCarGoodsListBean shopMallCarGoodsListBean : cartBean.getGoods_list()) {
                if (shopMallCarGoodsListBean.getGoods_state() == 2) {
                    isHavePriceChange = true;
                    break;
                }
            }
            if (isHavePriceChange) {
                break;
            }
        }
        if (isHavePriceChange) {
            rel_top.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更改商品的数量
     */
    public void changeGoodsCount(String goodsSn, int type) {//1:递减 其他:递增
        WaitingUtil.getInstance().show((Activity) ct);
        Map<String, Object> params_new = new HashMap<>();
        params_new.put("user_id", getUserIds());
        params_new.put("sku_sn", goodsSn);
        params_new.put("action", type);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/cart/goods/count/update"), params_new, new ChildResponseCallback<LzyResponse<ShopMallCarModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ShopMallCarModel> ss) {
                WaitingUtil.getInstance().diss();
                for (CartBean cartBean : carts) {
                    for (ShopMallCarGoodsListBean shopMallCarGoodsListBean : cartBean.getGoods_list()) {
                        // The inner loop stops at the first match per shop, but the outer loop
                        // continues, so a sku_sn present in several shops is updated in each.
                        if (shopMallCarGoodsListBean.getSku_sn().equals(goodsSn)) {
                            shopMallCarGoodsListBean.setGoods_count(type == 1 ? shopMallCarGoodsListBean.getGoods_count() - 1 : shopMallCarGoodsListBean.getGoods_count() + 1);
                            break;
                        }
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    sumAllPrice();
                }
            }

            @Override
            public void onError(LzyResponse<ShopMallCarModel> ee) {
                WaitingUtil.getInstance().diss();
                toast(ee.errmsg);
            }

            @Override
            public void onFilure(String s) {
                WaitingUtil.getInstance().diss();
                toast(s);
            }
        });
    }

    /**
     * 删除购物车的商品
     */
    public void deleteGoods(List<Integer> goodSns) {
        // On success the whole cart is reloaded through getCars, which rebuilds the list and
        // rechecks every sellable item.
        WaitingUtil.getInstance().show((Activity) ct);
        Map<String, Object> params_new = new HashMap<>();
        params_new.put("cart_ids", goodSns);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v1/app/beanmall/third/cart/delete"), params_new, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse ss) {
                WaitingUtil.getInstance().diss();
                getCars();
            }

            @Override
            public void onError(LzyResponse ee) {
                WaitingUtil.getInstance().diss();
                toast(ee.errmsg);
            }

            @Override
            public void onFilure(String s) {
                WaitingUtil.getInstance().diss();
                toast(s);
            }
        });
    }

}
