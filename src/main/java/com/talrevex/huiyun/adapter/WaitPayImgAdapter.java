/*
 * Each list item is an image source string that convert passes to XUtilsImageUtils.display for the
 * row's img_path view.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

/**
 * The goods thumbnails of an unpaid order.
 */
public class WaitPayImgAdapter extends BaseQuickAdapter<String> {

    public WaitPayImgAdapter(List<String> data) {
        super(R.layout.item_wait_pay_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // No text is set; the row shows only the image loaded from the item string.
        XUtilsImageUtils.display((ImageView) holder.getView(R.id.img_path), item);
    }
}
