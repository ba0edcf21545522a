/*
 * Draws one goods line for order submission: image, name, spec and unit price. The type value
 * given by the parent decides the colors. A type of 1 turns the name and price grey, and any other
 * value uses the dark name color and the theme price color.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.GoodsListBeanX;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class ShopMallSubmitGoodsAdapter extends BaseQuickAdapter<GoodsListBeanX> {

    private Context ct;
    /**
     * Passed down unchanged from ShopMallSubmitOrderAdapter so a shop row and its goods share one
     * color scheme.
     */
    private int type;

    public ShopMallSubmitGoodsAdapter(Context context, List<GoodsListBeanX> goodsListBeanX, int type) {
        super(R.layout.item_shopmall_submit_goods, goodsListBeanX);
        ct = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBeanX item) {

        ImageView img_path = helper.getView(R.id.img_path);
        XUtilsImageUtils.display(img_path, item.getGoods_img());
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_des, item.getSpec_option())
                .setText(R.id.tv_goods_price, item.getUnit_price());

        // The two color choices both key on type == 1, so name and price always switch together.
        helper.setTextColor(R.id.tv_goods_name, ContextCompat.getColor(ct, type == 1 ? R.color.tv_999 : R.color.tv_333));
        helper.setTextColor(R.id.tv_goods_price, ContextCompat.getColor(ct, type == 1 ? R.color.tv_999 : R.color.theme_bar));

    }
}
