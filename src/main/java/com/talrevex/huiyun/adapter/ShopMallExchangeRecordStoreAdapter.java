/*
 * Shows in-store pickup records, one row per goods, with shop name, order number, status, goods
 * name, spec, price and image. The status text comes from the server string as is. It is drawn in
 * the theme color only when it equals "待领取" and in grey otherwise.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.GoStoreUseList;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class ShopMallExchangeRecordStoreAdapter extends BaseQuickAdapter<GoStoreUseList> {

    /**
     * Read only by the last-row check; setData replaces it without touching the base adapter's
     * list.
     */
    private List<GoStoreUseList> data;
    private Context ct;

    public ShopMallExchangeRecordStoreAdapter(Context ct, List<GoStoreUseList> data) {
        super(R.layout.item_shopmall_exchange_record_store, data);
        this.ct = ct;
        this.data = data;
    }

    public void setData(List<GoStoreUseList> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoStoreUseList item) {

        // The match is exact, so any other status text, including variants of this one, is drawn
        // grey.
        if (item.getState().equals("待领取"))
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(ct, R.color.theme_bar));
        else
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(ct, R.color.tv_999));


        // The price line joins the two amounts with a plus sign. For example, unit_price 100 and
        // purchase_price 5 give "单价：100+5元".
        helper.setText(R.id.tv_title, item.getE_shop_name())
                .setText(R.id.tv_order, "订单编号：" + item.getGoods_order_sn())
                .setText(R.id.tv_statue, item.getState())
                .setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_des, item.getSpec_option())
                .setText(R.id.tv_goods_price, "单价：" + item.getUnit_price() + "+" + item.getPurchase_price() + "元");

        ImageView img_path = helper.getView(R.id.img_path);
        XUtilsImageUtils.display(img_path, item.getGoods_img());  // 图片

        // The ic_none view appears only on the final record.
        helper.setVisible(R.id.ic_none, helper.getAdapterPosition() == data.size() - 1);
    }

}
