/*
 * Binds business goods cells in the mall layout. Each cell shows its image, name and price. The
 * view_right view is shown only at even adapter positions.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.ShopMallBusicGoodsList;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class ShoppingMallThirdAdapter extends BaseQuickAdapter<ShopMallBusicGoodsList> {
    private List<ShopMallBusicGoodsList> data;

    public ShoppingMallThirdAdapter(List<ShopMallBusicGoodsList> data) {
        super(R.layout.item_shopping_mall, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMallBusicGoodsList item) {
        helper.setVisible(R.id.view_right, helper.getAdapterPosition() % 2 == 0);
        // The image loads from the item's spu image, and the price is shown as the model's string
        // with no added formatting.
        XUtilsImageUtils.display((ImageView) helper.getView(R.id.img_path), item.getSpu_img());
        helper.setText(R.id.tv_title, item.getSpu_name()).
                setText(R.id.tv_bean, item.getPrice());
    }

}
