/*
 * Displays a banner page from a bare string. createView inflates item_banner_img_shopmall and
 * binds the round img_banner. UpdateUI then hands the string straight to XUtilsImageUtils.display;
 * no tap handler is set.
 */
package com.talrevex.huiyun.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import org.raphets.roundimageview.RoundImageView;

public class ShopMallClassifyBannerHolderView implements Holder<String> {

    private boolean isClick;

    RoundImageView img_banner;

    private Context ct;

    public ShopMallClassifyBannerHolderView(boolean isClick) {
        this.isClick = isClick;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_img_shopmall, null);
        ButterKnife.bind(this, view);
        ct = context;
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, final String data) {
        // The string goes to the image loader as is, with no null or empty check here; position is
        // not used.
        XUtilsImageUtils.display(img_banner, data);
    }


}
