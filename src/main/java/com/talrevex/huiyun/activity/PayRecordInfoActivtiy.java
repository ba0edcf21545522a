/*
 * Shows one purchase record passed in as the "model" extra: its deal number, date and place line,
 * total and goods list. Parking records get the theme colour on the price and currency sign, and
 * other records use the regular text colour.
 */
package com.talrevex.huiyun.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.GoodsAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.PayRecordBModel;

/**
 * 消费记录详情
 */
public class PayRecordInfoActivtiy extends BaseActivity {
    TextView tv_deal_no, tv_date, tv_price;
    ImageView img_parking;
    RecyclerView rv_goods;
    TextView tv_yuan;
    private PayRecordBModel model;
    private GoodsAdapter goodsAdapter;

    @Override
    public void initCreat() {
        // The "model" extra must be present; every line below reads from it.
        model = (PayRecordBModel) getIntent().getSerializableExtra("model");
        tv_deal_no.setText("交易号：" + model.getList_no());
        // substring(5) drops a leading "yyyy-" from a date in "yyyy-MM-dd" form, and the dashes
        // then become slashes, giving "MM/dd". The date must be at least five characters long.
        tv_date.setText(model.getDate().substring(5).replaceAll("-", "/") + " " + model.getTime() + "  " + model.getShop_name() + "  款台：" + model.getPos_id());
        tv_price.setText(model.getTotal() + "");
        if (model.isIs_parking()) {
            tv_price.setTextColor(ContextCompat.getColor(ct, R.color.theme_bar));
            tv_yuan.setTextColor(ContextCompat.getColor(ct, R.color.theme_bar));
        } else {
            tv_price.setTextColor(ContextCompat.getColor(ct, R.color.tv_333));
            tv_yuan.setTextColor(ContextCompat.getColor(ct, R.color.tv_333));
        }
        goodsAdapter= new GoodsAdapter(ct, model.getGoods());
        rv_goods.setLayoutManager(new LinearLayoutManager(ct));
        rv_goods.setAdapter(goodsAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_record_info;
    }

    @Override
    protected String setBarTitle() {
        return "消费记录详情";
    }
}
