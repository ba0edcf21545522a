/*
 * Binds shopping-cart goods rows and switches their look by goods_state and by the edit mode of
 * the static ShopMallCarActivity.shopMallCarActivity. State 3 and state 4 rows get a status badge,
 * grey name and price, and a hidden rel_action area, and they show their check state only while
 * editing. Every other state is a normal row: its check state is always shown and rel_action
 * follows edit mode. Check, minus and plus taps reach the host through the item-child click
 * listener.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallCarActivity;
import com.talrevex.huiyun.model.ShopMallCarGoodsListBean;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class ShopMallCarGoodsAdapter extends BaseQuickAdapter<ShopMallCarGoodsListBean> {
    private Context ct;

    public ShopMallCarGoodsAdapter(Context context, List<ShopMallCarGoodsListBean> datas) {
        super(R.layout.item_shopmall_cars_goods, datas);
        ct = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopMallCarGoodsListBean item) {
        ImageView img_path = helper.getView(R.id.img_path);
        XUtilsImageUtils.display(img_path, item.getGoods_img());

        // The description joins the spec option and the count; for example, spec "L" with count 2
        // gives "L，x2". A null spec prints as "null". The count also appears on its own in
        // tv_goods_count.
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_des, "" + item.getSpec_option() + "，x" + item.getGoods_count())
                .setText(R.id.tv_goods_price, "单价：" + item.getUnit_price())
                .setText(R.id.tv_goods_count, "" + item.getGoods_count());

        // States 3 and 4 differ only in the badge image. Both dim the name and price to tv_999 and
        // hide rel_action.
        if (item.getGoods_state() == 3) {
            //缺货
            helper.setVisible(R.id.img_goods_statue, true);
            helper.setImageResource(R.id.img_goods_statue, R.mipmap.icon_car_empty_stock);
            helper.setVisible(R.id.rel_action, false);
            // This branch reads the static activity without a null check, so that instance must be
            // set whenever a state 3 or 4 row binds. Outside edit mode these rows show the
            // unchecked icon whatever item.isCheck holds.
            if (ShopMallCarActivity.shopMallCarActivity.isEdit) {
                //编辑状态
                helper.setImageResource(R.id.img_check, item.isCheck ? R.mipmap.icon_shopmall_car_check : R.mipmap.icon_shopmall_car_defaul);
            } else {
                //非编辑状态
                helper.setImageResource(R.id.img_check, R.mipmap.icon_shopmall_car_defaul);
            }
            helper.setTextColor(R.id.tv_goods_name, ContextCompat.getColor(ct, R.color.tv_999));
            helper.setTextColor(R.id.tv_goods_price, ContextCompat.getColor(ct, R.color.tv_999));
            helper.setVisible(R.id.rel_action, false);
        } else if (item.getGoods_state() == 4) {
            //售罄
            helper.setVisible(R.id.img_goods_statue, true);
            helper.setImageResource(R.id.img_goods_statue, R.mipmap.icon_car_out);
            helper.setVisible(R.id.rel_action, false);
            if (ShopMallCarActivity.shopMallCarActivity.isEdit) {
                //编辑状态
                helper.setImageResource(R.id.img_check, item.isCheck ? R.mipmap.icon_shopmall_car_check : R.mipmap.icon_shopmall_car_defaul);
            } else {
                //非编辑状态
                helper.setImageResource(R.id.img_check, R.mipmap.icon_shopmall_car_defaul);
            }
            helper.setTextColor(R.id.tv_goods_name, ContextCompat.getColor(ct, R.color.tv_999));
            helper.setTextColor(R.id.tv_goods_price, ContextCompat.getColor(ct, R.color.tv_999));
            helper.setVisible(R.id.rel_action, false);
        } else {
            //正常商品
            helper.setTextColor(R.id.tv_goods_name, ContextCompat.getColor(ct, R.color.tv_333));
            helper.setTextColor(R.id.tv_goods_price, ContextCompat.getColor(ct, R.color.theme_bar));
            helper.setVisible(R.id.img_goods_statue, false);
            helper.setImageResource(R.id.img_check, item.isCheck ? R.mipmap.icon_shopmall_car_check : R.mipmap.icon_shopmall_car_defaul);
            // When the activity instance is null, rel_action keeps whatever visibility the
            // recycled view had.
            if (ShopMallCarActivity.shopMallCarActivity != null) {
                helper.setVisible(R.id.rel_action, ShopMallCarActivity.shopMallCarActivity.isEdit);
            }
        }

        // New listener objects are attached on each bind. The host's child-click callback tells
        // the check, minus and plus taps apart by view id.
        helper.setOnClickListener(R.id.img_check, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.rel_sub, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.rel_add, new OnItemChildClickListener());

    }
}
