/*
 * Binds payment records into item_pay_record rows, each showing the shop name, a line with date,
 * time, register and transaction number, and the total. The price colour depends on two item
 * flags. An expandable section follows item.isExplan, and a finish marker appears only on the last
 * row. Tapping the info area opens PayRecordInfoActivtiy with the record passed as the "model"
 * extra.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.PayRecordInfoActivtiy;
import com.talrevex.huiyun.model.PayRecordBModel;

import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter<PayRecordBModel> {

    /**
     * The same list given to the superclass; it is read only to work out which row is last.
     */
    private List<PayRecordBModel> data;
    private Context ct;

    public PayRecordAdapter(Context context,List<PayRecordBModel> datas) {
        super(R.layout.item_pay_record, datas);
        ct = context;
        data=datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayRecordBModel item) {
        // substring(5) drops the first five characters of the date, so a yyyy-MM-dd value becomes
        // MM-dd and then MM/dd. A date shorter than five characters throws here. The "" + prefixes
        // print a null field as "null".
        helper.setText(R.id.tv_deal_no,""+item.getShop_name())
                .setText(R.id.tv_date,""+item.getDate().substring(5).replaceAll("-","/") +" "+item.getTime()
                +"   款台："+item.getPos_id()+"   交易号："+item.getList_no())
                .setText(R.id.tv_price,""+item.getTotal());
        // Highlight only when the record is a parking payment and isTodayTop equals 1. Both
        // branches set both colours, because a recycled row would otherwise keep the previous
        // row's colour.
        if (item.isIs_parking()&&item.isTodayTop==1){
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(ct,R.color.theme_bar));
            helper.setTextColor(R.id.tv_yuan,ContextCompat.getColor(ct,R.color.theme_bar));
        }else {
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(ct,R.color.tv_333));
            helper.setTextColor(R.id.tv_yuan,ContextCompat.getColor(ct,R.color.tv_333));
        }
        helper.setVisible(R.id.lin_explan,item.isExplan);
        // Both branches set visibility, so a recycled holder never carries the marker onto a row
        // that is not last.
        if (data.size()-1==helper.getAdapterPosition()){
            helper.setVisible(R.id.view_load_finish,true);
        }else {
            helper.setVisible(R.id.view_load_finish,false);
        }
        helper.setOnClickListener(R.id.rel_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind installs a new listener that captures this row's item, so the click
                // opens the record currently shown.
                ct.startActivity(new Intent(ct,PayRecordInfoActivtiy.class).putExtra("model",item));
            }
        });
    }
}
