/*
 * Binds mall product cells, picking one of two row layouts from the constructor's type. A cell
 * whose id is -1 is a blank filler: its image is hidden and both texts are cleared. Every other
 * cell loads its image and shows its name and a price string built from its bean and purchase
 * price.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.ShoppingMallModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class ShoppingMallAdapter extends BaseQuickAdapter<ShoppingMallModel> {
    private List<ShoppingMallModel> data;

    /**
     * @param type 0---主界面布局
     *             其他---商城布局
     */
    public ShoppingMallAdapter(List<ShoppingMallModel> data, int type) {
        super(type == 0 ? R.layout.item_shopping_mall_main : R.layout.item_shopping_mall, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingMallModel item) {
        // The view_right view shows only at even adapter positions (0, 2, 4…) and is hidden at odd
        // ones (1, 3, 5…).
        helper.setVisible(R.id.view_right, helper.getAdapterPosition() % 2 == 0);
        // Rows are recycled, so a filler bound to a holder that last showed a product must reset
        // the image and texts explicitly, or the old product would stay on screen.
        if (item.getId() == -1) {
            helper.setVisible(R.id.img_path, false);
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_bean, "");
        } else {
            helper.setVisible(R.id.img_path, true);
            XUtilsImageUtils.display((ImageView) helper.getView(R.id.img_path), item.getImg());
            helper.setText(R.id.tv_title, item.getName()).
                    setText(R.id.tv_bean, BaseUtil.getPriceBeanStr(item.getBean(), item.getPurchase_price()));

        }

    }
}
