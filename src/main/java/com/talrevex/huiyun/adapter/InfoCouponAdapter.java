/*
 * Binds coupon rows for an activity detail. Each card type gets its own background, label and set
 * of visible views, and the receive area shows "已领" once the user's count reaches the limit. Taps
 * on the receive area go to an OnCouponClickListener set through setOnCouponClickListener. The
 * card type is passed as a string together with the card id and the row's position.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.ActiveInfoCouponModel;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class InfoCouponAdapter extends BaseQuickAdapter<ActiveInfoCouponModel> {

    private Context ct;
    /**
     * Optional callback; while it is null, taps on the receive area do nothing.
     */
    private OnCouponClickListener onCouponClickListener;

    public InfoCouponAdapter(Context ct, List<ActiveInfoCouponModel> data) {
        super(R.layout.item_info_coupon, data);
        this.ct = ct;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ActiveInfoCouponModel item) {
        // Type 2 is a voucher: yellow background, "满X元可用" threshold and value with 元. Type 3 is a
        // gift coupon: green background, image and "价值 X 元". Type 4 is a discount coupon: blue
        // background, threshold and value with the percent view. Any other card_type changes none
        // of these views, so the row keeps what the holder last showed.
        if (item.getCard_type() == 2) {
            helper.setBackgroundRes(R.id.rel_left_bg, R.mipmap.icon_info_coupon_yellow);
            helper.setText(R.id.tv_type, "代金券");
            helper.setText(R.id.tv_least, "满" + item.getLeast_cost() + "元可用");
            helper.setText(R.id.tv_value, "" + item.getValue());
            helper.setVisible(R.id.tv_yuan, true);
            helper.setVisible(R.id.tv_persent, false);
            helper.setVisible(R.id.tv_discount, false);
            helper.setVisible(R.id.tv_least, true);
            // Vouchers hide the image block and show the value block; type 4 does the same, while
            // type 3 swaps them.
            helper.setVisible(R.id.rel_img, false);
            helper.setVisible(R.id.lin_value, true);
        } else if (item.getCard_type() == 3) {
            helper.setBackgroundRes(R.id.rel_left_bg, R.mipmap.icon_info_coupon_green);
            helper.setText(R.id.tv_type, "礼品券");
            helper.setVisible(R.id.tv_yuan, false);
            helper.setVisible(R.id.tv_persent, false);
            helper.setVisible(R.id.tv_discount, true);
            helper.setVisible(R.id.tv_least, false);
            helper.setText(R.id.tv_discount, "价值 " + item.getDiscount() + " 元");
            helper.setVisible(R.id.rel_img, true);
            helper.setVisible(R.id.lin_value, false);
            ImageView imageView = (ImageView) helper.getView(R.id.img_path);
            // Only gift coupons load an image, from img_url through XUtilsImageUtils.
            XUtilsImageUtils.display(imageView, item.getImg_url());

        } else if (item.getCard_type() == 4) {
            helper.setBackgroundRes(R.id.rel_left_bg, R.mipmap.icon_info_coupon_blue);
            helper.setText(R.id.tv_type, "折扣券");
            helper.setText(R.id.tv_least, "满" + item.getLeast_cost() + "元可用");
            helper.setText(R.id.tv_value, "" + item.getValue());
            helper.setVisible(R.id.tv_yuan, false);
            helper.setVisible(R.id.tv_persent, true);
            helper.setVisible(R.id.tv_discount, false);
            helper.setVisible(R.id.tv_least, true);
            helper.setVisible(R.id.rel_img, false);
            helper.setVisible(R.id.lin_value, true);
        }
        // A null count shows the receive prompt. Equal non-null counts mean the
        // limit is reached, so the row shows "已领" in grey.
        if (item.getUser_get() != null && item.getUser_limit() != null) {
            if (item.getUser_get().equals(item.getUser_limit())) {
                helper.setText(R.id.tv_recive_statue, "已领");
                helper.setTextColor(R.id.tv_recive_statue, ContextCompat.getColor(ct, R.color.tv_999));
            } else {
                helper.setText(R.id.tv_recive_statue, "点击\n领取");
                helper.setTextColor(R.id.tv_recive_statue, ContextCompat.getColor(ct, R.color.info_recive));
            }
        } else {
            helper.setText(R.id.tv_recive_statue, "点击\n领取");
            helper.setTextColor(R.id.tv_recive_statue, ContextCompat.getColor(ct, R.color.info_recive));
        }
        // A new listener is set on every bind. The position is read when the tap happens, so it
        // reflects moves made after binding.
        helper.setOnClickListener(R.id.rel_recive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onCouponClickListener) {
                    // The int card type is sent as text, for example 3 becomes "3".
                    onCouponClickListener.onReceviceCoupon(item.getCard_type() + "", item.getCard_id(), helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns off the receive callback.
     */
    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    /**
     * Receives a receive tap with the card type as a string, the card id and the adapter position
     * of the tapped row.
     */
    public interface OnCouponClickListener {
        void onReceviceCoupon(String cardType, String cardId, int position);
    }
}
