/*
 * Binds article models into item_active rows with thumbnail, title and publish date, and opens
 * ActiveInfoActivity for the article when the lin_active area is tapped.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ActiveInfoActivity;
import com.talrevex.huiyun.model.ArticlesBModel;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class MoreActiveAdapter extends BaseQuickAdapter<ArticlesBModel> {

    private Context ct;

    public MoreActiveAdapter(Context ct, List<ArticlesBModel> list) {
        super(R.layout.item_active, list);
        this.ct = ct;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ArticlesBModel item) {

        XUtilsImageUtils.display((ImageView) helper.getView(R.id.img_path), item.getThumb_img());
        helper.setText(R.id.tv_title, item.getTitle());
        // Only the first 10 characters of the publish time are shown; a shorter or null value
        // throws.
        helper.setText(R.id.tv_pub_time, item.getPub_time().substring(0, 10));

        helper.setOnClickListener(R.id.lin_active, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the article id and a topTitle are passed, unlike MainActiveAdapter, which
                // sends share data and a read flag.
                ct.startActivity(new Intent(ct, ActiveInfoActivity.class)
                        .putExtra("articleId", item.getId())
                        .putExtra("topTitle", item.getTitle()));


            }
        });


    }
}
