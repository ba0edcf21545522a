/*
 * Shows each cart shop group as one row, with its goods in a nested list, and keeps the shop's
 * check mark and the cart total in line with the goods' check marks. A click on a goods child view
 * toggles that goods' check mark. It then recounts the checked goods to set the shop's check mark
 * and redraws both lists. Total price and quantity changes are passed to the static
 * ShopMallCarActivity.shopMallCarActivity instance. Its isEdit flag decides which goods can be
 * touched and how the shop check mark is counted.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallCarActivity;
import com.talrevex.huiyun.model.CartBean;
import com.talrevex.huiyun.model.ShopMallCarGoodsListBean;

import java.util.List;

public class ShopMallCarsAdapter extends BaseQuickAdapter<CartBean> {

    /**
     * Kept only to find the last row for the ic_none view; setData replaces this field alone and
     * does not change the list held by the base adapter.
     */
    private List<CartBean> data;
    private Context ct;

    public ShopMallCarsAdapter(Context ct, List<CartBean> data) {
        super(R.layout.item_shopmall_car, data);
        this.ct = ct;
        this.data = data;
    }

    public void setData(List<CartBean> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartBean item) {

        // A shop with no valid goods (realGoodsNum 0) gets a grey title instead of the normal dark
        // one.
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(ct, item.realGoodsNum == 0 ? R.color.tv_999 : R.color.tv_333));

        helper.setImageResource(R.id.img_check, item.isCheck ? R.mipmap.icon_shopmall_car_check : R.mipmap.icon_shopmall_car_defaul);
        helper.setText(R.id.tv_title, item.getE_shop_name());
        // ic_none shows only on the final row, so this field must be the same length as the
        // adapter's list.
        helper.setVisible(R.id.ic_none, helper.getAdapterPosition() == data.size() - 1);
        // Passing OnItemChildClickListener hands clicks on the shop header and its check icon to
        // the adapter's child-click listener, which the host sets.
        helper.setOnClickListener(R.id.rel_busic, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.img_check, new OnItemChildClickListener());

        // A new goods adapter is built on every bind, so nested click state lives in the beans and
        // not in the adapter.
        if (item.getGoods_list() != null && item.getGoods_list().size() > 0) {
            RecyclerView rec_enroll = helper.getView(R.id.recyclerView);
            final ShopMallCarGoodsAdapter goodsAdapter = new ShopMallCarGoodsAdapter(ct, item.getGoods_list());
            rec_enroll.setLayoutManager(new LinearLayoutManager(ct));
            rec_enroll.setAdapter(goodsAdapter);
            goodsAdapter.setOnRecyclerViewItemChildClickListener(new OnRecyclerViewItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    // 失效商品只在编辑状态下可操作
                    if (item.getGoods_list().get(position).getGoods_state() <= 2 || ShopMallCarActivity.shopMallCarActivity.isEdit) {
                        // A goods with state 2 or less is always handled, while a higher state is
                        // handled only in edit mode.
                        switch (view.getId()) {
                            case R.id.img_check://选中/取消该商品
                                // The goods check flag in the bean is the source of truth, and
                                // both adapters redraw from it.
                                item.getGoods_list().get(position).isCheck = !item.getGoods_list().get(position).isCheck;
                                baseAdapter.notifyDataSetChanged();
                                //是否全选
                                int num = 0;
                                // num is the count of checked goods in this shop.
                                for (ShopMallCarGoodsListBean bean : item.getGoods_list()) {
                                    if (bean.getGoods_state() <= 2 && !ShopMallCarActivity.shopMallCarActivity.isEdit ? bean.isCheck : bean.isCheck) {
                                        num++;
                                    }
                                }
                                // In edit mode the shop is checked only when every goods is
                                // checked; otherwise num must equal realGoodsNum. For example, 3
                                // goods with 1 invalid gives realGoodsNum 2, and checking the 2
                                // valid goods gives num 2, so the shop is checked.
                                if (ShopMallCarActivity.shopMallCarActivity.isEdit) {
                                    if (num == item.getGoods_list().size()) {
                                        item.isCheck = true;
                                    } else {
                                        item.isCheck = false;
                                    }
                                } else {
                                    if (num == item.realGoodsNum) {
                                        item.isCheck = true;
                                    } else {
                                        item.isCheck = false;
                                    }
                                }
                                // Redraws the outer list so the shop's check icon follows the new
                                // item.isCheck.
                                notifyDataSetChanged();
                                if (ShopMallCarActivity.shopMallCarActivity != null)
                                    ShopMallCarActivity.shopMallCarActivity.sumAllPrice();
                                break;
                            // Code 2 asks the activity to increase this SKU's count.
                            case R.id.rel_add:
                                //传给activity 去改动数量或总价
                                if (ShopMallCarActivity.shopMallCarActivity != null)
                                    ShopMallCarActivity.shopMallCarActivity.changeGoodsCount(item.getGoods_list().get(position).getSku_sn(), 2);
                                break;
                            case R.id.rel_sub:
                                if (ShopMallCarActivity.shopMallCarActivity != null) {
                                    // At a count of 1 the subtract tap is ignored, so this button
                                    // never takes a goods below 1; code 1 asks for a decrease.
                                    if (item.getGoods_list().get(position).getGoods_count() == 1) {
                                        return;
                                    }
                                    ShopMallCarActivity.shopMallCarActivity.changeGoodsCount(item.getGoods_list().get(position).getSku_sn(), 1);
                                }
                                break;
                        }
                    }
                }
            });

        }

    }

}
