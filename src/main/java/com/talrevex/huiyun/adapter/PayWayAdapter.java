/*
 * Renders payment-method choices. The check mark follows item.isCheck(), while the icon, title and
 * tagline come only from the row position, not from the item.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.PayWayModel;

import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<PayWayModel> {


    public PayWayAdapter(List<PayWayModel> datas) {
        super(R.layout.item_chooise_pay_way, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayWayModel item) {
        helper.setVisible(R.id.img_check,item.isCheck());
        // Positions 0, 1 and 2 map to the stored-value card, Alipay and WeChat Pay texts. Any
        // other position sets no icon or text, so a recycled view keeps what it last showed. The
        // list order must match this mapping.
        if (helper.getAdapterPosition()==0){
            helper.setImageResource(R.id.img_res,R.mipmap.icon_choise_card);
            helper.setText(R.id.tv_title,"宽广储值卡支付")
                    .setText(R.id.tv_des,"爱宽广，爱生活");
        }else if (helper.getAdapterPosition()==1){
            helper.setImageResource(R.id.img_res,R.mipmap.icon_alipay_pay);
            helper.setText(R.id.tv_title,"支付宝支付")
                    .setText(R.id.tv_des,"数亿用户都在用，安全可托付");
        }else if (helper.getAdapterPosition()==2){
            helper.setImageResource(R.id.img_res,R.mipmap.icon_wechat_pay);
            helper.setText(R.id.tv_title,"微信支付")
                    .setText(R.id.tv_des,"微信安全支付");
        }
    }
}
