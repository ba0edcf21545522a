/*
 * Shows one poster image per row, loaded from item.getGood(). Tapping the image opens an image
 * browser for that single picture, animating from the tapped view.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.PosterGoodsModel;
import com.talrevex.huiyun.utils.ImageBrowserUtils;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PosterListAdapter extends BaseQuickAdapter<PosterGoodsModel> {
    private  Context ct;

    public PosterListAdapter(Context context, List<PosterGoodsModel> datas) {
        super(R.layout.item_poster_list, datas);
        ct=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PosterGoodsModel item) {
        ImageView img_path=helper.getView(R.id.img_path);
        XUtilsImageUtils.display(img_path,item.getGood());
        helper.setOnClickListener(R.id.img_path, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null URL makes the tap do nothing. Otherwise a one-element list holding the
                // URL is passed to ImageBrowserUtils.open, together with the image view, which is
                // fetched again from the holder at click time.
                if (item.getGood()!=null){
                    ArrayList<String> pics=new ArrayList<String>();
                    pics.add(item.getGood());
                    ImageBrowserUtils.open(ct,pics,(ImageView) helper.getView(R.id.img_path));
                }
            }
        });
    }
}
