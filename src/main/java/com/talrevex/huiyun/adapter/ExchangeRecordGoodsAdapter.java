/*
 * Binds one goods line of an exchange record. It loads the goods image from its URL through
 * XUtilsImageUtils and fills the name, the spec option and a "单价：" unit-price label.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.ExpressDiliverGoodsList;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class ExchangeRecordGoodsAdapter extends BaseQuickAdapter<ExpressDiliverGoodsList> {

    public ExchangeRecordGoodsAdapter(List<ExpressDiliverGoodsList> data) {
        super(R.layout.item_exchange_record_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressDiliverGoodsList item) {
        ImageView imageView = (ImageView) holder.getView(R.id.img_path);
        XUtilsImageUtils.display(imageView, item.getGoods_img());
        // Each setText returns the holder, so the three text fields are set in one chain.
        holder.setText(R.id.tv_goods_name, item.getGoods_name()).setText(R.id.tv_goods_des, item.getSpec_option())
                .setText(R.id.tv_goods_price, "单价：" + item.getUnit_price());
    }
}
