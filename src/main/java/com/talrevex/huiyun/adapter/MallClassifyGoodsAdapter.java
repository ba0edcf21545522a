/*
 * Shows category goods as item_classify_goods rows with name, image and a price-in-beans line.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.MallClassifyGoodModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class MallClassifyGoodsAdapter extends BaseQuickAdapter<MallClassifyGoodModel> {
    public MallClassifyGoodsAdapter(List<MallClassifyGoodModel> list) {
        super(R.layout.item_classify_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MallClassifyGoodModel item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_bean, item.getBean().equals("-1") ? "" : BaseUtil.getPriceBeanStr(item.getBean(), item.getPurchase_price()));

        XUtilsImageUtils.display((ImageView) helper.getView(R.id.img_path), item.getImg(), true);
    }
}
