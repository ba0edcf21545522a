/*
 * Lists search-result goods with image, name and price, reusing the shop-mall goods row layout. An
 * end marker is shown under the last row only.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.GoodsListBean;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<GoodsListBean> {

    private List<GoodsListBean> data;

    public SearchGoodsAdapter(List<GoodsListBean> datas) {
        super(R.layout.item_shopmall_busi_goods, datas);
        data=datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView img_path=helper.getView(R.id.img_path);
        XUtilsImageUtils.display(img_path,item.getGoods_img(),6);
        // The suffix is added only for a non-null, non-empty purchase price. For example,
        // price_show "99" with purchase_price "10" shows "99+10元", and with an empty purchase
        // price it shows just "99".
        String pur="";
        if (item.getPurchase_price() != null) {
            if (item.getPurchase_price().length() > 0) {
                pur = "+" + item.getPurchase_price() + "元";
            }
        }
        helper.setText(R.id.tv_name,item.getGoods_name())
                .setText(R.id.tv_price,""+item.getPrice_show()+pur);
        // The check uses the list captured in the constructor, so it is correct only while the
        // adapter shows that same list.
        helper.setVisible(R.id.lin_end,helper.getAdapterPosition()==data.size()-1);
    }
}
