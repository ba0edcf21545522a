/*
 * Shows a BannerBModel in the centered banner layout. createView inflates item_banner_center_img,
 * binds the round img_banner and saves the context. UpdateUI then loads the model's image and sets
 * a tap handler that jumps using the model's dump id and dump module rather than the whole model.
 */
package com.talrevex.huiyun.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.common.BusiJumpCommon;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import org.raphets.roundimageview.RoundImageView;

public class ShareBannerHolderView implements Holder<BannerBModel> {


    /**
     * Bound by ShareBannerHolderView_ViewBinding during createView and null until then, so
     * UpdateUI depends on createView having run first.
     */
    RoundImageView img_banner;


    private Context ct;


    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_center_img, null);
        ButterKnife.bind(this, view);
        ct = context;
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, final BannerBModel data) {
        XUtilsImageUtils.display(img_banner, data.getImg());
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike BannerHolderView, there is no enable flag and no click label here, so
                // every tap jumps.
                BusiJumpCommon.jump(ct,data.getDump_id(),data.getDump_module());
            }
        });
    }


}
