/*
 * Binds order goods rows for the submit screen. Each row shows an image, a name, a count prefixed
 * with its label, and the bean amount wrapped in ￥ and 宽豆.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.ShopCardListModel;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class SubmitOrderGoodsAdapter extends BaseQuickAdapter<ShopCardListModel> {

    public SubmitOrderGoodsAdapter(List<ShopCardListModel> list) {
        super(R.layout.item_submit_order_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCardListModel item) {
        XUtilsImageUtils.display((ImageView) helper.getView(R.id.img_path), item.getImg());
        helper.setText(R.id.tv_title, item.getName()).
                setText(R.id.tv_num, "数量：" + item.getCount()).
                setText(R.id.tv_bean, "￥" + item.getBean() + "宽豆");
    }

}
