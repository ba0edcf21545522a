/*
 * Binds home top navigation entries. Glide loads each icon URL into img_home_icon, and the icon
 * name becomes the title.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.HomeNavListBean;

import java.util.List;

public class HomeTopNavAdapter extends BaseQuickAdapter<HomeNavListBean> {

    private Context mContext;

    public HomeTopNavAdapter(Context context, List<HomeNavListBean> data) {
        super(R.layout.item_home_top_nav, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNavListBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.img_home_icon);
        // Glide.with(mContext) ties the image request to that context's lifecycle.
        Glide.with(mContext).load(item.getIcon_url()).into(imageView);
        helper.setText(R.id.tv_title, item.getIcon_name());
    }
}
