/*
 * Shows payment cards as item_chooise_card_pay rows with image, a name built from the card's
 * amount, number and balance, and highlights each card whose isCheck flag is set.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.CardListBean;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class NewChooiseCardPayAdapter extends BaseQuickAdapter<CardListBean> {
    public NewChooiseCardPayAdapter(List<CardListBean> list) {
        super(R.layout.item_chooise_card_pay, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean item) {
        XUtilsImageUtils.display((ImageView) helper.getView(R.id.img_path), item.getCard_img(), 8);

        helper.setText(R.id.tv_name, "示例集团电子储值卡" + item.getNew_amount() + "元")
                .setText(R.id.tv_no, "卡号：" + item.getCard_no())
                .setText(R.id.tv_balance, "余额：" + item.getBalance());

        // A checked card gets the blue bordered background and shows tv_check_des; both are set on
        // every bind, so only rows whose model is checked look selected.
        helper.setBackgroundRes(R.id.rel_big, item.isCheck ? R.drawable.shape_radius_blue_choise : R.drawable.shape_radius_white);
        helper.setVisible(R.id.tv_check_des, item.isCheck);


    }
}
