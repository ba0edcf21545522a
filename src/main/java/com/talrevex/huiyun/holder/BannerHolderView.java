/*
 * Renders one BannerBModel as a banner page. createView inflates item_banner_img, binds img_banner
 * through ButterKnife and keeps the context. UpdateUI then loads the model's image and attaches a
 * tap handler. When clicks are enabled, that handler records a click label and jumps using the
 * model.
 */
package com.talrevex.huiyun.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.common.BusiJumpCommon;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.utils.PageUtils;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

public class BannerHolderView implements Holder<BannerBModel> {

    /**
     * Fixed at construction; when false, the listener set in UpdateUI still receives taps but does
     * nothing with them.
     */
    private boolean isClick;

    ImageView img_banner;

    /**
     * Saved in createView and read only inside the click handler, rather than the context passed
     * to UpdateUI.
     */
    private Context ct;

    public BannerHolderView(boolean isClick) {
        this.isClick = isClick;
    }

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // any container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_img, null);
        // Must run before UpdateUI, because ButterKnife here looks up
        // BannerHolderView_ViewBinding, which fills img_banner; an unbound holder would
        // dereference null in UpdateUI.
        ButterKnife.bind(this, view);
        ct = context;
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, final BannerBModel data) {
        XUtilsImageUtils.display(img_banner, data.getImg());
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    // The label is "Banner" + position + "1", so position 2 gives "Banner21";
                    // position is final so the listener can capture it.
                    PageUtils.JPClick(ct, "Banner" + position + "1");
                    BusiJumpCommon.jump(ct, data);
                }
            }
        });
    }


}
