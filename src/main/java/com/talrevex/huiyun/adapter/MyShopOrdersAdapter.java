/*
 * Renders shop orders as item_my_shop_order rows with image, name, quantity, unit price and order
 * number, plus a status label whose text and color come from the order's status code.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.MyShopOrdersListModel;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class MyShopOrdersAdapter extends BaseQuickAdapter<MyShopOrdersListModel> {
    private Context ct;

    public MyShopOrdersAdapter(Context ct, List<MyShopOrdersListModel> list) {
        super(R.layout.item_my_shop_order, list);
        this.ct = ct;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyShopOrdersListModel item) {

        XUtilsImageUtils.display((ImageView) helper.getView(R.id.img_path), item.getImg());
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_num, "数量：" + item.getGoods_count());
        // Unit price is goods_bean followed by the 宽豆 unit, and the order number is prefixed with
        // 订单 with no separator.
        helper.setText(R.id.tv_bean, "单价：" + item.getGoods_bean() + "宽豆");
        helper.setText(R.id.tv_no, "订单" + item.getOrder_sn());


        // Codes map as: 1 to 待支付 and 2 to 未取货 in theme_bar color; 3 to 已取货, and 6 and 7 to 已取消, in
        // tv_999 color. Matching is on the exact string, so a code such as 01 falls to the final
        // branch.
        if (item.getStatus().equals("1")) {
            helper.setText(R.id.tv_statue, "待支付");
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(ct, R.color.theme_bar));
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.tv_statue, "未取货");
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(ct, R.color.theme_bar));
        } else if (item.getStatus().equals("3")) {
            helper.setText(R.id.tv_statue, "已取货");
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(ct, R.color.tv_999));
        } else if (item.getStatus().equals("6")) {
            helper.setText(R.id.tv_statue, "已取消");
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(ct, R.color.tv_999));
        } else if (item.getStatus().equals("7")) {
            helper.setText(R.id.tv_statue, "已取消");
            // Any other code clears the status text, so a recycled row does not keep the previous
            // order's status. A null status throws.
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(ct, R.color.tv_999));
        } else {
            helper.setText(R.id.tv_statue, "");
        }
    }
}
