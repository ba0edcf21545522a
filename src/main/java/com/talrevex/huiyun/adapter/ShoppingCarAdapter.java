/*
 * Binds each cart row from a ShopCardListModel: name, image, price, count and check icon, showing
 * either the price and count text or the edit block according to the activity's isEdit. Check and
 * delete taps are forwarded as child clicks to the listener the activity registers. The minus and
 * plus buttons change the count directly on the shared model, which carUpdate later sends to the
 * server.
 */
package com.talrevex.huiyun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShoppingCarActivity;
import com.talrevex.huiyun.model.ShopCardListModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class ShoppingCarAdapter extends BaseQuickAdapter<ShopCardListModel>{

    public ShoppingCarAdapter(List<ShopCardListModel> data) {
        super(R.layout.item_shopping_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,ShopCardListModel item) {
        // Without a live activity the row keeps the visibility from its layout or its last
        // binding.
        if (ShoppingCarActivity.shoppingCarActivity!=null){
            helper.setVisible(R.id.tv_num, !ShoppingCarActivity.shoppingCarActivity.isEdit);
            helper.setVisible(R.id.tv_bean, !ShoppingCarActivity.shoppingCarActivity.isEdit);
            helper.setVisible(R.id.lin_edit, ShoppingCarActivity.shoppingCarActivity.isEdit);
        }
        helper.setText(R.id.tv_bean, "￥" + item.getBean() + "宽豆").
                setText(R.id.tv_num, "数量：" + item.getCount());
        TextView tv_goods_count = (TextView) helper.getView(R.id.tv_goods_count);
        BaseUtil.drawUnderline(tv_goods_count);
        helper.setText(R.id.tv_name, item.getName()).
                setText(R.id.tv_goods_count, item.getCount() + "");

        XUtilsImageUtils.display((ImageView)helper.getView(R.id.img_path),item.getImg());
        helper.setImageResource(R.id.img_check_statue,item.isCheck? R.mipmap.icon_check_tr:R.mipmap.icon_order_check_f);
        // These two use the library's child-click forwarding, so the activity's listener receives
        // this row's position.
        helper.setOnClickListener(R.id.img_check_statue, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.tv_delete, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.iv_goods_reduce, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1: 3 becomes 2, but 1 stays 1. Removing an item goes
                // through tv_delete instead.
                if (item.getCount()>1){
                    item.setCount(item.getCount()-1);
                }
                notifyDataSetChanged();
            }
        });
        helper.setOnClickListener(R.id.iv_goods_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound, and the new count lives only in the model until the
                // activity posts it.
                item.setCount(item.getCount()+1);
                notifyDataSetChanged();
            }
        });

    }

}
