/*
 * Binds activity list rows: thumbnail, title, a shortened publish time, read/unread styling, a
 * poster badge and the read count, then opens one of two detail screens on tap. The poster type
 * decides both the badge and which screen and extras the tap sends. Two bottom-row indicators
 * depend on the last position of the shared data list. The loading view shows only while the
 * footer flag set through setIsFooterView is on, and the load-finished view shows whenever the row
 * is last.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ActiveInfoActivity;
import com.talrevex.huiyun.activity.ElectroPosterActivity;
import com.talrevex.huiyun.model.CopyActiveModel;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

/**
 * 活动列表
 */

public class ActiveAdapter extends BaseQuickAdapter<CopyActiveModel> {

    /**
     * Used both for colour lookups and to start the detail activities from row clicks.
     */
    private Context ct;
    /**
     * When true, the last row shows the loading view; it changes only through setIsFooterView.
     */
    private boolean isFooterView;
    /**
     * Same list handed to the base adapter; its size decides which row counts as last.
     */
    private List<CopyActiveModel> data;

    public ActiveAdapter(Context ct, List<CopyActiveModel> data) {
        super(R.layout.item_active, data);
        this.data = data;
        this.ct = ct;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CopyActiveModel item) {

        /**
         * 加载 图片
         */
        XUtilsImageUtils.display(((RoundImageView) baseViewHolder.getView(R.id.img_path)), item.getThumb_img());

        /**
         * 加载文字 绑定 按钮点击
         */
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        // Keeps characters 5 to 15 of the publish time, so a "yyyy-MM-dd HH:mm:ss" value becomes
        // "MM-dd HH:mm" and then "MM/dd HH:mm"; a string shorter than 16 characters throws here.
        String time = item.getPub_time().substring(5, 16);
        baseViewHolder.setText(R.id.tv_pub_time, time.replaceAll("-", "/"));

        /**
         * 已读与未读 显示不同颜色 未读显示新标记
         */
        baseViewHolder.setTextColor(R.id.tv_pub_time, item.isIs_read() ? ContextCompat.getColor(ct, R.color.tv_999) : ContextCompat.getColor(ct, R.color.tv_333));
        // Read rows get the lighter colour and no new badge; both are set on every bind because
        // rows are recycled.
        baseViewHolder.setVisible(R.id.img_new, !item.isIs_read());

        /**
         * 电子海报 显示 海报标记
         */
        baseViewHolder.setVisible(R.id.img_haibao, item.getPoser_type() == 2);

        /**
         * 阅读量
         */
        baseViewHolder.setText(R.id.tv_click_num, item.getClick_num() + "阅读");
        baseViewHolder.setOnClickListener(R.id.lin_active, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Poster type 2 opens the poster screen with its own extra keys ("id", "isRead");
                // every other type opens the article screen with "articleId", "isIs_read", the row
                // position and the type.
                if (item.getPoser_type() == 2) {
                    ct.startActivity(new Intent(ct, ElectroPosterActivity.class).
                            putExtra("id", item.getId()).
                            putExtra("isRead", item.isIs_read()).
                            putExtra("shareTitle", item.getTitle()).
                            putExtra("shareContent", item.getDescription()).
                            putExtra("shareImg", item.getThumb_img()));

                } else {
                    ct.startActivity(new Intent(ct, ActiveInfoActivity.class).
                            putExtra("articleId", item.getId()).
                            putExtra("topTitle", item.getTitle()).
                            putExtra("position", baseViewHolder.getAdapterPosition()).
                            putExtra("isIs_read", item.isIs_read()).
                            putExtra("shareTitle", item.getTitle()).
                            putExtra("shareContent", item.getDescription()).
                            putExtra("shareImg", item.getThumb_img()).
                            putExtra("type", item.getType()));
                }
            }
        });


        /**
         * 加载更多
         */
        if (isFooterView) {
            // A row is last when its adapter position equals size minus one, e.g. position 9 in a
            // 10-item list.
            if (baseViewHolder.getAdapterPosition() == data.size() - 1) {
                baseViewHolder.setVisible(R.id.view_loading, true);
            } else {
                baseViewHolder.setVisible(R.id.view_loading, false);
            }
        } else {
            baseViewHolder.setVisible(R.id.view_loading, false);
        }


        /**
         * 加载完成
         */
        if (baseViewHolder.getAdapterPosition() == data.size() - 1) {
            // Shown on the last row whatever the footer flag is, so with the flag on that row
            // shows both indicators.
            baseViewHolder.setVisible(R.id.view_load_finish, true);
        } else {
            baseViewHolder.setVisible(R.id.view_load_finish, false);
        }
    }

    public void setIsFooterView(boolean footerView) {
        isFooterView = footerView;
        // Rebinds all rows so the last row's loading view follows the new flag.
        notifyDataSetChanged();
    }

    public boolean getIsFooterView() {
        return isFooterView;
    }
}
