/*
 * Shows stored-value card payment records: shop name, amount, time and remaining balance, with
 * amounts suffixed by 元. A footer appears on the last row only.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.ShopCardPayRecordList;

import java.util.List;

public class ShopCardPayRecordAdapter extends BaseQuickAdapter<ShopCardPayRecordList> {

    private List<ShopCardPayRecordList> data;

    public ShopCardPayRecordAdapter(List<ShopCardPayRecordList> datas) {
        super(R.layout.item_shopcard_payrecord, datas);
        data=datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCardPayRecordList item) {
        // Compared with the size of the constructor-supplied list, so only the row whose position
        // equals size minus one shows the footer.
        helper.setVisible(R.id.ic_footer,helper.getAdapterPosition()==data.size()-1);

        helper.setText(R.id.tv_name,item.getShop_name())
                .setText(R.id.tv_money,item.getPay_money()+"元")
                .setText(R.id.tv_date,item.getDatetime())
                .setText(R.id.tv_balance,"余额："+item.getBalance()+"元");
    }

}
