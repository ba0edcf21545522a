/*
 * Shows a shop's goods as rows of image, name and price, with an end marker under the last row. It
 * uses the same layout as SearchGoodsAdapter but adds no purchase-price suffix.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.ShopMallBusicGoodsList;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class ShopMallBusiGoodsAdapter extends BaseQuickAdapter<ShopMallBusicGoodsList> {

    private List<ShopMallBusicGoodsList> data;

    public ShopMallBusiGoodsAdapter(List<ShopMallBusicGoodsList> datas) {
        super(R.layout.item_shopmall_busi_goods, datas);
        data=datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMallBusicGoodsList item) {
        ImageView img_path=helper.getView(R.id.img_path);
        XUtilsImageUtils.display(img_path,item.getSpu_img(),6);
        helper.setText(R.id.tv_name,item.getSpu_name())
                .setText(R.id.tv_price,item.getPrice());
        // The marker shows only when the adapter position equals the size of the constructor's
        // list minus one.
        helper.setVisible(R.id.lin_end,helper.getAdapterPosition()==data.size()-1);
    }
}
