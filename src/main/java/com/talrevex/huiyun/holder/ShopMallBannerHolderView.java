/*
 * Serves as a ConvenientBanner holder of String pages: createView inflates the page layout and
 * binds img_banner into this object, and UpdateUI then shows the page's string as an image in that
 * view.
 */
package com.talrevex.huiyun.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

/**
 * Holder for a shop's banner pages; each page's data is the image address string itself.
 */
public class ShopMallBannerHolderView implements Holder<String> {

    private boolean isClick;

    ImageView img_banner;

    public ShopMallBannerHolderView(boolean isClick) {
        this.isClick = isClick;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_img_shopmall, null);
        // Must run before UpdateUI, which reads the img_banner field filled here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, final String data) {
        XUtilsImageUtils.display(img_banner, data);
    }
}
