/*
 * Binds goods cards for choosing at checkout, showing the card number, the face amount with the
 * balance, and a check icon from isCheck. Taps on the card area go to the adapter's item-child
 * click listener. The icon only changes after the row is rebound.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

/**
 * 选择商品卡
 */
public class ChooiseShopCardAdapter extends BaseQuickAdapter<InUseBean> {

    public ChooiseShopCardAdapter(List<InUseBean> data) {
        super(R.layout.item_chooise_shop_card, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InUseBean item) {

        XUtilsImageUtils.display(((ImageView) baseViewHolder.getView(R.id.img_path)), item.getCard_img(), 8);

        baseViewHolder.setText(R.id.tv_card_id, "卡号：" + item.getCard_no());
        // Face amount and balance share one line, separated by three spaces.
        baseViewHolder.setText(R.id.tv_balance, "面值：" + item.getNew_amount() + "   余额：" + item.getBalance());

        //是否选中
        if (item.isCheck) {
            // Both icons are set explicitly so a recycled row never keeps the previous card's
            // state.
            baseViewHolder.setImageResource(R.id.img_check, R.mipmap.icon_order_check_t);
        } else {
            baseViewHolder.setImageResource(R.id.img_check, R.mipmap.icon_order_check_f);
        }

        baseViewHolder.setOnClickListener(R.id.rel_big, new OnItemChildClickListener());
    }
}
