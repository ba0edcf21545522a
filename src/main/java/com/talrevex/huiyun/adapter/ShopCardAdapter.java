/*
 * Binds in-use shop cards into item_shop_card rows, showing the balance and the card image. A
 * bind-card entry appears on the last row only. A top shadow appears on every row but the first,
 * but only once the list holds more than five cards.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

public class ShopCardAdapter extends BaseQuickAdapter<InUseBean> {

    private List<InUseBean> list;
    private Context ct;
    private String type;

    public ShopCardAdapter(Context context, List<InUseBean> datas, String type) {
        super(R.layout.item_shop_card, datas);
        list=datas;
        ct=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InUseBean item) {

        helper.setText(R.id.tv_balance,"余额："+item.getBalance());
        ImageView img_big=helper.getView(R.id.img_big);

        XUtilsImageUtils.display(img_big,item.getCard_img(),8);
        // The no-card panel is hidden on every row in this adapter.
        helper.setVisible(R.id.lin_nocard,false);
        if (helper.getAdapterPosition()==list.size()-1){
            helper.setVisible(R.id.lin_bind_card,true);
        }else {
            helper.setVisible(R.id.lin_bind_card,false);
        }
        // For example, with 6 cards rows 1 to 5 show the upper shadow and row 0 does not. With 5
        // or fewer cards, no row shows it.
        if (list.size()>5){
            if (helper.getAdapterPosition()==0) {
                helper.setVisible(R.id.view_shadow_up,false);
            }else {
                helper.setVisible(R.id.view_shadow_up,true);
            }
        }else {
            helper.setVisible(R.id.view_shadow_up,false);
        }
        // Both taps go through the adapter's item-child click listener, so the host's registered
        // child-click callback receives them and tells them apart by view id.
        helper.setOnClickListener(R.id.img_bind_card, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.mSlideTouchView, new OnItemChildClickListener());
    }

}
