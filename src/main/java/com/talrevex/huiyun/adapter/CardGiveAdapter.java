/*
 * Binds giftable cards as an image with a check icon taken from each card's isCheck field. Taps on
 * the card area are passed to the adapter's item-child click listener. The icon is only set during
 * binding, so whoever changes isCheck must refresh the row for the icon to change.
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
 * 赠送卡项
 */

public class CardGiveAdapter extends BaseQuickAdapter<InUseBean> {

    public CardGiveAdapter(List<InUseBean> data) {
        super(R.layout.item_card_give, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InUseBean item) {

        /**
         * 选中 就换选中的图片
         */
        if (item.isCheck) {
            baseViewHolder.setImageResource(R.id.img_check, R.mipmap.icon_check_tr);
        } else {
            baseViewHolder.setImageResource(R.id.img_check, R.mipmap.icon_check_defaul);
        }

        XUtilsImageUtils.display(((ImageView) baseViewHolder.getView(R.id.img_path)), item.getCard_img(), 8);
        baseViewHolder.setOnClickListener(R.id.rel_big, new OnItemChildClickListener());
    }
}
