/*
 * Fills each row from an ExpressOrdersInfoGoodsList item: the goods image is loaded through
 * XUtilsImageUtils, and the name, spec option and unit price go into three text views.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.ExpressOrdersInfoGoodsList;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

/**
 * One goods line of a shop's unpaid order, in the layout of the exchange record lines.
 */
public class WaitPayGoodsAdapter extends BaseQuickAdapter<ExpressOrdersInfoGoodsList> {

    public WaitPayGoodsAdapter(List<ExpressOrdersInfoGoodsList> data) {
        super(R.layout.item_exchange_record_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressOrdersInfoGoodsList item) {
        XUtilsImageUtils.display((ImageView) holder.getView(R.id.img_path), item.getGoods_img());
        // setText returns the holder, so the calls chain. The price is prefixed with 单价：, so a
        // unit price of 12.5 shows as 单价：12.5.
        holder.setText(R.id.tv_goods_name, item.getGoods_name()).setText(R.id.tv_goods_des, item.getSpec_option())
                .setText(R.id.tv_goods_price, "单价：" + item.getUnit_price());
    }
}
