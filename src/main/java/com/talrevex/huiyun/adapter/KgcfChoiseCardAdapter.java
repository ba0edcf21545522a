/*
 * Displays each in-use card as an item_kgcf_choise_card row with its card image and a balance
 * labelled 余额, and sends taps on the rel_big area through the adapter's child-click mechanism to
 * the hosting screen.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class KgcfChoiseCardAdapter extends BaseQuickAdapter<InUseBean> {
    public KgcfChoiseCardAdapter(List<InUseBean> list) {
        super(R.layout.item_kgcf_choise_card, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InUseBean item) {
        XUtilsImageUtils.display((ImageView) helper.getView(R.id.img_path), item.getCard_img(), 8);

        helper.setOnClickListener(R.id.rel_big, new OnItemChildClickListener());

        helper.setText(R.id.tv_balance, "余额:" + item.getBalance());
    }
}
