/*
 * Binds one goods line of an exchange-record detail from ExpressOrdersInfoGoodsList. It loads the
 * goods image through XUtilsImageUtils and fills the name, the spec option and a "单价：" unit-price
 * label.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.ExpressOrdersInfoGoodsList;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class ExchangeRecordInfoGoodsAdapter extends BaseQuickAdapter<ExpressOrdersInfoGoodsList> {

    public ExchangeRecordInfoGoodsAdapter(List<ExpressOrdersInfoGoodsList> data) {
        // Uses the same item_exchange_record_goods layout as ExchangeRecordGoodsAdapter, so both
        // adapters fill the same view ids.
        super(R.layout.item_exchange_record_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressOrdersInfoGoodsList item) {
        ImageView imageView = (ImageView) holder.getView(R.id.img_path);
        XUtilsImageUtils.display(imageView, item.getGoods_img());
        holder.setText(R.id.tv_goods_name, item.getGoods_name()).setText(R.id.tv_goods_des, item.getSpec_option())
                .setText(R.id.tv_goods_price, "单价：" + item.getUnit_price());
    }
}
