/*
 * Binds the card lines of a stored-value card order confirmation: image, a name built from the
 * denomination, count, line amount and a discount badge.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.MainCardsModel;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 储值卡确认订单
 */

public class CardsConfirmOrdersAdapter extends BaseQuickAdapter<MainCardsModel> {

    /**
     * One formatter per adapter, always printing two decimals.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public CardsConfirmOrdersAdapter(List<MainCardsModel> data) {
        super(R.layout.item_cards_confirm_orders, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MainCardsModel item) {

        XUtilsImageUtils.display(((ImageView) baseViewHolder.getView(R.id.img_path)), item.getImg_url(), 8);
        baseViewHolder.setText(R.id.tv_mianzhi, "商品名称：【示例商贸" + item.getDenomination() + "元储值卡】");
        baseViewHolder.setText(R.id.tv_cards_num, "数量：" + item.getCount());
        // The line amount is count times unit price, e.g. 3 cards at 50 give "金额：150.00元".
        baseViewHolder.setText(R.id.tv_cards_price, "金额：" + decimalFormat.format(item.getCount() * item.getPrice()) + "元");
        // The badge shows only when diyDiscount equals 1.
        baseViewHolder.setVisible(R.id.img_isdiscount, item.getDiyDiscount() == 1);
    }
}
