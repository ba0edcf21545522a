/*
 * Binds promotion models into item_main_specials rows with a title, a thumbnail and a promotion
 * period line.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.SpecialsBModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class MainSpecialsAdapter extends BaseQuickAdapter<SpecialsBModel> {
    private Context ct;

    public MainSpecialsAdapter(Context ct, List<SpecialsBModel> list) {
        super(R.layout.item_main_specials, list);
        this.ct = ct;
    }


    @Override
    protected void convert(BaseViewHolder helper, SpecialsBModel item) {
        helper.setText(R.id.tv_article_title, item.getTitle());
        // The period reads 促销时间： followed by the start and end times, each formatted by
        // BaseUtil.getPointDate and joined by a spaced dash.
        helper.setText(R.id.tv_des, "促销时间：" + BaseUtil.getPointDate(item.getStart_time()) + " - " + BaseUtil.getPointDate(item.getEnd_time()));

        // Fetching into a typed local means no cast is needed before loading the thumbnail.
        ImageView imageView = helper.getView(R.id.img_path);
        XUtilsImageUtils.display(imageView, item.getThumb_img());
    }
}
