/*
 * Draws one goods line of an order confirmation shop group: image, name, spec, unit price and
 * quantity. It has no state or click handling, so each row depends only on its bean.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.GoodsListBeanX;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class ShopMallOrderConfirmGreyGoodsAdapter extends BaseQuickAdapter<GoodsListBeanX> {

    public ShopMallOrderConfirmGreyGoodsAdapter(List<GoodsListBeanX> data) {
        super(R.layout.item_shopmall_order_confirm_goods, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsListBeanX item) {

        ImageView img_path = helper.getView(R.id.img_path);

        XUtilsImageUtils.display(img_path, item.getGoods_img());


        // The count is an int, so it is turned into text with + "" to reach the String overload of
        // setText rather than the resource-id one.
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_des, item.getSpec_option())
                .setText(R.id.tv_goods_price, item.getUnit_price())
                .setText(R.id.tv_goods_count, item.getGoods_count() + "");
    }
}
