/*
 * Binds article models into item_main_active rows with title, description and thumbnail. Tapping
 * either the check-info text or the thumbnail logs the image URL and opens ActiveInfoActivity for
 * that article, passing its id, a read flag and the title, description and image as share data.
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
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class MainActiveAdapter extends BaseQuickAdapter<ArticlesBModel> {
    private Context ct;

    public MainActiveAdapter(Context ct, List<ArticlesBModel> list) {
        super(R.layout.item_main_active, list);
        this.ct = ct;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticlesBModel item) {

        helper.setText(R.id.tv_article_title, item.getTitle());
        helper.setText(R.id.tv_des, item.getDescription());

        XUtilsImageUtils.display((ImageView) helper.getView(R.id.img_active_path), item.getThumb_img());

        helper.setOnClickListener(R.id.tv_check_info, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.E("tv_check_info======" + item.getThumb_img());

                // The two listeners build identical intents, so a change to the extras here must
                // be repeated in the thumbnail listener or the two taps would open the article
                // differently. MoreActiveAdapter opens the same screen with only articleId and
                // topTitle.
                ct.startActivity(new Intent(ct, ActiveInfoActivity.class)
                        .putExtra("articleId", item.getId())
                        .putExtra("isIs_read", true)
                        .putExtra("shareTitle", item.getTitle())
                        .putExtra("shareContent", item.getDescription())
                        .putExtra("shareImg", item.getThumb_img()));
            }
        });


        helper.setOnClickListener(R.id.img_active_path, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.E("img_active_path======" + item.getThumb_img());

                ct.startActivity(new Intent(ct, ActiveInfoActivity.class)
                        .putExtra("articleId", item.getId())
                        .putExtra("isIs_read", true)
                        .putExtra("shareTitle", item.getTitle())
                        .putExtra("shareContent", item.getDescription())
                        .putExtra("shareImg", item.getThumb_img()));

            }
        });


    }
}
